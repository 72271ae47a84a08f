/*
 * Looks up three views of a StudyPlanDetailFrag inside the given root view and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnedor.megacampus.R;

public class StudyPlanDetailFrag_ViewBinding implements Unbinder {
  public StudyPlanDetailFrag target;

  public StudyPlanDetailFrag_ViewBinding(StudyPlanDetailFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressLoading'", ProgressBar.class);
    target.tvErrorLoading = Utils.findRequiredViewAsType(source, R.id.error_loading, "field 'tvErrorLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPlanDetailFrag target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressLoading = null;
    target.tvErrorLoading = null;
  }
}
