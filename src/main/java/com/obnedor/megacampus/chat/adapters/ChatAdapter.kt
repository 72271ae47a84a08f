/*
 * Shows a chat as a RecyclerView list of message bubbles, picking a layout per row by whether the
 * message's sender matches the logged-in user's personId. The mutable message list is shared by
 * the adapter and its inner holders, and loading rows are placeholder ChatMessage() entries
 * inserted at the end or at index 0, with boolean flags telling getItemViewType to report them as
 * loaders. When it binds a row, ViewHolder looks up the view types of the neighbouring rows to
 * decide whether the avatar and name are shown. It also formats timestamps, adds a day separator
 * when the next message falls on another day, and builds a nested attachment list. Attachment and
 * link taps are forwarded to the LinkClickListener set through setLinkClickedListener.
 */
package com.obnedor.megacampus.chat.adapters

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.squareup.picasso.Picasso
import com.obnedor.megacampus.chat.BuildConfig
import com.obnedor.megacampus.chat.R
import com.obnedor.megacampus.chat.adapters.items.AttachCompanionItem
import com.obnedor.megacampus.chat.adapters.items.AttachUserItem
import com.obnedor.megacampus.chat.databinding.ItemCompanionAttachmentBinding
import com.obnedor.megacampus.chat.databinding.ItemUserAttachmentBinding
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.presentation.adapter.AdapterBindingComponents
import com.obnedor.megacampus.core.presentation.adapter.BindableFastAdapter
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.ChatMessage
import com.obnedor.megacampus.pay.domain.models.lms.ChatModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatUser
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor copies its arguments into the fields below inside init, so a later
 * setChatMessages or addItems works on the list built here.
 */
class ChatAdapter(
    context: Context,
    chatMessages: ChatModel,
    lr: LoginModel?,
) : RecyclerView.Adapter<BaseViewHolder>() {
    lateinit var context: Context
    /**
     * Stays null when the model has no messages; every mutating method below then does nothing to
     * the data, and getItemCount returns 0.
     */
    var mChatMessages: MutableList<ChatMessage>? = null
    /**
     * While true, the last index is treated as the bottom loader row by getItemViewType.
     */
    private var isLoaderVisible: Boolean = false
    /**
     * While true, index 0 is treated as the top loader row, whatever message it holds.
     */
    var isNewMsgLoaderVisible = false
    private var mLinkClicked: LinkClickListener? = null
    private var photoLink: Uri? = null
    /**
     * Fallback display name, taken from curatorName, used when no other name source matches a
     * message.
     */
    private var interlocutorFIO: String = ""
    /**
     * Keyed by personId; it supplies the preferred display name in onBind.
     */
    private var mUsers: Map<String, ChatUser>? = null
    private var mLR: LoginModel? = null

    /**
     * Any exception while reading the model is recorded and leaves the remaining fields at their
     * defaults.
     */
    init {
        try {
            this.context = context
            mChatMessages = chatMessages.data?.messages?.toMutableList()
            interlocutorFIO = chatMessages.data?.curatorName ?: ""
            mUsers = chatMessages.data?.users
            mLR = lr
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    /**
     * Swaps in a fresh copy of the messages without notifying RecyclerView and without resetting
     * the loader flags, so the caller must trigger a notify afterwards.
     */
    fun setChatMessages(
        chatMessages: ChatModel,
        photoLink: Uri?,
    ) {
        mChatMessages = chatMessages.data?.messages?.toMutableList()
        this.photoLink = photoLink
    }

    /**
     * STUDENT_BRIEF, STUDENT and any unknown type all inflate the same student layout; only the
     * loader and teacher types differ.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                ProgressHolder(view)
            }

            VIEW_TYPE_TEACHER -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.chat_msg_teacher, parent, false)
                ViewHolder(view)
            }

            VIEW_TYPE_STUDENT_BRIEF -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.chat_msg_student, parent, false)
                ViewHolder(view)
            }

            VIEW_TYPE_STUDENT -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.chat_msg_student, parent, false)
                ViewHolder(view)
            }

            else -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.chat_msg_student, parent, false)
                ViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        holder.onBind(position)
    }

    /**
     * Rows whose sender equals the logged-in personId are student rows, split by whether the sixth
     * component is shorter than 21 characters; all other rows are teacher rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (isNewMsgLoaderVisible && position == 0) return VIEW_TYPE_LOADING
        if (isLoaderVisible) {
            // With a null list this compares against 0, so position 0 counts as the loader row.
            return if (position == (mChatMessages?.size?.minus(1) ?: 0)) {
                VIEW_TYPE_LOADING
            } else {
                // Out-of-range positions, including -1 and size, fall back to STUDENT; onBind
                // relies on this when it probes the neighbours of the first and last rows.
                val (_, _, _, _, sender, role) = mChatMessages?.getOrNull(position)
                    ?: return VIEW_TYPE_STUDENT
                if (sender == mLR?.data?.personId) {
                    if (role.length < 21) VIEW_TYPE_STUDENT_BRIEF else VIEW_TYPE_STUDENT
                } else VIEW_TYPE_TEACHER
            }
        } else {
            val (_, _, _, _, sender, role) = mChatMessages?.getOrNull(position)
                ?: return VIEW_TYPE_STUDENT

            if (sender == mLR?.data?.personId) {
                return if (role.length < 21) VIEW_TYPE_STUDENT_BRIEF else VIEW_TYPE_STUDENT
            } else return VIEW_TYPE_TEACHER
        }
    }

    override fun getItemCount(): Int = mChatMessages?.size ?: 0

    /**
     * A null argument adds nothing but still refreshes the whole list.
     */
    fun addItems(postItems: List<ChatMessage>?) {
        mChatMessages?.addAll(postItems ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Appends an empty placeholder at the end for the bottom loader; call removeLoading afterwards
     * to take it out again.
     */
    fun addLoading() {
        isLoaderVisible = true
        mChatMessages?.add(ChatMessage())
        notifyItemInserted((mChatMessages?.size ?: 1) - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // The flag is cleared even when nothing is removed, such as on an empty list.
        if (mChatMessages?.size == 0) return
        mChatMessages?.let {
            val position: Int = it.size - 1
            val item: ChatMessage? = getItem(position)
            if (item != null) {
                it.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Inserts an empty placeholder at the top; onBind for the row that was first now sees it as
     * its previous neighbour.
     */
    fun addNewMessageLoading() {
        isNewMsgLoaderVisible = true
        mChatMessages?.add(0, ChatMessage())
        notifyItemInserted(0)
    }

    /**
     * Removes index 0 unconditionally, so it must follow addNewMessageLoading; on an empty list
     * removeAt throws.
     */
    fun removeNewMessageLoading() {
        isNewMsgLoaderVisible = false
        mChatMessages?.removeAt(0)
        notifyItemRemoved(0)
    }

    fun clear() {
        mChatMessages?.clear()
        notifyDataSetChanged()
    }

    /**
     * Binds one message bubble; views missing from the inflated layout stay null and are skipped
     * through safe calls.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvUserName: TextView? = null
        var ivUserPic: ShapeableImageView? = null
        var tvMsgDate: TextView? = null
        var tvMsgBody: TextView? = null
        var tvMainDate: TextView? = null
        var attachIcon: ImageView? = null
        var attachments: RecyclerView? = null

        init {
            tvUserName = itemView.findViewById<View>(R.id.user_name) as TextView?
            ivUserPic = itemView.findViewById<View>(R.id.user_pic) as ShapeableImageView?
            tvMsgDate = itemView.findViewById<View>(R.id.date) as TextView?
            tvMsgBody = itemView.findViewById<View>(R.id.body) as TextView?
            tvMainDate = itemView.findViewById<View>(R.id.mainDate) as TextView?
            attachIcon = itemView.findViewById<View>(R.id.attach_icon) as ImageView?
            attachments = itemView.findViewById<View>(R.id.attachments) as RecyclerView?
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val msg = mChatMessages?.getOrNull(position) ?: return
            // Neighbour types drive visibility: with three user messages in a row at positions 4,
            // 5 and 6, the avatar shows on 5 and 6 and the name on 4 and 5.
            val prevViewType = getItemViewType(position - 1)
            val nextViewType = getItemViewType(position + 1)
            val isPrevMsgByUser = (prevViewType == VIEW_TYPE_STUDENT || prevViewType == VIEW_TYPE_STUDENT_BRIEF)
            val isNextMsgByUser = (nextViewType == VIEW_TYPE_STUDENT || nextViewType == VIEW_TYPE_STUDENT_BRIEF)
            try {
                // Go here if the logo is not null and is not an empty URI
                ivUserPic?.let { userPic ->
                    if (photoLink != Uri.EMPTY) {
                        Picasso.get()
                            .load(photoLink)
                            .error(R.drawable.ic_avatar_placeholder)
                            .fit().centerCrop()
                            .into(userPic)
                    } else {
                        // The fallback avatar is picked by substrings of the build's TENANT value,
                        // checked in order, with a generic logo as the default.
                        if (BuildConfig.TENANT.contains("moi_new")) userPic.setImageDrawable(drawable(R.drawable.mc_moi, userPic.context))
                        else if (BuildConfig.TENANT.contains("mosap")) userPic.setImageDrawable(drawable(R.drawable.mc_mosap, userPic.context))
                        else userPic.setImageDrawable(drawable(R.drawable.mc_logo, userPic.context))
                    }
                    // At position 0 the previous type falls back to STUDENT, so the first row
                    // shows its avatar.
                    userPic.visibility =
                        if (isPrevMsgByUser) View.VISIBLE else View.INVISIBLE
                }
                // Turns the two-character sequence backslash-n into HTML line breaks before the
                // body is converted from HTML to spans.
                tvMsgBody?.text = msg.body.replace("\\n", "<br/>").htmlToSpanned()
                if (msg.files.isNotEmpty()) {
                    // A new nested adapter is created on every bind, so recycled holders never
                    // keep attachments from an earlier message.
                    val (layoutAdapter, bindableFastAdapter) = AdapterBindingComponents().getAdapters<AbstractBindingItem<*>>()
                    attachments?.adapter = bindableFastAdapter
                    msg.files.forEach {
                        // Teacher rows use companion-style attachment items, and every other row
                        // type uses user-style items.
                        val item = when (getItemViewType(position)) {
                            VIEW_TYPE_TEACHER -> AttachCompanionItem(it)
                            else -> AttachUserItem(it)
                        }
                        layoutAdapter.add(item)
                    }
                        onBindAdapterItems(bindableFastAdapter)
                    showAttachFields(true)
                } else {
                    showAttachFields(false)
                }
                // Timestamps must match this exact pattern; a parse failure throws into the catch
                // below, which skips setting the separator and the name for this row.
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault(),
                )
                // The separator starts hidden each bind and is shown only when a next message
                // exists with a parsable date on a different calendar day.
                tvMainDate?.visibility = View.GONE
                if (msg.dateCreated.isNotBlank()) {
                    val chatMsgCreatedDate = sdf.parse(msg.dateCreated)

                    chatMsgCreatedDate?.let {
                    val timeAMPM = getFormattedDate(chatMsgCreatedDate.time)
                    tvMsgDate?.text = timeAMPM
                        val nextDateCreated = mChatMessages?.getOrNull(position + 1)?.dateCreated
                        val nextCreatedDate = if (nextDateCreated.isNullOrBlank()) null else sdf.parse(nextDateCreated)

                        // check is the same dates
                        nextCreatedDate?.let {
                            // A message at 23:50 followed by one at 00:10 the next day gets a
                            // separator labelled with its own date, not the next one.
                            if (!isSameDay(chatMsgCreatedDate.time, nextCreatedDate.time)) {
                                tvMainDate?.text = getFormattedChipsDate(chatMsgCreatedDate.time)
                                tvMainDate?.visibility = View.VISIBLE
                            } else {
                                tvMainDate?.visibility = View.GONE
                            }
                        }
                    }
                }
                // Name precedence, lowest to highest: raw personId, then curatorName when
                // non-empty, then the users map entry, else the logged-in user's first and last
                // name when the personId matches.
                var fio: String = msg.personId
                if (interlocutorFIO.isNotEmpty()) {
                    fio = interlocutorFIO
                }
                val user = mUsers?.get(msg.personId)
                if (user != null) {
                    fio = user.fullName
                } else if (mLR != null) {
                    if (msg.personId == mLR?.data?.personId) {
                        fio = "${mLR?.data?.firstName} ${mLR?.data?.lastName}"
                    }
                }
                tvUserName?.text = fio
                // For the last row the next position is out of range and counts as STUDENT, so its
                // name is shown.
                tvUserName?.visibility = if (isNextMsgByUser) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }

        /**
         * Registers a bind callback on the nested adapter; each attachment container's click
         * passes that attachment's fileLink to mLinkClicked, and does nothing while no listener is
         * set.
         */
        private fun onBindAdapterItems(bindableFastAdapter: BindableFastAdapter<AbstractBindingItem<*>>) =
            bindableFastAdapter.bind { viewHolder, item ->
                if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemUserAttachmentBinding && item is AttachUserItem) {
                    val binding = if (viewHolder is BindingViewHolder<*>) viewHolder.binding as ItemUserAttachmentBinding else null
                    binding?.attachmentContainer?.click {
                        mLinkClicked?.onLinkClickedListener(item.attachment.fileLink)
                    }
                } else if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemCompanionAttachmentBinding && item is AttachCompanionItem) {
                    val binding = if (viewHolder is BindingViewHolder<*>) viewHolder.binding as ItemCompanionAttachmentBinding else null
                    binding?.attachmentContainer?.click {
                        mLinkClicked?.onLinkClickedListener(item.attachment.fileLink)
                    }
                }
            }

        /**
         * 23:59 or Mon 12:00 format depending on the distance of dateToFormat
         * from today
         *
         * @param dateToFormat - long date in milliseconds
         * @return date in desired format
         */
        private fun getFormattedDate(dateToFormat: Long): String {
            // Branches run from nearest to farthest: today gives "14:05", yesterday gives a
            // hard-coded word plus the time, anything under 7 days old gives the weekday
            // abbreviation plus the time, this year gives "5 Apr", and older dates give "5 Apr
            // 2020".
            var formattedDate = ""
            val msgCalendar: Calendar = Calendar.getInstance()
            msgCalendar.timeInMillis = dateToFormat
            val todayCalendar: Calendar = Calendar.getInstance()
            if (DateUtils.isToday(dateToFormat)) {
                formattedDate += "" + DateFormat.format("HH:mm", msgCalendar)
            } else if (DateUtils.isToday(dateToFormat + 1000 * 60 * 60 * 24)) {
                formattedDate += "Вчера " + DateFormat.format("HH:mm", msgCalendar)
            } else if (Date().time - dateToFormat < 1000 * 60 * 60 * 24 * 7) {
                formattedDate = DateFormat.format("EE HH:mm", msgCalendar).toString()
            } else if (todayCalendar[Calendar.YEAR] == msgCalendar[Calendar.YEAR]) {
                formattedDate = DateFormat.format("d MMM", msgCalendar).toString()
            } else {
                formattedDate = DateFormat.format("d MMM yyyy", msgCalendar).toString()
            }
            return formattedDate
        }

        /**
         * Checks if two dates are from the same day
         *
         * @return true if two dates in long format are from the same day
         */
        private fun isSameDay(dateOne: Long, dateTwo: Long): Boolean {
            // Both instants are read in the device's default time zone, so the same pair can
            // compare differently after a zone change.
            val calendar1: Calendar = Calendar.getInstance()
            val calendar2: Calendar = Calendar.getInstance()
            calendar1.timeInMillis = dateOne
            calendar2.timeInMillis = dateTwo
            return calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR] && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
        }

        /**
         * Возвращает дату в формате "Сегодня", "Вчера", "5 апреля 2021"
         */
        private fun getFormattedChipsDate(dateToFormat: Long): String {
            // Labels come from the adapter's context resources; any date before yesterday gets the
            // full month name and the year.
            val msgCalendar: Calendar = Calendar.getInstance()
            msgCalendar.timeInMillis = dateToFormat
            return if (DateUtils.isToday(dateToFormat)) {
                context.getString(R.string.today)
            } else if (DateUtils.isToday(dateToFormat + 1000 * 60 * 60 * 24)) {
                context.getString(R.string.yesterday)
            } else {
                DateFormat.format("d MMMM yyyy", msgCalendar).toString()
            }
        }

        /**
         * Only the attachment list's visibility is toggled here.
         */
        private fun showAttachFields(bShow: Boolean) {
            attachments?.visibility = if (bShow) View.VISIBLE else View.GONE
        }

        override fun clear() { }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() { }
    }

    /**
     * Passing null clears the listener, after which attachment and link taps do nothing.
     */
    fun setLinkClickedListener(lcl: LinkClickListener?) {
        mLinkClicked = lcl
    }

    /**
     * Receives the file link of a tapped attachment or the URL of a tapped HTML link.
     */
    interface LinkClickListener {
        fun onLinkClickedListener(url: String)
    }

    /**
     * Builds HTML anchors from the second and third components of each attachment, separated by
     * line breaks; an exception keeps whatever text was built up to that point.
     */
    private fun getFilesText(files: List<ChatMessage.Attachment>): String {
        var filesText = ""
        try {
            for (i in files.indices) {
                val (_, fileName, fileLink) = files[i]
                if (filesText != "") {
                    filesText += "<br/>"
                }
                filesText = "$filesText<a href='$fileLink' download >$fileName</a>"
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
        return filesText
    }

    /**
     * Unlike getOrNull, get throws for an out-of-range index, so callers check the size first.
     */
    private fun getItem(position: Int): ChatMessage? {
        return mChatMessages?.get(position)
    }

    /**
     * Returns early for null input or a null conversion result, leaving the TextView unchanged.
     */
    private fun setTextViewHTML(
        text: TextView?,
        html: String?,
    ) {
        if (html == null) return
        val spannedHtml = html.htmlToSpanned() ?: return
        val strBuilder = SpannableStringBuilder(spannedHtml)
        val urls = strBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text?.text = strBuilder
        // LinkMovementMethod is needed for the TextView to pass taps on to the clickable spans.
        text?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Puts a ClickableSpan over the same range with the same flags, then removes the URLSpan, so
     * that a tap reaches only the listener.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (mLinkClicked != null) {
                        mLinkClicked!!.onLinkClickedListener(span.url)
                    }
                }
            }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * These values are compared in getItemViewType and onCreateViewHolder, and each must stay
     * distinct.
     */
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_STUDENT = 1
        private const val VIEW_TYPE_TEACHER = 2
        private const val VIEW_TYPE_STUDENT_BRIEF = 3
    }
}
