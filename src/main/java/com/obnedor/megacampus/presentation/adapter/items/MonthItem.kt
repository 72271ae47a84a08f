/*
 * Renders one month as a titled calendar whose selectable range is limited to that month. The
 * title comes from a string array indexed by dateStart's month, and the calendar bounds run from
 * dateStart to the last day of that month. Three decorators split the day styling: the chosen day
 * gets white text on a black rounded background, today gets red text when it is not chosen, and
 * today gets a red rounded background when it is chosen.
 */
package com.obnedor.megacampus.presentation.adapter.items

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.databinding.ItemMonthBinding

class MonthItem(
    private val dateStart: CalendarDay, val chosenDate: CalendarDay,
) : AbstractBindingItem<ItemMonthBinding>() {
    override val type: Int
        get() = 55578687

    override fun bindView(binding: ItemMonthBinding, payloads: List<Any>) {
        // The month field of dateStart indexes months_array directly, so the array order must
        // follow CalendarDay's month numbering.
        binding.title.text =
            binding.rootView.context.resources.getTextArray(R.array.months_array)[dateStart.month]
        binding.calendar.apply {
            // With the top bar hidden, the title view is the only month label.
            setTopbarVisible(false)
            // getActualMaximum gives the month's real length, for example 29 for a leap-year
            // February, so dateEnd is that month's last day.
            val lastDay = dateStart.calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            val dateEnd: CalendarDay = CalendarDay.from(dateStart.year, dateStart.month, lastDay)
            // state() may return null, so the bounds are set only when it exists; changes made
            // through edit() take effect on commit().
            state()?.edit()?.setMinimumDate(dateStart)?.setMaximumDate(dateEnd)?.commit()
            addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    return chosenDate == day
                }

                override fun decorate(view: DayViewFacade) {
                    view.addSpan(
                        ForegroundColorSpan(R.color.white.color(rootView.context))
                    )
                    ContextCompat.getDrawable(
                        rootView.context, R.drawable.bg_rounded_black
                    )?.let { view.setBackgroundDrawable(it) }
                }
            })
            addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    return CalendarDay.today() == day && chosenDate != day
                }

                override fun decorate(view: DayViewFacade) {
                    view.addSpan(
                        ForegroundColorSpan(
                            R.color.red_color_sp.color(
                                rootView.context
                            )
                        )
                    )
                }
            })
            // When today is the chosen day, it matches both this decorator and the first one, so
            // both apply to it; this one adds the red rounded background.
            addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    return CalendarDay.today() == day && chosenDate == day
                }

                override fun decorate(view: DayViewFacade) {
                    R.drawable.bg_rounded_red_8.drawable(rootView.context)
                        ?.let { view.setBackgroundDrawable(it) }
                }
            })
        }
    }

    override fun unbindView(binding: ItemMonthBinding) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemMonthBinding {
        return ItemMonthBinding.inflate(inflater, parent, false)
    }
}
