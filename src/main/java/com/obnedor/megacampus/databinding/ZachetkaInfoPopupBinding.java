/*
 * Wraps the zachetka_info_popup layout in a holder of typed references to its ConstraintLayout
 * root and twelve required children: one Guideline and eleven TextViews. The inflate overloads
 * build the view tree without attaching it through the inflater, attach it only when asked, then
 * pass it to bind. bind looks up the children one at a time by id, in a fixed order, and builds
 * the holder only if every lookup succeeds. Otherwise it throws a NullPointerException whose
 * message names the first child not found. Callers reach the popup through the public fields and
 * attach or display the view from getRoot.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class ZachetkaInfoPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a Guideline, so the view found under this id must be a Guideline; the typed lookup in
   * bind relies on that.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView statementTitle;

  @NonNull
  public final TextView statementValue;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ZachetkaInfoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView dateTitle, @NonNull TextView dateValue,
      @NonNull TextView okBtn, @NonNull TextView resultTitle, @NonNull TextView statementTitle,
      @NonNull TextView statementValue, @NonNull TextView statusTitle,
      @NonNull TextView statusValue, @NonNull TextView textView2, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.okBtn = okBtn;
    this.resultTitle = resultTitle;
    this.statementTitle = statementTitle;
    this.statementValue = statementValue;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.textView2 = textView2;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZachetkaInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZachetkaInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same result as inflating attached,
    // but keeps the returned root as the layout's own view rather than the parent. A true flag
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.zachetka_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZachetkaInfoPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in the listed order, so only the first absent id is ever reported. For
    // example, if dateTitle and statusValue are both absent, id stops at R.id.dateTitle, and
    // statusValue is never searched.
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.statementTitle;
      TextView statementTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementTitle == null) {
        break missingId;
      }

      id = R.id.statementValue;
      TextView statementValue = ViewBindings.findChildViewById(rootView, id);
      if (statementValue == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // All twelve references are known to be non-null at this point, which makes the @NonNull
      // fields hold. The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ZachetkaInfoPopupBinding((ConstraintLayout) rootView, centerGuideline, dateTitle,
          dateValue, okBtn, resultTitle, statementTitle, statementValue, statusTitle, statusValue,
          textView2, tv2, tv3);
    }
    // The numeric id is mapped back to its resource name, so the message reads as the view's
    // declared id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
