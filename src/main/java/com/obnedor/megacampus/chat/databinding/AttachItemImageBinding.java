/*
 * Holds the views of the attach_item_image layout: inflate() builds it and passes the root to
 * bind(), which finds the cross icon and the image by id and throws if either is missing.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.chat.R;

public final class AttachItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final ImageView image;

  private AttachItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossIcon, @NonNull ImageView image) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters during inflation; the root is added
    // to it afterwards when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.attach_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, cross_icon then image, and id is updated before each one, so a break
    // reports exactly the view that failed.
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new AttachItemImageBinding((ConstraintLayout) rootView, crossIcon, image);
    }
    // The message carries the resource name of the missing id, and the exception raised is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
