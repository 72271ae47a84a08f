/*
 * Holds the study-material screen's views under a ConstraintLayout root: a web view of the
 * project's VideoEnabledWebView type, plus layouts for non-video content, video content and a
 * fullscreen container. Both inflate overloads end in bind, which checks each required child in a
 * fixed order. If any required view is absent, bind throws naming the first missing id.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.core.services.extras.VideoEnabledWebView;

public final class FragmentStudyMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webview;

  private FragmentStudyMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout3, @NonNull FrameLayout fullscreenContainer,
      @NonNull RelativeLayout nonVideoLayout, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.frameLayout3 = frameLayout3;
    this.fullscreenContainer = fullscreenContainer;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled by hand below, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_study_material, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as frameLayout3, so the layout's root must be a ConstraintLayout or this
      // cast throws.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      // Lookups run in this order; the first null breaks out with id naming that view.
      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      // The found view must be a VideoEnabledWebView for this assignment to succeed.
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentStudyMaterialBinding((ConstraintLayout) rootView, frameLayout3,
          fullscreenContainer, nonVideoLayout, videoLayout, webview);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
