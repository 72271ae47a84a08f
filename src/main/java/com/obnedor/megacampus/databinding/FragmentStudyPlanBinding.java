/*
 * Gives typed access to the study plan layout: a progress bar, a RecyclerView and a
 * SwipyRefreshLayout under a root ConstraintLayout. inflate creates fragment_study_plan and hands
 * the root to bind. bind returns a binding only if all three views are found and otherwise throws
 * a NullPointerException naming the missing id.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnedor.megacampus.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentStudyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipyRefreshLayout swipeRefresh;

  private FragmentStudyPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading, @NonNull RecyclerView recycler, @NonNull SwipyRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only provides layout parameters. The
    // explicit addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyPlanBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was absent.
    int id;
    missingId: {
      // Views are checked in the order loading, recycler, swipe_refresh, and the first missing one
      // is the one reported.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      SwipyRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentStudyPlanBinding((ConstraintLayout) rootView, loading, recycler, swipeRefresh);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
