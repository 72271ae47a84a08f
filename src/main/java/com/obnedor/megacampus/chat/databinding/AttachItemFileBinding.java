/*
 * Gives typed access to the views of the attach_item_file layout. inflate() creates the layout and
 * hands its root to bind(), which looks up the cross icon, extension text, file name text and icon
 * by id and stops at the first one that is absent; the returned object keeps direct references so
 * callers avoid repeated lookups.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.chat.R;

public final class AttachItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView extention;

  @NonNull
  public final TextView filename;

  @NonNull
  public final View icon;

  private AttachItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossIcon,
      @NonNull TextView extention, @NonNull TextView filename, @NonNull View icon) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.extention = extention;
    this.filename = filename;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; when
    // attaching is requested the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.attach_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachItemFileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first missing
    // view; for example, if filename is absent, id holds R.id.filename and the icon lookup never
    // runs.
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.extention;
      TextView extention = ViewBindings.findChildViewById(rootView, id);
      if (extention == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AttachItemFileBinding((ConstraintLayout) rootView, crossIcon, extention, filename,
          icon);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
