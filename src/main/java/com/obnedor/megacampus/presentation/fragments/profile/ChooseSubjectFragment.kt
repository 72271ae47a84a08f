/*
 * Fills a list of choices from the fragment's arguments and hands the title of a tapped choice to
 * the listener passed in at construction. The title text and the items both come from the
 * arguments Bundle. Nothing is loaded after onCreateView, so the arguments must be set before the
 * sheet is shown.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.obnedor.megacampus.databinding.FragmentChooseSubjectBinding
import com.obnedor.megacampus.presentation.adapter.items.ChooseItem
import com.obnedor.megacampus.presentation.adapter.models.ChooseSubjectModel
import dagger.hilt.android.AndroidEntryPoint

/** A bottom sheet listing the choices of "choose_items" under "choose_item_title"; a tap returns the chosen title to the listener it was made with (a sheet the system rebuilt has none). */
@AndroidEntryPoint
class ChooseSubjectFragment(private val listener: BottomSheetListener? = null) : Hilt_ChooseSubjectFragment() {

    /**
     * Receives only the tapped item's title string, not the whole item.
     */
    interface BottomSheetListener {
        fun chooseSubjectClick(subject: String)
    }

    /**
     * Each call inflates a new binding and builds a new adapter pair, so nothing is kept between
     * view creations.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChooseSubjectBinding.inflate(inflater, container, false)
        // Without the "choose_item_title" argument the title keeps whatever text the layout gives
        // it.
        arguments?.getString("choose_item_title")?.let { binding.title.text = it }
        // A missing argument, a value of another type or null data all give an empty list, which
        // shows an empty sheet instead of failing.
        val items = (arguments?.getSerializable("choose_items") as? ChooseSubjectModel)?.data.orEmpty()
        val itemAdapter = ItemAdapter<ChooseItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        itemAdapter.add(items.map { ChooseItem(it) })
        // With no listener the tap still closes the sheet; returning true marks the click as
        // handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            listener?.chooseSubjectClick(item.data.title)
            dismiss()
            true
        }
        binding.items.layoutManager = LinearLayoutManager(requireContext())
        binding.items.adapter = fastAdapter
        return binding.root
    }
}
