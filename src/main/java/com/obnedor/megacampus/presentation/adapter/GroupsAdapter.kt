/*
 * Shows each group of a nullable list as a row with its name and a check mark on the checked
 * group. Tapping an unchecked row makes it the only checked group, saves its id through
 * PrefsProvider, redraws the list and then notifies the listener set by setGroupChangedListener. A
 * null list produces zero rows.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel.UserGroupInfoModel

/** The user's groups in the profile; choosing one makes it the current group. */
class GroupsAdapter(
    private val groups: List<UserGroupInfoModel>?,
    private val inflater: LayoutInflater,
    private val context: Context,
    private val prefs: PrefsProvider
) : RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {

    fun interface GroupChangedListener {
        fun onGroupChanged(group: UserGroupInfoModel)
    }

    private var listener: GroupChangedListener? = null

    fun setGroupChangedListener(listener: GroupChangedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflater.inflate(R.layout.group_item, parent, false))

    override fun getItemCount() = groups?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = groups?.get(position) ?: return
        holder.title.text = group.groupName
        // isInvisible keeps the icon's space, so titles stay aligned whether or not a row is
        // checked.
        holder.checkIcon.isInvisible = !group.isChecked
        holder.itemView.click {
            // Tapping the group that is already checked does nothing: no save, no redraw and no
            // callback.
            if (group.isChecked) return@click
            // Compares by identity, so only the tapped instance ends up checked, even when another
            // group is equal to it by value.
            groups.forEach { it.isChecked = it === group }
            // A null groupId is stored as an empty string.
            prefs.setUserGroup(group.groupId ?: "")
            // Redraws every row because the previously checked row, wherever it is, must lose its
            // check mark.
            notifyDataSetChanged()
            listener?.onGroupChanged(group)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val checkIcon: ImageView = view.findViewById(R.id.check_icon)
    }
}
