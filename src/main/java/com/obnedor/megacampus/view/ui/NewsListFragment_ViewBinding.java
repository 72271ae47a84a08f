/*
 * Fills NewsListFragment's list, loading indicator and empty-list label from an inflated layout,
 * looking each one up by id and expected type. unbind later sets them back to null.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obnedor.megacampus.R;

import binding.ViewBinder;

public class NewsListFragment_ViewBinding implements Unbinder {
  public NewsListFragment target;

  public NewsListFragment_ViewBinding(NewsListFragment target, View view) {
    this.target = target;

    target.recyclerView = ViewBinder.findViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressLoading = ViewBinder.findViewAsType(view, R.id.loading, "field 'progressLoading'", ProgressBar.class);
    target.mLabelEmptyList = ViewBinder.findViewAsType(view, R.id.empty_list, "field 'mLabelEmptyList'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone.
    target.recyclerView = null;
    target.progressLoading = null;
    target.mLabelEmptyList = null;
  }
}
