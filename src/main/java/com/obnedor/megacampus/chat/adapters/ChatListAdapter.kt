/*
 * Lists chat dialogs with the sender name, an HTML-rendered message body and a relative timestamp,
 * and supports paging with a loading row at the end. addLoading appends an empty item and sets
 * isLoaderVisible, which makes getItemViewType report the last position as the loading type.
 * removeLoading drops the last item. Row taps go to the registered ItemClickListener with the
 * adapter position.
 */
package com.obnedor.megacampus.chat.adapters

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnedor.megacampus.chat.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.ChatListModel.ChatListItem

import java.text.SimpleDateFormat
import java.util.Calendar

class ChatListAdapter(ctx: Context, itemsList: MutableList<ChatListItem>?)  :
    RecyclerView.Adapter<ChatListAdapter.MyViewHolder>() {

    var itemsList: MutableList<ChatListItem>? = itemsList
    private val context: Context = ctx
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)
    private var mItemClickListener: ItemClickListener? = null



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        // Loading rows use their own layout but still go through MyViewHolder, so item_loading
        // must contain the same view ids; every lookup goes into a non-null field.
        val view =
            inflater.inflate(
                if (viewType == VIEW_TYPE_CHAT) R.layout.chat_dialog_row else R.layout.item_loading,
                parent,
                false
            )
        val holder = MyViewHolder(view)
        // Only chat rows get a tap handler. The position is read when the tap happens, so it
        // follows later inserts and removals. The item type passed on is always 0.
        if (viewType == VIEW_TYPE_CHAT) {
            view.click {
                val position = holder.absoluteAdapterPosition
                if (mItemClickListener != null) mItemClickListener?.onItemClickListener(
                    0,
                    position
                )
            }
        }
        return holder
    }


    fun addItems(postItems: List<ChatListItem>?) {
        if (postItems != null) {
            itemsList?.addAll(postItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Call removeLoading before addItems, because removeLoading drops whatever item is last.
     */
    fun addLoading() {
        isLoaderVisible = true
        itemsList?.add(ChatListItem())
        notifyItemInserted(itemsList?.size?.minus(1) ?: 0)
    }

    fun removeLoading() {
        isLoaderVisible = false
        val position = itemsList?.size?.minus(1) ?: 0
        itemsList?.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getItem(position: Int): ChatListItem? {
        return itemsList?.get(position)
    }

    /**
     * With the loader shown and 11 items, position 10 returns VIEW_TYPE_LOADING and positions 0 to
     * 9 return VIEW_TYPE_CHAT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == (itemsList?.size?.minus(1) ?: 0)) VIEW_TYPE_LOADING else VIEW_TYPE_CHAT
        } else {
            VIEW_TYPE_CHAT
        }
    }

    fun clear() {
        itemsList?.clear()
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClickListener(item_type: Int, itemID: Int)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        try {
            val item = itemsList?.get(position)
            if(item != null){
                // Takes the third, fourth and seventh components of ChatListItem, so this depends
                // on the order of that class's properties.
                val (_, _, body, date, _, _, full_name) = item
                holder.fio.text = full_name
                holder.msg.text = body.htmlToSpanned()

                val formetedDate = try {
                    var dt = ""
                    // Parses with the device's default time zone. A parse error is rethrown to the
                    // outer catch, which leaves the previous date text in a reused row.
                    val fromUser = SimpleDateFormat("yyyy-MM-dd" + " " + "HH:mm:ss")
                    val date_parsed = fromUser.parse(date)
                    if(date_parsed != null){
                        dt = getFormattedDate(date_parsed.time)
                    }
                    dt

                }  catch (e: Exception) {
                    throw e
                }
                holder.date.text = formetedDate

            }




        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    /**
     * Picks the format by age: time only for today, a prefixed label plus time for yesterday,
     * weekday and time within seven days, day and month in the same year, otherwise day, month and
     * year. It finds yesterday by adding one day and checking whether the result is today.
     */
    private fun getFormattedDate(dateToFormat: Long): String {
        val instance = Calendar.getInstance()
        instance.timeInMillis = dateToFormat
        val now = Calendar.getInstance()
        val data = StringBuilder("")
        if (DateUtils.isToday(dateToFormat)) {
            data.append(DateFormat.format("HH:mm", instance))
        } else if (DateUtils.isToday(dateToFormat + DateUtils.DAY_IN_MILLIS)) {
            data.append("Вчера " + DateFormat.format("HH:mm", instance))
        } else if (java.util.Date().time - dateToFormat < DateUtils.WEEK_IN_MILLIS) {
            data.append(DateFormat.format("EE HH:mm", instance).toString())
        } else if (now[Calendar.YEAR] == instance[Calendar.YEAR]) {
            data.append(DateFormat.format("d MMM", instance).toString())
        } else {
            data.append(DateFormat.format("d MMM yyyy", instance).toString())
        }
        return data.toString()
    }



    override fun getItemCount(): Int {
        var ret_count = 0
        if (itemsList != null) {
            if (itemsList != null) {
                ret_count = itemsList!!.size
            }
        }
        return ret_count
    }


    /**
     * Clearing first also empties the list given to the constructor if that list is still held.
     * The adapter then keeps a copy, so later changes to data do not show here.
     */
    fun setData(data: MutableList<ChatListItem>) {
        itemsList?.clear()
        itemsList = ArrayList(data)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        mItemClickListener = itemClickListener
    }

    inner class MyViewHolder(holder: View) :
        RecyclerView.ViewHolder(holder)  {
        var holder: View = holder
        var fio: TextView = itemView.findViewById<TextView>(R.id.fullname)
        var msg: TextView = itemView.findViewById<TextView>(R.id.msg)
        var image : ImageView = itemView.findViewById<ImageView>(R.id.icon)
        var date : TextView = itemView.findViewById<TextView>(R.id.date)
    }

    /**
     * onCreateViewHolder treats every view type other than VIEW_TYPE_CHAT as a loading row.
     */
    companion object {
        private const val VIEW_TYPE_CHAT = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    private var isLoaderVisible = false


}
