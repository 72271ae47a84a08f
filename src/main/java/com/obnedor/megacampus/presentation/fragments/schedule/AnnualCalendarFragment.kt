/*
 * Shows a twelve-month calendar for one year inside a bottom-sheet dialog and hands the tapped
 * date back to the listener supplied at construction. When the dialog is shown, the sheet is
 * stretched to full height and opened just below the action bar. The view model's year LiveData
 * drives everything: each emitted value rebuilds the twelve month items, reattaches the date
 * handlers, updates the title and shows or hides the arrows. The arrow clicks only change that
 * year, and tapping a date forwards it and closes the dialog.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.presentation.adapter.AdapterBindingComponents
import com.obnedor.megacampus.core.presentation.adapter.BindableFastAdapter
import com.obnedor.megacampus.databinding.FragmentAnnualCalendarBinding
import com.obnedor.megacampus.databinding.ItemMonthBinding
import com.obnedor.megacampus.presentation.adapter.items.MonthItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnnualCalendarFragment(
    val listener: BottomSheetListener
) : Hilt_AnnualCalendarFragment() {
    companion object {
        const val TAG = "AnnualCalendarBottomSheet"
    }

    /**
     * Receives the single date picked in any month; it is called before the dialog is dismissed.
     */
    interface BottomSheetListener {
        fun dateClick(date: CalendarDay)
    }

    var binding: FragmentAnnualCalendarBinding? = null
    val vm by viewModels<AnnualCalendarViewModel>()
    /**
     * The first adapter holds the month items and the second is the one set on the list;
     * setCalendar changes the first and then refreshes the second.
     */
    private var adapter: Pair<ItemAdapter<AbstractBindingItem<*>>, BindableFastAdapter<AbstractBindingItem<*>>>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setDimAmount(0.4f)

        dialog.setOnShowListener {
            // The sheet's container is looked up only once the dialog is showing, so that its
            // height and behaviour can be changed.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.apply {
                setBackgroundResource(android.R.color.transparent)

                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                setLayoutParams(layoutParams)

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.apply {
                    // Fit-to-contents is switched off so that the expanded offset below takes
                    // effect.
                    isFitToContents = false
                    val typedValue = TypedValue()
                    if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                        // This applies only if the theme resolves actionBarSize; otherwise the
                        // default offset stays.
                        expandedOffset = TypedValue.complexToDimensionPixelSize(typedValue.data, this@AnnualCalendarFragment.resources.displayMetrics)
                    }
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAnnualCalendarBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AdapterBindingComponents().adapters
        binding?.months?.adapter = adapter?.second

        onListeners()
        onObservers()
    }

    private fun onObservers() {
        vm.year.observe(this) {
            setCalendar(it)
            onBindAdapterItems()

            binding?.apply {
                year.text = it.toString()
                // Navigation is limited to one year before and after the current one
                arrowLeft.isGone = (it == vm.currentYear - 1)
                arrowRight.isGone = (it == vm.currentYear + 1)
            }
        }
    }

    private fun setCalendar(year: Int) = adapter?.apply {
        first.clear()
        (1..12).forEach { month ->
            first.add(MonthItem(CalendarDay.from(year, month - 1, 1), vm.chosenDate))
        }
        second.notifyDataSetChanged()
    }

    private fun onBindAdapterItems() = adapter?.second?.bind { viewHolder, item ->
        when {
            viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemMonthBinding -> {
                when (item) {
                    is MonthItem -> {
                        (viewHolder.binding as? ItemMonthBinding)?.apply {
                            // A date tap in any month calls the listener and then closes the
                            // sheet.
                            calendar.setOnDateChangedListener { _, date, _ ->
                                listener.dateClick(date)
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onListeners() {
        binding?.apply {
            arrowLeft.click { vm.decreaseYear() }
            arrowRight.click { vm.increaseYear() }
        }
    }
}
