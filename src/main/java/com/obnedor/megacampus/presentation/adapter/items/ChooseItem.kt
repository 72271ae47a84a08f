/*
 * Binds one selectable choice row. It sets the title, shows a check mark when the item is checked,
 * and marks the row with either a drawable icon or, when there is no icon, its number.
 */
package com.obnedor.megacampus.presentation.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.databinding.ItemChooseBinding
import com.obnedor.megacampus.presentation.adapter.models.ChooseSubjectModel

class ChooseItem(val data: ChooseSubjectModel.Item) : AbstractBindingItem<ItemChooseBinding>() {
    override val type: Int
        get() = 553335487

    override fun bindView(binding: ItemChooseBinding, payloads: List<Any>) {
        binding.title.text = data.title
        // The divider shows only on the row whose position is 1, and a null position never shows
        // it.
        binding.divider.isVisible = data.position == 1
        binding.checkIcon.isVisible = data.isChecked
        // When icon holds a drawable resource id, that drawable is shown; otherwise the position
        // number is written instead, so position 3 shows "3".
        data.icon?.let {
            binding.icon.setImageDrawable(it.drawable(binding.rootView.context))
            binding.icon.isVisible = true
        } ?: kotlin.run {
            binding.position.text = data.position.toString()
            binding.position.isVisible = true
        }
    }

    override fun unbindView(binding: ItemChooseBinding) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemChooseBinding {
        return ItemChooseBinding.inflate(inflater, parent, false)
    }
}
