/*
 * Turns one NewsModel.Data into a single RecyclerView list that mixes announcement rows and news
 * rows. Each source item is wrapped in a NewsContainer tagged with type 2 or 1. The constructor
 * fills itemsList once, all announcements first and then all news, each in source order.
 * getItemViewType returns that tag, so onCreateViewHolder makes a NewsViewHolder for 1 and an
 * AnnViewHolder for anything else. For announcements, onBindViewHolder hands off to
 * updateExpandCollapseIcon, which redraws the arrow, attachments and body from the holder's
 * bCollapsed flag.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.presentation.adapter.AdapterBindingComponents
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.presentation.adapter.items.AttachNewsItem
import com.obnedor.megacampus.service.model.NewsContainer
import java.text.SimpleDateFormat
import java.util.Date

class NewsAdapter(ctx: Context, data: NewsModel.Data?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * A collapsed announcement keeps at most this many characters of its converted body,
         * followed by "...". A 500-character body shows 170 characters plus "...", and a
         * 40-character body shows all 40 plus "...".
         */
        private const val BODY_CHARS_BRIEF = 170
    }

    /**
     * While this is null, tapping a news row does nothing.
     */
    private var mOnNewsDetailClicked : OnNewsDetailClicked? = null
    fun setOnNewsDetailClicked(dlf: OnNewsDetailClicked?) {
        mOnNewsDetailClicked = dlf
    }

    interface OnNewsDetailClicked {
        fun onNewsDetailClicked(id: Long)
    }


    private val inflater: LayoutInflater
    private val context: Context

    /**
     * Filled only in init and never changed afterwards, so getItemCount stays fixed. Items are not
     * sorted by itemdate.
     */
    private val itemsList = mutableListOf<NewsContainer>()
    init {
        inflater = LayoutInflater.from(ctx)
        data?.announces?.let {
            for (i in 0 until it.size) {
                NewsContainer().apply {
                    itemtype = 2
                    announcement = it[i]
                    itemdate = announcement?.datepublished ?: 0L
                    itemsList.add(this)
                }
            }
        }
        data?.news?.let {
            for (i in 0 until it.size) {
                NewsContainer().apply {
                    itemtype = 1
                    this.news = it[i]
                    itemdate = this.news?.date ?: 0L
                    itemsList.add(this)
                }
            }
        }
        context = ctx
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list gives 0, which onCreateViewHolder handles like an
        // announcement.
        return itemsList.getOrNull(position)?.itemtype ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                NewsViewHolder(inflater.inflate(R.layout.news_item_row, parent, false)).also { newsViewHolder ->
                    newsViewHolder.holder.click {
                        // The position is read when the click happens, not when the row is bound.
                        // A position of -1 makes getOrNull return null, so the reported id is 0.
                        // For example, a title hash of 5 and an itemdate of 1000 give 1005.
                        val position = newsViewHolder.absoluteAdapterPosition
                        val it = itemsList.getOrNull(position)
                        // the detail id is the title hash plus the item date
                        mOnNewsDetailClicked?.onNewsDetailClicked((it?.news?.title?.hashCode() ?: 0) + (it?.itemdate?:0L))
                    }
                }
            }
            else -> {
                AnnViewHolder(inflater.inflate(R.layout.news_ann_item_row, parent, false))
            }
        }
    }

    override fun onBindViewHolder(item_holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = itemsList.getOrNull(position)
            // This compares exact classes, so only an instance of NewsViewHolder itself takes the
            // news branch.
            if (item_holder.javaClass == NewsViewHolder::class.java) {
                val holder = item_holder as NewsViewHolder
                val img_url = item?.news?.img_url
                if (!img_url.isNullOrEmpty()) {
                    holder.image.visibility = View.VISIBLE
                    Picasso.get().load(img_url).into(holder.image)
                } else {
                    holder.image.visibility = View.GONE
                }

                holder.title.text = item?.news?.title
                val formatter = SimpleDateFormat("dd.MM.yyyy")
                // The stored date is in seconds and is multiplied by 1000 for Date. A stored 0
                // shows the current day. A missing date becomes 0 ms, which is the epoch in the
                // default time zone.
                val news  = formatter.format(Date(
                        item?.news?.date?.let { it * 1000 }?.let { if (it == 0L) System.currentTimeMillis() else it } ?: 0L
                ))
                holder.date.text = news
            } else {
                val holder = item_holder as AnnViewHolder
                holder.subject.text = item?.announcement?.subject
                val formatter = SimpleDateFormat("dd.MM.yyyy")
                val datePublished  = formatter.format(Date(
                        item?.announcement?.datepublished?.let { it * 1000 }?.let { if (it == 0L) System.currentTimeMillis() else it } ?: 0L
                ))
                holder.date.text = datePublished

                // bCollapsed lives on the view holder, not on the item, so a recycled holder
                // starts with the flag left by its previous row. The click listener is set again
                // on every bind.
                updateExpandCollapseIcon(holder, item)
                holder.iconExpand.click {
                    holder.bCollapsed = !holder.bCollapsed
                    updateExpandCollapseIcon(holder, item)
                }
            }
        } catch (e: Exception) {
            // If any step fails, the row keeps whatever was already set before the exception.
            Crash.recordException(e)
        }
    }

    private fun updateExpandCollapseIcon(holder: AnnViewHolder, nc: NewsContainer?) {
        holder.iconExpand.apply {
            // The arrow is turned 180 degrees while collapsed and 0 degrees while expanded.
            rotation = if (holder.bCollapsed) 180f else 0f
        }
        if (nc?.announcement?.files?.isNotEmpty() == true) {
            // Each call makes a new adapter pair, so the attachment list is rebuilt from files on
            // every toggle instead of being added to the old list.
            val (itemAdapter, adapter) = AdapterBindingComponents().adapters
            holder.attachments.adapter = adapter
            nc?.announcement?.files?.forEach {
                itemAdapter.add(AttachNewsItem(it))
            }
            holder.attachments.visibility = if (holder.bCollapsed) View.GONE else View.VISIBLE
        } else {
            holder.attachments.adapter = null
            holder.attachments.visibility = View.GONE
        }

        // If the conversion fails, the error is printed and the body keeps its previous text.
        try {
            val tmp = nc?.announcement?.body?.htmlToSpanned()
            holder.body.text = if (holder.bCollapsed)
                // toString turns the collapsed text into a plain String, so the spans from the
                // HTML are only kept when the row is expanded.
                tmp?.subSequence(0, minOf(BODY_CHARS_BRIEF, tmp.length)).toString() + "..."
            else
                tmp
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Each file is destructured into name and url. For two files the result is "<a href='u1'
     * download >n1</a><br/><a href='u2' download >n2</a>".
     */
    private fun getFilesText(files: List<NewsModel.Data.NewsAnnItemModel.NewsAnnFileModel>): String {
        return files.mapIndexed { index, newsAnnFileModel ->
            newsAnnFileModel.let {(name, url) ->
                (if (index > 0) "<br/>" else "") + "<a href='$url' download >$name</a>"
            }
        }.joinToString(separator = "")
    }
    /**
     * This is the number of announcements plus the number of news items given to the constructor.
     */
    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * The root view is kept as holder because it is the click target set in onCreateViewHolder.
     */
    inner class NewsViewHolder(var holder: View) : RecyclerView.ViewHolder(holder) {
        var title: TextView
        var image: ImageView
        var date: TextView

        init {
            title = holder.findViewById(R.id.subject)
            image = holder.findViewById(R.id.news_image)
            date  = holder.findViewById(R.id.news_date)
        }
    }

    /**
     * bCollapsed starts true, so a new row shows the short body and hides its attachments.
     */
    inner class AnnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subject: TextView
        var holder: View? = null;
        var body: TextView
        var bCollapsed = true
        var iconExpand: ImageView
        var attachments: RecyclerView
        var date: TextView

        init {
            subject = itemView.findViewById(R.id.subject)
            body = itemView.findViewById(R.id.body)
            iconExpand = itemView.findViewById(R.id.expand_icon)
            attachments = itemView.findViewById(R.id.attachments)
            date = itemView.findViewById(R.id.news_date)
        }
    }
}
