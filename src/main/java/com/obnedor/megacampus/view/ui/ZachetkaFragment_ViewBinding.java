/*
 * Fills the recycler list, loading bar and swipe-refresh layout fields of a ZachetkaFragment with
 * the views found by id in a given layout, and clears them again. Each lookup expects a view of
 * the given class. unbind sets all three fields and the stored target to null, so it can run only
 * once for each binding.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.obnedor.megacampus.R;

import binding.ViewBinder;

public class ZachetkaFragment_ViewBinding implements Unbinder {
    public ZachetkaFragment target;

    public ZachetkaFragment_ViewBinding(ZachetkaFragment target, View source) {
        this.target = target;

        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // The field name differs from the layout id here: progressLoading is filled from
        // R.id.loading.
        target.progressLoading = ViewBinder.findRequiredViewAsType(source, R.id.loading, "field 'progressLoading'", ProgressBar.class);
        target.swipeRefresh = ViewBinder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ZachetkaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind stops at the check above
        // instead of running again.
        this.target = null;

        target.recyclerView = null;
        target.progressLoading = null;
        target.swipeRefresh = null;
    }
}
