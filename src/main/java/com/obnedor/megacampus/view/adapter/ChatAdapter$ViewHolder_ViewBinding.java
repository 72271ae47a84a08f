/*
 * Connects a ChatAdapter.ViewHolder's view fields to the views inside its row, and later clears
 * them. The constructor finds each view by id under the source view and stores it on the target.
 * unbind drops the target and nulls every field, and it may run only once per binding.
 */
package com.obnedor.megacampus.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnedor.megacampus.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChatAdapter.ViewHolder target;

  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // The user name and picture lookups are optional, so a row layout without these ids leaves
    // those fields null. The other four lookups are required and throw when their view is missing.
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.ivUserPic = Utils.findOptionalViewAsType(source, R.id.user_pic, "field 'ivUserPic'", ImageView.class);
    target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvMsgDate'", TextView.class);
    target.tvMsgBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'tvMsgBody'", TextView.class);
    target.tvAttachments = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'tvAttachments'", TextView.class);
    target.ivAttachIcon = Utils.findRequiredViewAsType(source, R.id.attach_icon, "field 'ivAttachIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivUserPic = null;
    target.tvMsgDate = null;
    target.tvMsgBody = null;
    target.tvAttachments = null;
    target.ivAttachIcon = null;
  }
}
