/*
 * Builds one row per entry of fields and reads each value from UserInfoData by reflection on the
 * field with that name. labels must be at least as long as fields, because the row count comes
 * from fields alone. Only rows whose field is "phone" or "email" show the edit control and react
 * to taps.
 */
package com.obnedor.megacampus.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.pay.domain.models.lms.UserInfoData

/** Rows of the personal data: `labels[i]` beside the value of field `fields[i]`; phone and e-mail rows open their editor. */
class PersonalDataAdapter(
    private val data: UserInfoData,
    private val labels: Array<String>,
    private val fields: Array<String>,
    private val editListener: (Int) -> Unit
) : RecyclerView.Adapter<PersonalDataAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.personal_data_row, parent, false))

    override fun getItemCount() = fields.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.label.text = labels[position]
        // Finds the declared field by name and makes it readable. A name with no matching field
        // throws NoSuchFieldException. A null value shows as empty text; for example, a null phone
        // displays "".
        holder.value.text = UserInfoData::class.java.getDeclaredField(fields[position])
            .apply { isAccessible = true }.get(data)?.toString().orEmpty()
        val editable = fields[position] == "phone" || fields[position] == "email"
        holder.edit.visibility = if (editable) View.VISIBLE else View.GONE
        // The listener receives the row position, which the caller uses to index the same labels
        // and fields arrays.
        if (editable) holder.itemView.click { editListener(position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.label)
        val value: TextView = view.findViewById(R.id.value)
        val edit: View = view.findViewById(R.id.edit)
    }
}
