/*
 * Fills the seven view fields of a ScheduleAdapter.MyViewHolder from its row view, and clears them
 * again. Every lookup is required, so each row layout bound to this holder must contain all seven
 * ids, or construction throws. unbind releases the holder and nulls each field, and calling it
 * twice throws.
 */
package com.obnedor.megacampus.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnedor.megacampus.R;

public class ScheduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ScheduleAdapter.MyViewHolder target;

  public ScheduleAdapter$MyViewHolder_ViewBinding(ScheduleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The view ids, not the field names, decide which view each field gets: timeBeg comes from the
    // day id and subject from the week_day id.
    target.timeBeg = Utils.findRequiredViewAsType(source, R.id.day, "field 'timeBeg'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.timeEnd, "field 'timeEnd'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.week_day, "field 'subject'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the binding drops the holder.
    ScheduleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeBeg = null;
    target.timeEnd = null;
    target.type = null;
    target.subject = null;
    target.teacher = null;
    target.room = null;
    target.btn = null;
  }
}
