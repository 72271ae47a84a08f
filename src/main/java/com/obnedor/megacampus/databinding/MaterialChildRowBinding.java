/*
 * Binds the material_child_row layout's col1, menuIcon, position and view2 to final fields, plus
 * its ConstraintLayout root. inflate builds the row from R.layout.material_child_row and calls
 * bind. bind finds the children in a fixed order and throws a NullPointerException naming the
 * first missing id. The root view fills both the private root field and the public rootView field.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class MaterialChildRowBinding implements ViewBinding {
    /**
     * getRoot returns this field, which holds the same object as rootView.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView col1;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView position;

    /**
     * Not a child view: bind passes the root layout itself here, so it duplicates root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View view2;

    private MaterialChildRowBinding(@NonNull ConstraintLayout root, @NonNull TextView col1,
            @NonNull ImageView menuIcon, @NonNull TextView position, @NonNull ConstraintLayout rootView,
            @NonNull View view2) {
        this.root = root;
        this.col1 = col1;
        this.menuIcon = menuIcon;
        this.position = position;
        this.rootView = rootView;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MaterialChildRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialChildRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. parent only shapes the root's layout parameters, and addView
        // does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.material_child_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialChildRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id tracks the current lookup. For example, with col1 present and menuIcon absent, the
        // break leaves R.id.menuIcon for the message.
        missingId: {
            id = R.id.col1;
            TextView col1 = ViewBindings.findChildViewById(rootView, id);
            if (col1 == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            // Cast before the last lookup. When col1, menuIcon and position exist but the root is
            // not a ConstraintLayout, this throws ClassCastException even if view2 is also
            // missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // rootLayout fills both the root and rootView positions, so getRoot() and the public
            // rootView field return the same object.
            return new MaterialChildRowBinding(rootLayout, col1, menuIcon, position, rootLayout, view2);
        }
        // Turns the missing numeric id into its resource name before the NullPointerException is
        // thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
