/*
 * Shows one chat attachment as a FastAdapter item built on view binding. The title shows the file
 * name as an HTML download link to fileLink. Picasso then tries to load fileLink itself into the
 * icon as an image preview. If that load fails, the icon gets 7 dp padding and a drawable chosen
 * from the lowercase text after the last dot in the link.
 */
package com.obnedor.megacampus.chat.adapters.items

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.obnedor.megacampus.chat.R
import com.obnedor.megacampus.chat.databinding.ItemCompanionAttachmentBinding
import com.obnedor.megacampus.core.extensions.dp
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.pay.domain.models.lms.ChatMessage

class AttachCompanionItem(val attachment: ChatMessage.Attachment) :
    AbstractBindingItem<ItemCompanionAttachmentBinding>() {
    /**
     * FastAdapter uses this resource id to tell this item type apart from the other item types in
     * the same list.
     */
    override val type: Int
        get() = R.id.AttachCompanionItem

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCompanionAttachmentBinding {
        return ItemCompanionAttachmentBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemCompanionAttachmentBinding, payloads: List<Any>) {
        // htmlToSpanned turns the anchor into a link span whose visible text is fileName.
        binding.title.text =
            htmlToSpanned("<a href='${attachment.fileLink}' download >${attachment.fileName}</a>")

        // For example, "files/report.PDF" gives "pdf". A link with no dot yields the whole link in
        // lowercase.
        val ex = attachment.fileLink.substringAfterLast(".").lowercase()

        // On success nothing more is needed, because Picasso has already set the loaded image.
        Picasso.get().load(attachment.fileLink).into(binding.attachIcon, object : Callback {
            override fun onSuccess() {}

            // The link is not a loadable image: show an icon chosen by file extension
            override fun onError(e: Exception?) {
                binding.attachIcon.setPadding(
                    7.dp(binding.attachIcon.context),
                    7.dp(binding.attachIcon.context),
                    7.dp(binding.attachIcon.context),
                    7.dp(binding.attachIcon.context)
                )
                // Only png, jpeg and jpg get the image icon. For example, "photo.JPG" becomes
                // "jpg" and gets the image icon, while any other extension gets the generic
                // attachment icon.
                val icon = when (ex) {
                    "png", "jpeg", "jpg" -> drawable(
                        R.drawable.ic_attachment_image,
                        binding.attachIcon.context
                    )

                    else -> drawable(R.drawable.ic_attach_chat, binding.attachIcon.context)
                }
                binding.attachIcon.setImageDrawable(icon)
            }
        })
    }

    override fun unbindView(binding: ItemCompanionAttachmentBinding) {}
}
