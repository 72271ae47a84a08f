/*
 * When the view is created, the fragment either forwards a push straight to the chat screen or
 * builds the chat list. For the list, it observes the view model's chat settings and only then
 * asks for them. Each emission rebuilds the adapter. A row tap calls openCompanion, which
 * navigates with the row's chat type, the row model and any "message" argument this fragment was
 * given.
 */
package com.obnedor.megacampus.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obnedor.megacampus.chat.databinding.ChatDialogRowBinding
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.pay.domain.models.lms.ChatSettingsModel

/**
 * The student's chats (curator, teacher) from `get_chat_settings`: a tap opens the companion's card, from which the
 * chat starts. With a "chat_type" in the arguments (a push for that chat) that chat opens at once; otherwise a
 * "message" (a retake request) goes on to the chat's field.
 */
class ChooseChatFragment : CommonFragment() {
    private val vm by viewModels<ChatViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pushed = arguments?.getString("chat_type")
        // The key is removed before navigating. When the user comes back, the view is created
        // again from the same arguments, and the list then shows instead of forwarding a second
        // time.
        if (!pushed.isNullOrEmpty()) {
            // a push names the chat "curatorChat" or "chat" (the teacher's); its text is in the chat already
            arguments?.remove("chat_type")
            // Only "curatorChat" maps to "curator"; "chat" and any other non-empty value become
            // "teacher".
            findNavController().navigate(R.id.chatFragment, Bundle().apply {
                putString("chat_type", if (pushed == "curatorChat") "curator" else "teacher")
            })
            return
        }
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        // The observer is registered before the request below, so the first result reaches it. A
        // null list counts as empty and shows the empty text.
        vm.chatSettings.observe(lco, ChooseChatFragmentSamAndroidxLifecycleObserverClosure0 { settings ->
            @Suppress("UNCHECKED_CAST")
            val chats = (settings as List<ChatSettingsModel.Data>?).orEmpty()
            view.findViewById<View>(R.id.loading).visibility = View.GONE
            view.findViewById<TextView>(R.id.empty).visibility = if (chats.isEmpty()) View.VISIBLE else View.GONE
            list.adapter = ChatsAdapter(chats)
        })
        vm.getChatSettings()
    }

    /**
     * The whole model goes along, serialized under "data". "message" is copied only when this
     * fragment received one, so on a plain visit the key is absent.
     */
    private fun openCompanion(chat: ChatSettingsModel.Data) {
        findNavController().navigate(R.id.companionFragment, Bundle().apply {
            putString("chat_type", chat.chatType)
            putSerializable("data", chat)
            arguments?.getString("message")?.let { putString("message", it) }
        })
    }

    private inner class ChatsAdapter(private val chats: List<ChatSettingsModel.Data>) :
        RecyclerView.Adapter<ChatsAdapter.Holder>() {

        inner class Holder(val row: ChatDialogRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ChatDialogRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = chats.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chat = chats[position]
            // Names join in last, first, middle order. trim drops only the outer spaces, so an
            // empty middle name leaves no trailing space, but an empty first name leaves a double
            // space inside.
            holder.row.fullname.text = "${chat.lastName} ${chat.firstName} ${chat.middleName}".trim()
            holder.row.msg.text = chat.position.takeIf { chat.lastMessage.isEmpty() } ?: chat.lastMessage
            // With unread at 3, the date is followed by " • 3"; zero or less shows the date alone.
            holder.row.date.text = if (chat.unread > 0) "${chat.date} • ${chat.unread}" else chat.date
            if (chat.photoLink.isNotEmpty()) Picasso.get().load(chat.photoLink).error(R.drawable.ic_avatar_placeholder).into(holder.row.icon)
            else holder.row.icon.setImageResource(R.drawable.ic_avatar_placeholder)
            // Holders are reused, so the listener is set on every bind to point at the current
            // row's chat.
            holder.itemView.click { openCompanion(chat) }
        }
    }
}
