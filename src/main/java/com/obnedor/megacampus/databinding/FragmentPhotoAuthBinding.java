/*
 * Gives typed access to the ten views of the photo authorization layout: a back arrow, two
 * buttons, the photo image and its status text, a progress bar, the terms checkbox and three
 * titles. inflate creates fragment_photo_auth and passes the root to bind. bind looks the views up
 * in a fixed order and returns a binding only when all ten are found. If any view is missing, it
 * throws a NullPointerException naming the first absent id.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obnedor.megacampus.R;

public final class FragmentPhotoAuthBinding implements ViewBinding {
  /**
   * The root is private and is exposed through getRoot and getRootView, which both return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton btnMakePhoto;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView photoLoadTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox termsAgree;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private FragmentPhotoAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull MaterialButton btnMakePhoto, @NonNull MaterialButton btnProceed, @NonNull ImageView photo, @NonNull TextView photoLoadTV, @NonNull ProgressBar progressBar, @NonNull CheckBox termsAgree, @NonNull TextView title0, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnMakePhoto = btnMakePhoto;
    this.btnProceed = btnProceed;
    this.photo = photo;
    this.photoLoadTV = photoLoadTV;
    this.progressBar = progressBar;
    this.termsAgree = termsAgree;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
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
  public static FragmentPhotoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done separately
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAuthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception below can name exactly the view that was
    // absent.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if both back_arrow and photo are
      // missing, only back_arrow appears in the message, because the block exits at the first
      // miss.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }
      id = R.id.btn_make_photo;
      MaterialButton btnMakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePhoto == null) {
        break missingId;
      }
      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.photo_load_tv;
      TextView photoLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (photoLoadTV == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.terms_agree;
      CheckBox termsAgree = ViewBindings.findChildViewById(rootView, id);
      if (termsAgree == null) {
        break missingId;
      }
      id = R.id.title0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }
      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentPhotoAuthBinding((ConstraintLayout) rootView, backArrow, btnMakePhoto, btnProceed, photo, photoLoadTV, progressBar, termsAgree, title0, title1, title2);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
