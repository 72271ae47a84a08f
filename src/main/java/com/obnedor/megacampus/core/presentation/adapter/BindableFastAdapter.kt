/*
 * Extends FastAdapter with extra bind callbacks that run after the normal item binding, for both
 * full binds and payload binds. Each one receives the holder and the item at that position.
 */
package com.obnedor.megacampus.core.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

class BindableFastAdapter<T : IItem<out RecyclerView.ViewHolder>> : FastAdapter<T>() {
    /**
     * Callbacks run in the order they were added, and nothing here removes them.
     */
    private val binds: MutableList<(vh: RecyclerView.ViewHolder, item: T) -> Unit> =
        mutableListOf()

    fun bind(bind: (RecyclerView.ViewHolder, T) -> Unit) {
        binds.add(bind)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The callbacks run after super, so they see the view the item has already bound.
        binds.forEach { it.invoke(holder, getItem(position)!! as T) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        binds.forEach { it.invoke(holder, getItem(position)!! as T)  }
    }
}
