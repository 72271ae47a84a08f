/*
 * Binds one balance_history_item row to typed fields: its root ConstraintLayout holds cost, date,
 * purpose and semester texts and a divider. inflate builds the row and hands it to bind, which
 * checks the five child views in turn and stops at the first absent one. The root itself is
 * exposed twice, through getRoot and as balanceHistoryItem.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class BalanceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceHistoryCost;

  @NonNull
  public final TextView balanceHistoryDate;

  /**
   * Refers to the same object as rootView. bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout balanceHistoryItem;

  @NonNull
  public final TextView balanceHistoryPurpose;

  @NonNull
  public final TextView balanceHistorySemester;

  @NonNull
  public final View divider;

  private BalanceHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceHistoryCost, @NonNull TextView balanceHistoryDate,
      @NonNull ConstraintLayout balanceHistoryItem, @NonNull TextView balanceHistoryPurpose,
      @NonNull TextView balanceHistorySemester, @NonNull View divider) {
    this.rootView = rootView;
    this.balanceHistoryCost = balanceHistoryCost;
    this.balanceHistoryDate = balanceHistoryDate;
    this.balanceHistoryItem = balanceHistoryItem;
    this.balanceHistoryPurpose = balanceHistoryPurpose;
    this.balanceHistorySemester = balanceHistorySemester;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred with false and done by addView below, so attachToParent true needs a
    // non-null parent. The parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.balance_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order cost, date, purpose, semester, divider. For example, with date and
    // divider both missing, only date is named in the exception.
    missingId: {
      id = R.id.balance_history_cost;
      TextView balanceHistoryCost = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistoryCost == null) {
        break missingId;
      }

      id = R.id.balance_history_date;
      TextView balanceHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistoryDate == null) {
        break missingId;
      }

      // The item view is not searched for by id, because findChildViewById looks only below
      // rootView. It is taken as the root itself, and this cast throws ClassCastException for any
      // other view type.
      ConstraintLayout balanceHistoryItem = (ConstraintLayout) rootView;

      id = R.id.balance_history_purpose;
      TextView balanceHistoryPurpose = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistoryPurpose == null) {
        break missingId;
      }

      id = R.id.balance_history_semester;
      TextView balanceHistorySemester = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistorySemester == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BalanceHistoryItemBinding((ConstraintLayout) rootView, balanceHistoryCost,
          balanceHistoryDate, balanceHistoryItem, balanceHistoryPurpose, balanceHistorySemester,
          divider);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
