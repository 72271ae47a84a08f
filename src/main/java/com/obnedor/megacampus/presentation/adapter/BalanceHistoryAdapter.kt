/*
 * Binds each inner string array of items, one per history row, to a view inflated from
 * balance_history_item, passing the row and its position to the holder's bind.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R

class BalanceHistoryAdapter(
    val items: Array<Array<String>>,
    val context: Context,
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.balance_history_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

}
