/*
 * Binds the fragment_annual_calendar layout: three arrow images, a RecyclerView of months, a year
 * label and the root layout. Callers inflate through either inflate method, or pass an existing
 * root to bind. bind resolves the children in field order and throws on the first missing id,
 * naming it. The root fills both the private rootView and the public rootLayoutCL field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class FragmentAnnualCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDrag;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * RecyclerView that must exist in the layout; bind fails if the months id is absent.
   */
  @NonNull
  public final RecyclerView months;

  /**
   * Same object as the private root, taken by casting rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayoutCL;

  @NonNull
  public final TextView year;

  private FragmentAnnualCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDrag, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull RecyclerView months, @NonNull ConstraintLayout rootLayoutCL,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.arrowDrag = arrowDrag;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.months = months;
    this.rootLayoutCL = rootLayoutCL;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnualCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnualCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_annual_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnualCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here leaves id set to the first id not found; e.g. a layout without arrowRight stops
    // after two successful lookups and reports arrowRight.
    missingId: {
      id = R.id.arrowDrag;
      ImageView arrowDrag = ViewBindings.findChildViewById(rootView, id);
      if (arrowDrag == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.months;
      RecyclerView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      // Cast only, with no search; a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout rootLayoutCL = (ConstraintLayout) rootView;

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once as rootLayoutCL.
      return new FragmentAnnualCalendarBinding((ConstraintLayout) rootView, arrowDrag, arrowLeft,
          arrowRight, months, rootLayoutCL, year);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
