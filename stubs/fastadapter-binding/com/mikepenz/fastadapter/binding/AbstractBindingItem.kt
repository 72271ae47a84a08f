/*
 * Stand-in for FastAdapter's view-binding extension (com.mikepenz:fastadapter-extensions-binding, not
 * served here; the core com.mikepenz:fastadapter is the real library): an item whose view comes from a
 * ViewBinding that the item creates, binds and unbinds.
 */
package com.mikepenz.fastadapter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem

class BindingViewHolder<Binding : ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

abstract class AbstractBindingItem<Binding : ViewBinding> : AbstractItem<BindingViewHolder<Binding>>() {

    override val layoutRes: Int get() = 0

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup? = null): Binding

    open fun bindView(binding: Binding, payloads: List<Any>) {}

    open fun unbindView(binding: Binding) {}

    override fun getViewHolder(parent: ViewGroup): BindingViewHolder<Binding> =
        BindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent))

    override fun getViewHolder(v: View): BindingViewHolder<Binding> =
        throw UnsupportedOperationException("a binding item creates its view from its binding")

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindView(holder.binding, payloads)
    }

    override fun unbindView(holder: BindingViewHolder<Binding>) {
        super.unbindView(holder)
        unbindView(holder.binding)
    }
}
