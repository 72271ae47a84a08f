/*
 * Wraps a layout whose root is a single TextView. There are no child lookups, so bind only casts
 * the given view and returns a binding whose getRoot is that TextView.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnedor.megacampus.R;

public final class AlertDialogTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AlertDialogTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTitleBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException naming rootView. Without this check a null would
    // pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException.
    return new AlertDialogTitleBinding((TextView) rootView);
  }
}
