/*
 * Binds the fragment_balance layout, whose root is a FrameLayout, to fields for its background
 * image, scroll view, tab layout, view pager, titles, info icon and constraint containers. Both
 * inflate methods inflate the layout and pass its root to bind; bind can also be handed a root
 * inflated elsewhere. bind checks each child in field order and throws on the first missing one,
 * reporting its resource name. The root itself fills balanceParentLinear as well as the private
 * root that getRoot returns, so those two fields are one view.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.obnedor.megacampus.R;

public final class FragmentBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same FrameLayout as balanceParentLinear.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView balanceBg;

  @NonNull
  public final NestedScrollView balanceFragScroll;

  /**
   * Declared as FrameLayout because it is the root cast in bind, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout balanceParentLinear;

  @NonNull
  public final TabLayout balanceTabLayout;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final ViewPager balanceTypePager;

  @NonNull
  public final ConstraintLayout balanceTypeSelectorConstr;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ConstraintLayout mainConstr;

  /**
   * Private; only bind calls it, after confirming each view is present.
   */
  private FragmentBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView balanceBg, @NonNull NestedScrollView balanceFragScroll,
      @NonNull FrameLayout balanceParentLinear, @NonNull TabLayout balanceTabLayout,
      @NonNull TextView balanceTitle, @NonNull ViewPager balanceTypePager,
      @NonNull ConstraintLayout balanceTypeSelectorConstr, @NonNull TextView descTextView,
      @NonNull ImageView iconInfo, @NonNull TextView infoTitle,
      @NonNull ConstraintLayout mainConstr) {
    this.rootView = rootView;
    this.balanceBg = balanceBg;
    this.balanceFragScroll = balanceFragScroll;
    this.balanceParentLinear = balanceParentLinear;
    this.balanceTabLayout = balanceTabLayout;
    this.balanceTitle = balanceTitle;
    this.balanceTypePager = balanceTypePager;
    this.balanceTypeSelectorConstr = balanceTypeSelectorConstr;
    this.descTextView = descTextView;
    this.iconInfo = iconInfo;
    this.infoTitle = infoTitle;
    this.mainConstr = mainConstr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; addView below attaches it,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup control leaves this block with id holding the missing view's id. For
    // example, with balanceBg and the scroll view present but balanceTabLayout absent, the
    // exception names balanceTabLayout.
    missingId: {
      id = R.id.balanceBg;
      ShapeableImageView balanceBg = ViewBindings.findChildViewById(rootView, id);
      if (balanceBg == null) {
        break missingId;
      }

      // The layout id balance_frag_scroll fills the field balanceFragScroll.
      id = R.id.balance_frag_scroll;
      // The variable's type drives the cast, so a view under this id that is not a
      // NestedScrollView throws ClassCastException.
      NestedScrollView balanceFragScroll = ViewBindings.findChildViewById(rootView, id);
      if (balanceFragScroll == null) {
        break missingId;
      }

      // Taken from the root by cast, with no search and no failure path other than a
      // ClassCastException.
      FrameLayout balanceParentLinear = (FrameLayout) rootView;

      id = R.id.balanceTabLayout;
      TabLayout balanceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceTabLayout == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balanceTypePager;
      // ViewPager lookup; a missing pager ends binding here with R.id.balanceTypePager reported.
      ViewPager balanceTypePager = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypePager == null) {
        break missingId;
      }

      id = R.id.balanceTypeSelectorConstr;
      ConstraintLayout balanceTypeSelectorConstr = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeSelectorConstr == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.mainConstr;
      ConstraintLayout mainConstr = ViewBindings.findChildViewById(rootView, id);
      if (mainConstr == null) {
        break missingId;
      }

      // The root appears twice: as the getRoot value and as balanceParentLinear.
      return new FragmentBalanceBinding((FrameLayout) rootView, balanceBg, balanceFragScroll,
          balanceParentLinear, balanceTabLayout, balanceTitle, balanceTypePager,
          balanceTypeSelectorConstr, descTextView, iconInfo, infoTitle, mainConstr);
    }
    // Turns the numeric id into package:type/name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
