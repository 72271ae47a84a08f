/*
 * Shows a list of teachers in a RecyclerView, one teacher_row per entry with the name as text and
 * the photo loaded by Picasso. The constructor list is stored in the `list` property, with null
 * replaced by an empty list. Binding styles the first and last rows differently: the first row
 * hides its divider and the last row gets the rounded-bottom background.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.TeacherInfo

class SPTeachersAdapter(list: List<TeacherInfo>?, var inflater: LayoutInflater, private val context: Context, var auth: PrefsProvider) : RecyclerView.Adapter<SPTeachersAdapter.TeacherHolder>() {
    var list: List<TeacherInfo>? = null
    inner class TeacherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var holder: View? = null
        var name: TextView = itemView.findViewById(R.id.name)
        var photo: ImageView = itemView.findViewById(R.id.photo)
        var divider: View = itemView.findViewById(R.id.divider)
        var rootView: ConstraintLayout = itemView.findViewById(R.id.rootView)
    }
    init {
        // A null argument becomes an empty ArrayList, so the adapter reports zero items instead of
        // failing.
        this.list = list ?: ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherHolder {
        val view: View = inflater.inflate(R.layout.teacher_row, parent, false)
        return TeacherHolder(view)
    }

    override fun onBindViewHolder(holder: TeacherHolder, position: Int) {
        // getOrNull makes an out-of-range position bind nothing instead of throwing.
        list?.getOrNull(position)?.let {
            holder.name.text=it.fio
            // Only position 0 hides the divider, so with three teachers the rows at positions 1
            // and 2 show it.
            holder.divider.visibility = if (position == 0) { View.GONE } else { View.VISIBLE }
            // The background is set on every bind because holders are recycled. With three
            // teachers, position 2 gets the rounded-bottom drawable and positions 0 and 1 get
            // plain white.
            holder.rootView.background = if (position == list?.size?.minus(1)) { R.drawable.bg_rounded_white_10_bottom.drawable(context) } else { R.drawable.bg_white.drawable(context) }
            Picasso.get().load(it.photo)?.into(holder.photo)
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
