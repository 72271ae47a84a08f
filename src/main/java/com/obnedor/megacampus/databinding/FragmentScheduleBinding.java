/*
 * Holds the schedule screen's views, found by id under a LinearLayout root, including a nested
 * binding for the included today header. Both inflate overloads end in bind, which looks the views
 * up in a fixed order. If any required view is absent, bind throws with the resource name of the
 * first missing id.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.obnedor.megacampus.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout recyclerLl;

  @NonNull
  public final TodayHeaderBinding todayHeader;

  @NonNull
  public final LinearLayout transitionsContainer;

  @NonNull
  public final ViewPager viewpager;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout recyclerLl, @NonNull TodayHeaderBinding todayHeader,
      @NonNull LinearLayout transitionsContainer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerLl = recyclerLl;
    this.todayHeader = todayHeader;
    this.transitionsContainer = transitionsContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and no container layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added manually afterwards, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_schedule_, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still holding the lookup that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.recycler_ll;
      LinearLayout recyclerLl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLl == null) {
        break missingId;
      }

      id = R.id.today_header;
      View todayHeader = ViewBindings.findChildViewById(rootView, id);
      if (todayHeader == null) {
        break missingId;
      }
      // Binds the included layout's own views, and throws from inside that call if one of them is
      // missing.
      TodayHeaderBinding binding_todayHeader = TodayHeaderBinding.bind(todayHeader);

      // The root itself serves as transitionsContainer, so the layout's root must be a
      // LinearLayout or this cast fails.
      LinearLayout transitionsContainer = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentScheduleBinding((LinearLayout) rootView, calendarView, coordinatorLayout,
          recyclerLl, binding_todayHeader, transitionsContainer, viewpager);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
