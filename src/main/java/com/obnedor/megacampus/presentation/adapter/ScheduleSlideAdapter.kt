/*
 * Builds one ViewPager page per schedule day held by the ScheduleViewModel, so the page count
 * follows scheduleDays. For each page, instantiateItem looks up that day's entries by date. An
 * empty list gives a day-off layout; otherwise the page holds a RecyclerView backed by
 * ScheduleAdapter, which receives the shared event listener. Pages are added to the container when
 * created and removed in destroyItem. The inflated view itself is returned as the page key, which
 * isViewFromObject compares by identity.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.obnedor.megacampus.R
import com.obnedor.megacampus.presentation.fragments.schedule.ScheduleViewModel

import io.realm.Realm

class ScheduleSlideAdapter(private val mContext: Context,
                           var mSvm: ScheduleViewModel,
                           var listener: ScheduleAdapter.EventListener
) : PagerAdapter() {

    /**
     * This is assigned anew on every instantiateItem call, so reading it before the first page is
     * built throws UninitializedPropertyAccessException.
     */
    lateinit var mInflater: LayoutInflater

    override fun getCount(): Int {
        return mSvm.scheduleDays?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast expects every page key to be a ConstraintLayout, the same assumption
        // destroyItem makes.
        return view === `object` as ConstraintLayout
    }

    /**
     * Returns true while the last item is not completely visible. For example, with 10 items and
     * index 6 the last fully visible, 6 < 9 gives true. It returns false when there is no
     * LinearLayoutManager or no adapter.
     */
    fun isRecyclerScrollable(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return false
        val adapter = recyclerView.adapter ?: return false
        return layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // В этой функции формируется та часть ViewPager, которая соответствует одному слайду
        Realm.getDefaultInstance()
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Loading content
        val item = mSvm.scheduleDays?.getOrNull(position)
        // The list is null when the position has no day or the day has no date. A null list is not
        // empty, so it goes to the RecyclerView branch. Only a non-null empty list produces the
        // day-off page.
        val list = item?.date?.let { mSvm.getScheduleByDate(it) }

        // Configuring view based on content
        return if (list?.isEmpty()==true) {
            // Forming container with text, no RecyclerView inside (day off)
            val view =
                mInflater.inflate(R.layout.schedule_day_off_slider, container, false)
            // The view is added to the container here and then returned as the key that
            // isViewFromObject and destroyItem receive.
            container.addView(view)
            view
        }else {
            // Forming container with RecyclerView inside
            val view =
                mInflater.inflate(R.layout.schedule_day_slider, container, false)
            val viewRecycle = view.findViewById<View>(R.id.recycler) as RecyclerView
            val adapter = ScheduleAdapter(mContext, list, listener)

            viewRecycle.layoutManager = LinearLayoutManager(view.context)
            viewRecycle.adapter = adapter

            container.addView(view)
            view
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // This removes the same view that instantiateItem added for this page.
        container.removeView(obj as ConstraintLayout)
    }

}
