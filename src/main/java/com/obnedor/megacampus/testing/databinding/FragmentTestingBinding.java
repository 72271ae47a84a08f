/*
 * Holds typed references to the views of the fragment_testing layout. inflate builds the view
 * tree, and bind looks up the back arrow, progress bar, reload button, browser button and WebView
 * by id. bind throws a NullPointerException naming the first id it cannot find, so the layout must
 * keep all five views.
 */
package com.obnedor.megacampus.testing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnedor.megacampus.testing.R;

public final class FragmentTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final ImageView toBrowser;

  @NonNull
  public final WebView webview;

  private FragmentTestingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull ProgressBar progressBar, @NonNull ImageView reload, @NonNull ImageView toBrowser, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.progressBar = progressBar;
    this.reload = reload;
    this.toBrowser = toBrowser;
    this.webview = webview;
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
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the returned root is always the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a miss breaks out with id still naming the
    // missing view.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }
      id = R.id.to_browser;
      ImageView toBrowser = ViewBindings.findChildViewById(rootView, id);
      if (toBrowser == null) {
        break missingId;
      }
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new FragmentTestingBinding((ConstraintLayout) rootView, backArrow, progressBar, reload, toBrowser, webview);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
