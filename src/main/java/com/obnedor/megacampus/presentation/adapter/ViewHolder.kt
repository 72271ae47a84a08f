/*
 * Binds one balance history row from a positional string array. Items 0 to 3 fill the date,
 * purpose, semester and cost, and item 4 picks the cost colour. The first row hides its divider.
 */
package com.obnedor.megacampus.presentation.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.databinding.BalanceHistoryItemBinding

class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val binding = BalanceHistoryItemBinding.bind(view)
    /**
     * The array needs at least five elements; a shorter one throws ArrayIndexOutOfBoundsException.
     */
    fun bind(items : Array<String>, position: Int) = with(binding) {
        balanceHistoryDate.text = items[0]
        balanceHistoryPurpose.text = items[1]
        // items[2] is wrapped in a one-element array so that it is spread as the only format
        // argument of balance_history_semester.
        balanceHistorySemester.text = Array(1) { items[2] }?.let { balanceHistorySemester.context.getString(R.string.balance_history_semester, *it) }
        balanceHistoryCost.text = items[3]

        // Only exactly "1" gives text_color_sp; any other value, such as "0", gives the red
        // colour.
        val color = if(items[4] == "1") R.color.text_color_sp else R.color.red_color_sp
        binding.balanceHistoryCost.setTextColor(color.color(balanceHistoryCost.context))

        divider.visibility = if (position == 0) { View.GONE } else { View.VISIBLE }
    }
}
