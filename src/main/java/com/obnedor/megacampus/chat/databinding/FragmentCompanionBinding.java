/*
 * Binds the fragment_companion layout's views to typed fields, including two nested bindings for
 * the email and phone rows. bind walks the ids in a fixed order. For each include, it hands the
 * found view to ItemCompanionContactBinding.bind before going on, so a failure inside an include
 * throws from there with that include's missing id. A missing top-level id throws, naming that id.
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
import com.google.android.material.button.MaterialButton;
import com.obnedor.megacampus.chat.R;

public final class FragmentCompanionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * The email and phone rows are separate instances of the same contact-row binding, each with its
   * own content, contentAdditional and title views.
   */
  @NonNull
  public final ItemCompanionContactBinding email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameSecond;

  @NonNull
  public final ItemCompanionContactBinding phone;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView position;

  private FragmentCompanionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull MaterialButton btnProceed, @NonNull View divider, @NonNull ItemCompanionContactBinding email, @NonNull TextView name, @NonNull TextView nameSecond, @NonNull ItemCompanionContactBinding phone, @NonNull ImageView photo, @NonNull TextView position) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnProceed = btnProceed;
    this.divider = divider;
    this.email = email;
    this.name = name;
    this.nameSecond = nameSecond;
    this.phone = phone;
    this.photo = photo;
    this.position = position;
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
  public static FragmentCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being looked up, so the exception after the block names the first one not
    // found.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }
      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The include is found by its own id. A missing include breaks out here, before its inner
      // views are checked.
      id = R.id.email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      // Binding the include can throw on its own. Its bind looks for content, content_additional
      // and title inside it and casts its root to LinearLayout, so an include with another root
      // type fails here.
      ItemCompanionContactBinding binding_email = ItemCompanionContactBinding.bind(email);
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.name_second;
      TextView nameSecond = ViewBindings.findChildViewById(rootView, id);
      if (nameSecond == null) {
        break missingId;
      }
      id = R.id.phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      // The same contact binding for the phone row; a failure here comes after name and
      // name_second have already been found.
      ItemCompanionContactBinding binding_phone = ItemCompanionContactBinding.bind(phone);
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
      // another type.
      return new FragmentCompanionBinding((ConstraintLayout) rootView, backArrow, btnProceed, divider, binding_email, name, nameSecond, binding_phone, photo, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
