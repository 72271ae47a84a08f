/*
 * Gives typed access to the chat_dialog_row layout: a date text, a full-name text, a circular
 * image icon and a message text under a ConstraintLayout root. inflate() produces the views and
 * bind() looks each one up by id in turn, throwing with the resource name of the first missing
 * view; on success every field is non-null.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.obnedor.megacampus.chat.R;

public final class ChatDialogRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final CircularImageView icon;

  @NonNull
  public final TextView msg;

  private ChatDialogRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView fullname, @NonNull CircularImageView icon, @NonNull TextView msg) {
    this.rootView = rootView;
    this.date = date;
    this.fullname = fullname;
    this.icon = icon;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters; attaching is done afterwards by addView
    // when asked, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.chat_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is date, fullname, icon, msg; id is set before each one so the error names
    // the first absent view.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.icon;
      // The result type is inferred from the variable, so a view with this id that is not a
      // CircularImageView fails with ClassCastException rather than the missing-view error.
      CircularImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new ChatDialogRowBinding((ConstraintLayout) rootView, date, fullname, icon, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
