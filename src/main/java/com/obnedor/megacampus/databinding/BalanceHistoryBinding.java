/*
 * Binds the balance_history layout, a ConstraintLayout root holding an empty-state text, a
 * RecyclerView and a ProgressBar, to typed fields. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves each child by id once, so callers read the fields instead of
 * searching the tree again. bind also accepts a view that was inflated elsewhere.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class BalanceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyAlert;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ProgressBar historyRecyclerViewProgress;

  private BalanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyAlert, @NonNull RecyclerView historyRecyclerView,
      @NonNull ProgressBar historyRecyclerViewProgress) {
    this.rootView = rootView;
    this.emptyAlert = emptyAlert;
    this.historyRecyclerView = historyRecyclerView;
    this.historyRecyclerViewProgress = historyRecyclerViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout parameters until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is
    // always deferred with false and done by addView when attachToParent is set, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.balance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported.
    int id;
    // A missing view breaks out of this labeled block to the exception below. Getting through
    // every lookup returns the binding instead.
    missingId: {
      id = R.id.empty_alert;
      TextView emptyAlert = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlert == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_recyclerView_progress;
      ProgressBar historyRecyclerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerViewProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new BalanceHistoryBinding((ConstraintLayout) rootView, emptyAlert, historyRecyclerView,
          historyRecyclerViewProgress);
    }
    // getResourceName turns the numeric id of the first missing view into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
