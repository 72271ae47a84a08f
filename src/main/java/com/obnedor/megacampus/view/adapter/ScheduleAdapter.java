/*
 * Shows a list of schedule entries in a RecyclerView using two row layouts, one for lessons and
 * one for everything else, chosen by each entry's view type. getItemViewType passes the entry's
 * type to onCreateViewHolder, which inflates the matching layout and builds a holder whose chevron
 * button shows or hides the teacher and room lines. onBindViewHolder then fills the holder from
 * the entry at that position. For non-lesson rows it also makes the room line open the entry's
 * link. The list passed to the constructor is stored, not copied, and read on every call.
 */
package com.obnedor.megacampus.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnedor.megacampus.R;

import java.util.List;

import schedule.ScheduleEntry;

import logging.ErrorLogger;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater inflater;
    
    public Context context;

    public List<ScheduleEntry> items;

    public ScheduleAdapter(Context context, List<ScheduleEntry> data) {

        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
    }

    /**
     * Opens a view intent for the entry's link, falling back to the alternate link when the
     * primary one is an empty string. Any exception, such as a null link or no app to handle the
     * intent, is caught and shown as a toast.
     */
    private void openWebinarLink(ScheduleEntry schedItem, View v) {
        try {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( schedItem.getLink().equals("") ? schedItem.getAltLink() : schedItem.getLink()));
            context.startActivity(browserIntent);

        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.webinar_link_NA), Toast.LENGTH_LONG).show();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.day)
        public TextView timeBeg;
        @BindView(R.id.timeEnd)
        public TextView timeEnd;
        @BindView(R.id.type)
        public TextView type;
        @BindView(R.id.week_day)
        public TextView subject;
        @BindView(R.id.teacher)
        public TextView teacher;
        @BindView(R.id.room)
        public TextView room;
        @BindView(R.id.btn_expand)
        public ImageView btn;

        /**
         * Per-holder toggle, flipped on each chevron click and starting collapsed.
         */
        public boolean expanded = false;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;

                    btn.setImageDrawable(context.getDrawable(expanded ? R.drawable.ic_rv_chevron_up : R.drawable.ic_rv_chevron_down));
                    teacher.setVisibility(expanded ? View.VISIBLE : View.GONE);

                    String roomString = room.getText().toString();
                    // The room stays hidden while its text is empty, even when expanded. For
                    // example, a lesson whose room was "0" was given the text "" in
                    // onBindViewHolder, so its room line never appears.
                    room.setVisibility((roomString.equals("") || !expanded) ? View.GONE : View.VISIBLE);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position){
        return items.get(position).getViewType();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type other than TYPE_LESSON gets the webinar layout.
        int res = viewType == ScheduleEntry.TYPE_LESSON ? R.layout.schedule_item_row : R.layout.schedule_webinar_row;

        View view = inflater.inflate(res, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Any failure while binding is logged instead of thrown, so the row may keep only the
        // values set before the failure.
        try {
            ScheduleEntry schedItem = items.get(position);


            holder.timeBeg.setText(schedItem.getTimeBeg());
            holder.timeEnd.setText(schedItem.getTimeEnd());
            holder.type.setText(schedItem.getType());
            holder.subject.setText(schedItem.getSubject());
            holder.teacher.setText(schedItem.getTeacher());
            String teacherFullName = schedItem.getTeacherFullName();
            // The full name replaces the short teacher name only when it is non-null and
            // non-empty.
            if (teacherFullName != null && !schedItem.getTeacherFullName().equals("")) {
                holder.teacher.setText(schedItem.getTeacherFullName());
            }

            if (schedItem.getViewType() == ScheduleEntry.TYPE_LESSON) {
                String room = schedItem.getRoom();
                // A null room or "0" is shown as empty text, which also keeps the room line hidden
                // when the row is expanded.
                holder.room.setText(room == null || room.equals("0") ? "" : room);
            } else {
                holder.subject.setText(Html.fromHtml(schedItem.getHtml()));
                holder.room.setOnClickListener((v) -> openWebinarLink(schedItem, v));
            }
        }catch (Exception ex){
            ErrorLogger.log(ex);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
