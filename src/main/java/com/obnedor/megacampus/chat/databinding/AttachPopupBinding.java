/*
 * Binds the attach_popup layout, which holds three image views (btnCamera, btnDocument,
 * btnGallery) and three text views under a ConstraintLayout root. inflate() creates the view tree
 * and bind() resolves all six children by id in a fixed order, stopping with an exception at the
 * first missing one; on success the object exposes each child as a final field next to the root.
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

public final class AttachPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnDocument;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private AttachPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnDocument, @NonNull ImageView btnGallery, @NonNull TextView textView,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDocument = btnDocument;
    this.btnGallery = btnGallery;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps one path for both cases; with attachToParent true
    // and a null parent, addView would throw.
    View root = inflater.inflate(R.layout.attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks here with id still set to
    // that view's id. For example, a missing textView5 leaves id equal to R.id.textView5, and the
    // textView6 lookup is skipped.
    missingId: {
      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_document;
      ImageView btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast of the root requires a
      // ConstraintLayout.
      return new AttachPopupBinding((ConstraintLayout) rootView, btnCamera, btnDocument, btnGallery,
          textView, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
