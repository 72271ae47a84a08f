/*
 * Shows one news attachment as a single tappable link in a FastAdapter list. On every bind, the
 * attachment's link and name are wrapped in an HTML anchor, turned into spanned text and set on
 * the title view, so the item keeps no state between binds.
 */
package com.obnedor.megacampus.presentation.adapter.items

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.extensions.removeLinksUnderline
import com.obnedor.megacampus.databinding.ItemNewsAttachBinding
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel

class AttachNewsItem(val attachment: NewsModel.Data.NewsAnnItemModel.NewsAnnFileModel) :
    AbstractBindingItem<ItemNewsAttachBinding>() {
    override val type: Int
        get() = 55958187

    override fun bindView(binding: ItemNewsAttachBinding, payloads: List<Any>) {
        binding.title.apply {
            // The anchor becomes a clickable span only after this conversion; plain text would
            // show the raw markup instead.
            text = "<a href='${attachment.link}' download >${attachment.name}</a>".htmlToSpanned()
            // Without a link movement method, the TextView would not pass taps on to the URL span.
            movementMethod = LinkMovementMethod.getInstance()
            removeLinksUnderline()
        }
    }

    override fun unbindView(binding: ItemNewsAttachBinding) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemNewsAttachBinding {
        return ItemNewsAttachBinding.inflate(inflater, parent, false)
    }
}
