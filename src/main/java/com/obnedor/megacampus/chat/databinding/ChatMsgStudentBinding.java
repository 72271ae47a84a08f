/*
 * Binds the chat_msg_student layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * bind() resolves an attachments list, the body, date and mainDate texts and an inner msg
 * LinearLayout by id, and throws naming the first missing one; getRoot() then returns the outer
 * LinearLayout.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.chat.R;

public final class ChatMsgStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final LinearLayout msg;

  private ChatMsgStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachments, @NonNull TextView body, @NonNull TextView date,
      @NonNull TextView mainDate, @NonNull LinearLayout msg) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.body = body;
    this.date = date;
    this.mainDate = mainDate;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMsgStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMsgStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters, then adds the root
    // itself when attachToParent is true; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_msg_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMsgStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachments;
      // attachments is returned as found; no adapter or layout manager is set here, so the caller
      // supplies them before the list can show items.
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.msg;
      // Looked up last; if only msg is missing, id is R.id.msg and the four views already found
      // are discarded along with the thrown exception.
      LinearLayout msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; a different root type throws
      // ClassCastException.
      return new ChatMsgStudentBinding((LinearLayout) rootView, attachments, body, date, mainDate,
          msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
