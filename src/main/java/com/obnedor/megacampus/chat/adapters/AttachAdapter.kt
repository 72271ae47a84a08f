/*
 * Shows pending attachments in a RecyclerView, drawing items of type 2 as file rows and every
 * other type as image thumbnails. getItemViewType passes each item's type to onCreateViewHolder,
 * which picks the layout and holder class; onBindViewHolder then tells holders apart by their
 * exact class. Tapping an item's cross removes it from the list given to the constructor, so the
 * caller's list shrinks as well.
 */
package com.obnedor.megacampus.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.obnedor.megacampus.chat.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.services.extras.AttachItem
import com.obnedor.megacampus.core.utils.Crash

import jp.wasabeef.picasso.transformations.MaskTransformation

class AttachAdapter(ctx: Context, itemsList: ArrayList<AttachItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemsList: ArrayList<AttachItem>? = itemsList
    private val context: Context = ctx
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)


    /**
     * If the list or the item is null, the type is 0, and onCreateViewHolder treats that as an
     * image row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemsList?.get(position)
        return item?.type ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = inflater.inflate(R.layout.attach_item_file, parent, false)
                FileViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.attach_item_image, parent, false)
                ImageViewHolder(view)
            }
        }

    }



    override fun onBindViewHolder(
        item_holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = itemsList?.get(position)
        // This compares exact classes rather than using is, so any holder that is not exactly
        // ImageViewHolder is cast to FileViewHolder.
        if(item_holder.javaClass == ImageViewHolder::class.java){
            val holper = (item_holder as ImageViewHolder)
            // Each thumbnail is resized to 200 by 200 pixels and then masked with the
            // rounded-corner drawable.
            Picasso.get()
                ?.load(item?.uri)
                ?.resize(200, 200)
                ?.transform(MaskTransformation(context, R.drawable.rounded_corners_gray_chat_attach))
                ?.into(holper.image)

            // The listener keeps the position from bind time; notifyDataSetChanged after a removal
            // rebinds the rows, so each cross gets its new index.
            holper.cross.click {
                removeItem(position)
            }
        }
        else{
            val holper = (item_holder as FileViewHolder)
            holper.extention?.text = item?.extention
            holper.filename?.text = item?.filename
            holper.cross.click {
                removeItem(position)
            }
        }
    }

    /**
     * Removes the item from the shared list and redraws the whole list instead of sending a
     * single-item removal notice.
     */
    private fun removeItem(position: Int) {
        itemsList?.removeAt(position)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return itemsList?.size ?: 0
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var holder: View? = null
        var image: ImageView? = null
        var cross: View? = null

        /**
         * A lookup error is reported through Crash and leaves the fields null instead of failing
         * holder creation.
         */
        init {
            try {
                holder = itemView
                cross = itemView.findViewById<View>(R.id.cross_icon)
                image = itemView.findViewById<ImageView>(R.id.image)

            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }
    }

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var holder: View? = null
        var cross: View? = null
        var filename: TextView? = null
        var extention: TextView? = null

        /**
         * Uses the same lookup pattern as ImageViewHolder; the bind code reaches the text fields
         * through safe calls, so a null field is skipped.
         */
        init {
            try {
                holder = itemView
                cross = itemView.findViewById<View>(R.id.cross_icon)
                filename = itemView.findViewById<TextView>(R.id.filename)
                extention = itemView.findViewById<TextView>(R.id.extention)
            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }
    }




}
