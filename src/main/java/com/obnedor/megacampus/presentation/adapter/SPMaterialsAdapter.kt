/*
 * Shows material groups as expandable rows whose children are that group's material items, using
 * the thoughtbot multi-type expandable adapter. The library calls the create and bind methods for
 * group and child rows. When a group is toggled, it calls expand() or collapse() on the group
 * holder, which turn the arrow and swap the header background. An open header and its children
 * then read as one rounded card. Child rows number items from 1 and show dividers between items. A
 * tap on an item with a non-empty link is sent, as a Bundle, to the listener given to
 * setItemListener.
 */
package com.obnedor.megacampus.presentation.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.service.model.MaterialGroup
import com.obnedor.megacampus.service.model.MaterialItem
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class SPMaterialsAdapter(groups: List<MaterialGroup>) :
    MultiTypeExpandableRecyclerViewAdapter<SPMaterialsAdapter.MaterialGroupViewHolder,
            SPMaterialsAdapter.SubItemViewHolder>(groups) {

    /**
     * Child taps go to this listener; until setItemListener is called it is null and taps do
     * nothing.
     */
    private var onItemListener: OnItemListener? = null

    inner class MaterialGroupViewHolder(itemView: View, private val adapter: SPMaterialsAdapter)
        :
        GroupViewHolder(itemView) {

        var tvGroupName: TextView = itemView.findViewById(R.id.name)
        var arrow: ImageView = itemView.findViewById(R.id.arrow)
        var rootView: LinearLayout? = itemView.findViewById(R.id.rootView)
        /**
         * Set on every bind to the header's position in the flattened list of groups and children.
         */
        var flatPosition: Int = 0

        fun setGroupTitle(group: ExpandableGroup<*>) {
            tvGroupName.text = group.title
        }

        /**
         * Called by the library when the group opens; the top-only rounded background joins the
         * header to its children, whose last row gets the bottom-rounded background.
         */
        override fun expand() {
            animateExpand()
            rootView?.context?.let {
                rootView?.background = drawable(R.drawable.bg_rounded_white_10_top, it)
            }
        }

        /**
         * When closed the header stands alone, so it goes back to the fully rounded background.
         */
        override fun collapse() {
            animateCollapse()
            rootView?.context?.let {
                rootView?.background = drawable(R.drawable.bg_rounded_12_white, it)
            }
        }

        /**
         * Turns the arrow from 360 to 180 degrees about its center over 300 ms; fillAfter keeps it
         * at 180 once the animation ends, because the view's own rotation is not changed.
         */
        private fun animateExpand() {
            val rotate = RotateAnimation(
                360f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 300
            rotate.fillAfter = true
            arrow.startAnimation(rotate)
        }

        /**
         * Reverse of animateExpand, from 180 back to 360 degrees, so the arrow ends in its resting
         * orientation.
         */
        private fun animateCollapse() {
            val rotate =
                RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = 300
            rotate.fillAfter = true
            arrow.startAnimation(rotate)
        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MaterialGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.material_group_row, parent,
            false
        )

        return MaterialGroupViewHolder(view, this)
    }

    override fun onBindGroupViewHolder(holder: MaterialGroupViewHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        holder.setGroupTitle(group)
        holder.flatPosition = flatPosition
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): SubItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.material_child_row, parent, false)

        return SubItemViewHolder(view)
    }

    override fun onBindChildViewHolder(
        holder: SubItemViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        // The cast relies on every group being a MaterialGroup, as the constructor's list type
        // requires.
        val item: MaterialGroup = group as MaterialGroup
        val itemTitle = item.items[childIndex]?.title
        holder.setCol1(itemTitle)
        // Numbering is 1-based: child index 0 shows "1", index 4 shows "5".
        holder.position?.text = (childIndex + 1).toString()
        // The first child sits directly under the header, so only the children after it show the
        // divider.
        if (childIndex == 0) {
            holder.hideDivider()
        } else {
            holder.showDivider()
        }

        // The last child gets the bottom-rounded background that closes the card; a group with one
        // item is both first and last, so that row has no divider and a rounded bottom.
        if (childIndex == item.items.size - 1) {
            holder.setLastHolderBackground()
        } else {
            holder.setHolderBackground()
        }

        // Null and empty links both count as having no link, and in either case the menu icon is
        // hidden.
        if (item.items[childIndex]?.link == null || item.items[childIndex]?.link == "") {
            holder.menuIcon?.visibility = View.GONE
        }

        // The item is read when tapped, and onGoTo fires only for a non-empty link, passed under
        // the "link" key; rows without a link ignore taps.
        holder.parent?.click {
            item.items[childIndex]?.link?.takeIf { it != "" }?.let {
                val data = Bundle()
                data.putString("link", it)

                onItemListener?.onGoTo(data)
            }
        }
    }

    /**
     * View type 2 is a group row and any other value is a child, so isChild and isGroup always
     * give opposite answers.
     */
    override fun isChild(viewType: Int): Boolean {
        return viewType != 2
    }

    override fun isGroup(viewType: Int): Boolean {
        return viewType == 2
    }

    inner class SubItemViewHolder(itemView:View) : ChildViewHolder(itemView) {

        var menuIcon : ImageView? = itemView.findViewById(R.id.menuIcon)
        var col1: TextView? = itemView.findViewById(R.id.col1)
        // Renamed getter avoids clashing with ViewHolder.getPosition()
        @get:JvmName("getPosition_2")
        var position : TextView? = itemView.findViewById(R.id.position)
        var divider : View? = itemView.findViewById(R.id.view2)
        /**
         * Child backgrounds are set on this view by setLastHolderBackground and
         * setHolderBackground.
         */
        var root : View? = itemView.rootView

        /**
         * The tappable area is col1's parent view; it is null when the layout has no col1.
         */
        val parent: View?
            get() {
                col1?.let {
                    return col1?.parent as View
                }

                return null
            }

        fun setCol1(title: String?){
            // Titles may contain HTML, which becomes styled text; a null title clears the text.
            col1?.text = if(title != null) title.htmlToSpanned() else null
        }

        fun setMenuIcon(d: Drawable?){
            try {
                if(menuIcon != null){
                    menuIcon?.setImageDrawable(d)
                }

            } catch (ex: Exception){
                // A failure while setting the drawable is reported through Crash and is not
                // rethrown.
                Crash.recordException(ex)
            }
        }

        fun hideDivider(){
            divider?.visibility = View.GONE
        }

        fun showDivider(){
            divider?.visibility = View.VISIBLE
        }

        fun setLastHolderBackground(){
            root?.context?.let {
                root?.background = drawable(R.drawable.bg_rounded_white_10_bottom, it)
            }
        }

        fun setHolderBackground(){
            root?.context?.let {
                root?.background = drawable(R.drawable.bg_white, it)
            }
        }

    }

    /**
     * Receives the Bundle built in onBindChildViewHolder for a tapped item that has a link.
     */
    interface OnItemListener {
        fun onGoTo(data: Bundle)
    }

    fun setItemListener(onItemListener: OnItemListener?) {
        this.onItemListener = onItemListener
    }
}
