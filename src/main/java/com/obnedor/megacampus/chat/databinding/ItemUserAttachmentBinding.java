/*
 * Wraps the inflated attachment item layout, a ConstraintLayout root holding an icon, a size label
 * and a title, as typed fields. Either inflate method builds the view tree and passes it to bind.
 * bind looks up each child by id and either returns a filled binding or throws, naming the first
 * id it could not find. Callers read the public fields after inflation, and nothing is looked up
 * again later.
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

public final class ItemUserAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final TextView title;

  /**
   * attachmentContainer and rootView receive the same object from bind.
   */
  private ItemUserAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachIcon, @NonNull ConstraintLayout attachmentContainer,
      @NonNull TextView attachmentSize, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.attachmentContainer = attachmentContainer;
    this.attachmentSize = attachmentSize;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout parameters, and attaching happens below
    // so the view is added once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_user_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAttachmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.attach_icon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup. A layout root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout attachmentContainer = (ConstraintLayout) rootView;

      id = R.id.attachmentSize;
      TextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemUserAttachmentBinding((ConstraintLayout) rootView, attachIcon,
          attachmentContainer, attachmentSize, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
