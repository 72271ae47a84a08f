package com.obnedor.megacampus.chat

import com.obnedor.megacampus.chat.adapters.ChatAdapter

class ChatFragmentOnObserversClosure2x1x3 internal constructor(
    private val fragment: ChatFragment
) : ChatAdapter.LinkClickListener {
    override fun onLinkClickedListener(url: String) {
        fragment.downloadAttachmentViaBrowser(url ?: "")
    }
}
