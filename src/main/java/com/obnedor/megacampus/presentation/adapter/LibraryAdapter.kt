/*
 * Binds each library item's name and description into a LibraryItemRowBinding row and passes the
 * position of a tapped row to clickListener.
 */
package com.obnedor.megacampus.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.databinding.LibraryItemRowBinding
import com.obnedor.megacampus.pay.domain.models.lms.LibModel

/** The library's links: name and description; a tap hands the row's position on. */
class LibraryAdapter(
    private val items: List<LibModel.LibItem>,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<LibraryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LibraryItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = items[position].name
        holder.binding.subtitle.text = items[position].desc
        // Reads bindingAdapterPosition at tap time rather than the bound position, so the index is
        // current if rows have shifted; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.click { clickListener(holder.bindingAdapterPosition) }
    }

    class ViewHolder(val binding: LibraryItemRowBinding) : RecyclerView.ViewHolder(binding.root)
}
