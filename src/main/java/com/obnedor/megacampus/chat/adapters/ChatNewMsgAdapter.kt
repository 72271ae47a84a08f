/*
 * Displays chat contacts in a RecyclerView, with one row per entry showing its full name. A click
 * handler is attached once, when each chat-row holder is created, and reads the holder's position
 * when the click happens. The adapter keeps the constructor's list by reference, so addItems and
 * clear change that same list until setData replaces it with a copy. Every change redraws the
 * whole list through notifyDataSetChanged.
 */
package com.obnedor.megacampus.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnedor.megacampus.chat.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.ChatNewMsgModel.DataModel

class ChatNewMsgAdapter(ctx: Context, var itemsList: MutableList<DataModel>?) :
    RecyclerView.Adapter<ChatNewMsgAdapter.MyViewHolder>() {
    private val inflater: LayoutInflater
    private val context: Context
    /**
     * While true, getItemViewType reports the last position as the loading row instead of a chat
     * row.
     */
    private var isLoaderVisible = false
    private var mItemClickListener: ItemClickListener? = null

    /**
     * In this adapter, item_type is passed as 0 and itemID is the row's adapter position, not an
     * id from the data.
     */
    interface ItemClickListener {
        fun onItemClickListener(item_type: Int, itemID: Int)
    }

    fun setItemClickListener(l: ItemClickListener?) {
        mItemClickListener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            if (viewType == VIEW_TYPE_CHAT) inflater.inflate(R.layout.chat_dialog_row, parent, false)
            else inflater.inflate(R.layout.item_loading, parent, false)
        val holder = MyViewHolder(view)

        if (viewType == VIEW_TYPE_CHAT)
            view.click {
                // The position is read at click time, so it reflects items added or removed since
                // the holder was created. It is -1 (NO_POSITION) if the holder is no longer bound.
                val itemID: Int = holder.absoluteAdapterPosition
                if (mItemClickListener != null) mItemClickListener!!.onItemClickListener(
                    0,
                    itemID
                )
            }

        return holder
    }

    /**
     * A null postItems is ignored. If itemsList is null, the new items are dropped but the list is
     * still redrawn.
     */
    fun addItems(postItems: MutableList<DataModel>?) {
        if (postItems != null) {
            itemsList?.addAll(postItems)
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): DataModel? {
        // Returns null only when the list is null. A position outside the list throws
        // IndexOutOfBoundsException.
        return itemsList?.get(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // For example, with 5 items the loader takes position 4, in place of the last item's
            // row type. With a null list it falls back to position 0.
            if (position == (itemsList?.let { it.size - 1 } ?: 0)) VIEW_TYPE_LOADING else VIEW_TYPE_CHAT
        } else {
            VIEW_TYPE_CHAT
        }
    }

    fun clear() {
        itemsList?.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Binding errors are recorded, and the row keeps whatever text it already had.
        try {
            holder.fio.text = itemsList?.get(position)?.fullName
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    override fun getItemCount(): Int {
        return itemsList?.size ?: 0
    }

    inner class MyViewHolder(var holder: View) :
        RecyclerView.ViewHolder(holder) {
        var fio: TextView
        var msg: TextView
        var image: ImageView

        init {
            fio = itemView.findViewById(R.id.fullname)
            msg = itemView.findViewById(R.id.msg)
            image = itemView.findViewById(R.id.icon)
        }
    }

    /**
     * The old list is cleared before being replaced by a copy, so later changes to data do not
     * reach the adapter.
     */
    fun setData(data: MutableList<DataModel>) {
        itemsList?.clear()
        itemsList = ArrayList(data)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * getItemViewType returns one of these values, and onCreateViewHolder checks it to choose
         * the row layout.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_CHAT = 1
    }

    init {
        inflater = LayoutInflater.from(ctx)
        context = ctx
    }
}
