/*
 * Feeds chat messages from a ChatResponse into a RecyclerView and adds loading rows at the top or
 * bottom while more messages are fetched. The messages list is the shared state. A loader is an
 * empty ChatMessage added to that list, and the headerLoading and footerLoading flags make
 * getItemViewType treat the first or last position as a loading row. For real messages, the view
 * type comes from comparing the sender id with the signed-in user's personId and from the body
 * length. ViewHolder then fills in the body HTML, the attachment links, the formatted date and the
 * sender name. Attachment link taps go to the registered OnLinkClickListener instead of the
 * default link handling.
 */
package com.obnedor.megacampus.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import viewholder.ItemViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.ChatMessage;
import com.obnedor.megacampus.service.reqdata.ChatMessageAttachment;
import com.obnedor.megacampus.service.reqdata.ChatResponse;
import com.obnedor.megacampus.service.reqdata.ChatUser;
import com.obnedor.megacampus.service.reqdata.LoginResponse;

import util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.ErrorLogger;

public class ChatAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public LoginResponse currentUser;

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    public List<ChatMessage> messages;
    public Context context;
    public ChatAdapter.OnLinkClickListener linkListener;
    public boolean footerLoading = false;
    public boolean headerLoading = false;
    public String interlocutorName = "";
    public Map<String, ChatUser> users;

    /**
     * The adapter keeps the response's own message list object, so later appends and clears change
     * response.data.messages too; if response or its data is null, the failure is logged and the
     * remaining fields keep their defaults.
     */
    public ChatAdapter(Context context, ChatResponse response, LoginResponse currentUser) {

        try {
            this.context = context;
            this.messages = response.data.messages;
            this.interlocutorName = response.interlocutorFIO;
            this.users = response.data.users;
            this.currentUser = currentUser;
        } catch (Exception excep) {
            ErrorLogger.log(excep);
        }
        
    }

    public void appendMessages(List<ChatMessage> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public ChatMessage getMessage(int id) {
        return messages.get(id);
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * With five messages, the placeholder lands at index 5 and position 5 is reported as inserted.
     */
    public void addFooterLoader() {
        footerLoading = true;
        messages.add(new ChatMessage());
        notifyItemInserted(messages.size() - 1);
    }

    public void addHeaderLoader() {
        headerLoading = true;
        messages.add(0, new ChatMessage());
        notifyItemInserted(0);
    }

    /**
     * The trailing placeholder is a non-null ChatMessage, so the last element is removed whenever
     * it is not null.
     */
    public void removeFooterLoader() {
        footerLoading = false;
        int position = messages.size() - 1;
        ChatMessage item = getMessage(position);
        if (item != null) {
            messages.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The separator is added only once the string is non-empty, so two files give "<a href='L1'
     * download >a.pdf</a><br/><a href='L2' download >b.doc</a>" with no leading break.
     */
    public final String buildAttachmentsHtml(List<ChatMessageAttachment> ca) {
        String attachHtml = "";
        try {
            for (int loop = 0; loop < ca.size(); loop++) {
                ChatMessageAttachment att = ca.get(loop);
                if (!attachHtml.equals("")) {
                    attachHtml += "<br/>";
                }
                attachHtml += "<a href='" + att.fileLink + "' download >" + att.fileName + "</a>";
            }
        }catch (Exception ex){
            ErrorLogger.log(ex);
        }
        return attachHtml;
    }

    /**
     * The new ClickableSpan covers the same range with the same flags before the URLSpan is
     * removed, so the link text stays clickable but the tap goes to linkListener. setLinkListener
     * must be called before any link is tapped.
     */
    public void replaceLinkSpan(SpannableStringBuilder text, final URLSpan span) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        int flags = text.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                linkListener.onLinkClick(span.getURL());
            }
        };
        text.setSpan(clickable, start, end, flags);
        text.removeSpan(span);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Incoming, outgoing and brief rows share ViewHolder and differ only in layout; loading
        // rows get a holder with no bound views.
        switch (viewType) {
            case ITEM_TYPE_LOADING:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(view);

            case ITEM_TYPE_INCOMING:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_msg_student, parent, false);
                return new ViewHolder(view);

            case ITEM_TYPE_OUTGOING:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_msg_teacher, parent, false);
                return new ViewHolder(view);

            case ITEM_TYPE_INCOMING_BRIEF:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_msg_student_brief, parent, false);
                return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {

        // Loader checks come first because placeholders carry no sender data.
        if (headerLoading && position == 0) {
            return ITEM_TYPE_LOADING;
        } else if (footerLoading && position == messages.size() - 1) {
            return ITEM_TYPE_LOADING;
        }

        ChatMessage msg = messages.get(position);

        if (msg == null) {
            return ITEM_TYPE_INCOMING;
        }
        // When personId is set, the signed-in user's own messages use the student layouts and
        // everyone else's use the teacher layout. A body under 21 characters, such as "Hello" with
        // 5, picks the brief variant; with a null body it falls to INCOMING.
        if (msg.personId != null) {
            if (msg.personId.equals(currentUser.data.personId)) {
                if (msg.body != null && msg.body.length() < 21) {
                    return ITEM_TYPE_INCOMING_BRIEF;
                } else {
                    return  ITEM_TYPE_INCOMING;
                }
            } else {
                return ITEM_TYPE_OUTGOING;
            }
        } else if (msg.userId != null) {
            if (msg.body != null) {
                if (msg.userId.equals(currentUser.data.personId)) {
                    return ITEM_TYPE_OUTGOING;
                } else {
                    if (msg.body.length() < 21) {
                        return ITEM_TYPE_INCOMING_BRIEF;
                    } else {
                        return ITEM_TYPE_INCOMING;
                    }
                }

            } else {
                return ITEM_TYPE_INCOMING;
            }

        } else {
            return ITEM_TYPE_INCOMING;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which a failed constructor can leave behind, shows as an empty chat.
        return messages == null ? 0 : messages.size();
    }

    public class LoadingViewHolder extends ItemViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void clear() {

        }
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.user_name)
        public TextView tvUserName;
        @BindView(R.id.user_pic)
        public ImageView ivUserPic;

        @BindView(R.id.date)
        public TextView tvMsgDate;

        @BindView(R.id.body)
        public TextView tvMsgBody;

        @BindView(R.id.attachments)
        public TextView tvAttachments;

        @BindView(R.id.attach_icon)
        public ImageView ivAttachIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public final void setAttachmentsVisible(boolean vis) {
            tvAttachments.setVisibility(vis ? View.VISIBLE : View.GONE);
            ivAttachIcon.setVisibility(vis ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onBind(int index) {
            super.onBind(index);
            ChatMessage msg = messages.get(index);

            if (msg == null) {
                return;
            }

            try {

                // Only the two-character sequence backslash plus n is turned into a break, so
                // "a\nb" as stored text renders as two lines; real newline characters are left to
                // Html.fromHtml.
                String bodyText = msg.body != null ? msg.body.replace("\\n", "<br/>") : "";
                tvMsgBody.setText(Html.fromHtml(bodyText));

                if (msg.files != null && msg.files.size() > 0) {
                    setAttachmentsVisible(true);
                    setHtmlWithLinks(tvAttachments, buildAttachmentsHtml(msg.files));
                } else {
                    setAttachmentsVisible(false);
                }

                // dateCreated must match "yyyy-MM-dd HH:mm:ss"; a parse failure or a null value
                // jumps to the catch below, which also skips setting the sender name for that row.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = formatter.parse(msg.dateCreated);
                if (date != null) {
                    String dateText = DateFormatter.formatTime(date.getTime());
                    tvMsgDate.setText(dateText);
                }


                // Name precedence, lowest to highest: the raw personId, then a non-empty
                // interlocutorName, then the users map entry for personId, and only when no entry
                // exists, the signed-in user's first and last name if the message is theirs.
                String userName = msg.personId;
                if (!interlocutorName.isEmpty()) {
                    userName = interlocutorName;
                }

                ChatUser user = users.get(msg.personId);
                if (user != null) {
                    userName = user.fullName;
                } else if (currentUser != null) {
                    if (msg.personId != null && msg.personId.equals(currentUser.data.personId)) {
                        userName = currentUser.data.firstName + " " + currentUser.data.lastName;
                    }
                }
                if (tvUserName != null) {
                    tvUserName.setText(userName);
                }

            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }

        @Override
        public void clear() {

        }

    }

    public final static int ITEM_TYPE_LOADING = 0;
    public final static int ITEM_TYPE_INCOMING = 1;
    public final static int ITEM_TYPE_OUTGOING = 2;
    public final static int ITEM_TYPE_INCOMING_BRIEF = 3;


    /**
     * The list is swapped without any change notification, so the caller has to refresh the
     * RecyclerView afterwards.
     */
    public void setResponse(ChatResponse response) {
        this.messages = response.data.messages;
    }


    public void setLinkListener(ChatAdapter.OnLinkClickListener listener) {
        linkListener = listener;
    }

    /**
     * Html.fromHtml turns each anchor into a URLSpan. Each one is swapped for a listener-backed
     * span, and LinkMovementMethod is set so the TextView passes taps on to those spans.
     */
    public void setHtmlWithLinks(TextView view, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            replaceLinkSpan(strBuilder, span);
        }
        view.setText(strBuilder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
