/*
 * Wraps the activity_main layout as typed fields. Its CoordinatorLayout root holds an AppBarLayout
 * with a CollapsingToolbarLayout and MaterialToolbar, a NestedScrollView, a FragmentContainerView,
 * a BottomNavigationView and several image and text views. Either inflate method builds the tree
 * and passes it to bind, which looks up sixteen children by id in a fixed order and returns a
 * binding only if every one is found. A missing child stops the search at that point and raises
 * NullPointerException naming its resource. Afterwards callers use the fields directly without
 * further lookups.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.obnedor.megacampus.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, both taken from the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarBox;

  @NonNull
  public final BottomNavigationView bottomTabs;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView icCalendarIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final CollapsingToolbarLayout toolbarContainer;

  @NonNull
  public final TextView tvOfflineMode;

  /**
   * Receives views already checked non-null by bind, and being private, leaves bind as the only
   * way to build a binding.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView avatar, @NonNull MaterialCardView avatarBox,
      @NonNull BottomNavigationView bottomTabs, @NonNull ImageView camera,
      @NonNull FragmentContainerView content, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView icCalendarIcon, @NonNull TextView name,
      @NonNull NestedScrollView scrollView, @NonNull View shadow, @NonNull TextView status,
      @NonNull ConstraintLayout titleContainer, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView toolbarBg, @NonNull CollapsingToolbarLayout toolbarContainer,
      @NonNull TextView tvOfflineMode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.avatarBox = avatarBox;
    this.bottomTabs = bottomTabs;
    this.camera = camera;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.icCalendarIcon = icCalendarIcon;
    this.name = name;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.status = status;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarContainer = toolbarContainer;
    this.tvOfflineMode = tvOfflineMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only provides layout parameters. Attaching
    // is done by addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, not only its direct children, so
      // views nested at any depth are found.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBox;
      MaterialCardView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.bottom_tabs;
      BottomNavigationView bottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root doubles as coordinatorLayout, so no lookup is needed. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after the six earlier lookups have
      // succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ic_calendar_icon;
      ImageView icCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (icCalendarIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      // The result type is taken from the assignment. A view with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBg;
      ImageView toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      CollapsingToolbarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_offline_mode;
      TextView tvOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again, giving the same
      // object that is passed as coordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBar, avatar, avatarBox,
          bottomTabs, camera, content, coordinatorLayout, icCalendarIcon, name, scrollView, shadow,
          status, titleContainer, toolbar, toolbarBg, toolbarContainer, tvOfflineMode);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
