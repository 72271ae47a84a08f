/*
 * Handles ChatAdapter link clicks by passing the clicked URL unchanged to
 * ChatFragment.downloadAttachmentViaBrowser.
 */
package com.obnedor.megacampus.chat

import com.obnedor.megacampus.chat.adapters.ChatAdapter

class OpenAttachmentLink internal constructor(
    private val fragment: ChatFragment
) : ChatAdapter.LinkClickListener {
    override fun onLinkClickedListener(url: String) {
        fragment.downloadAttachmentViaBrowser(url)
    }
}
