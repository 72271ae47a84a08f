/*
 * A ConstraintLayout that clips its own drawing to a rounded rectangle, with the corner radius
 * converted from dp to pixels.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoundedConstraintLayout extends ConstraintLayout {
    // Clips the drawing to a rectangle with 6dp rounded corners
    @Override
    public void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        // With a display density of 2.0, 6dp gives a 12px radius.
        float radius = dpToPx(6);
        // A new path is built on every draw from the canvas's current clip bounds.
        clipPath.addRoundRect(new RectF(canvas.getClipBounds()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // The clip is set before super draws, so the layout's own drawing is clipped.
        super.onDraw(canvas);
    }

    public final float dpToPx(int i) {
        Resources system = Resources.getSystem();
        // Uses the system display density, not the density of this view's context.
        return i * system.getDisplayMetrics().density;
    }

    public RoundedConstraintLayout(Context context, AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attributeSet, 0);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
