/*
 * Binds the item_companion_attachment row: an icon view, a title text and a ConstraintLayout
 * container under a LinearLayout root. inflate always inflates detached and adds the view
 * afterwards only when asked. bind throws, naming the first of attach_icon, attachment_container
 * and title that it cannot find.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnedor.megacampus.chat.R;

public final class ItemCompanionAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final TextView title;

  private ItemCompanionAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachIcon, @NonNull ConstraintLayout attachmentContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.attachmentContainer = attachmentContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemCompanionAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_companion_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanionAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup stops at the first missing view: if attach_icon is absent, the message names it even
    // when the others are absent too.
    missingId: {
      id = R.id.attach_icon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }
      id = R.id.attachment_container;
      ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }
      // The lookup searches the root's children and their descendants, not the root itself, so
      // title may sit inside the container.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new ItemCompanionAttachmentBinding((LinearLayout) rootView, attachIcon, attachmentContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
