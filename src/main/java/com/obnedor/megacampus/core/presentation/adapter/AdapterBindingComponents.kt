/*
 * Builds an ItemAdapter and a BindableFastAdapter that holds it at index 0, so items placed in the
 * first are shown through the second.
 */
package com.obnedor.megacampus.core.presentation.adapter

import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlin.Pair

class AdapterBindingComponents {
    val adapters: Pair<ItemAdapter<AbstractBindingItem<*>>, BindableFastAdapter<AbstractBindingItem<*>>>
        /**
         * Every read builds a new pair, so read it once and keep the result if both halves must
         * stay linked.
         */
        @JvmName("adaptersPair") get() = getAdapters<AbstractBindingItem<*>>()

    fun <T : AbstractBindingItem<*>> getAdapters(): Pair<ItemAdapter<AbstractBindingItem<*>>, BindableFastAdapter<AbstractBindingItem<*>>> {
        val itemAdapter = ItemAdapter<AbstractBindingItem<*>>()
        val fastAdapter = BindableFastAdapter<AbstractBindingItem<*>>()
        fastAdapter.addAdapter(0, itemAdapter)
        return Pair(itemAdapter, fastAdapter)
    }
}
