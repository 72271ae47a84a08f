/*
 * Shows one study event as a single card: getItemCount is fixed at 1, and binding reads the event
 * property, never the position. Binding fills the title and a date range. The max grade comes from
 * the first non-empty of three sources. The action button's text depends on status, isVKR and
 * type. A training URL is also stored on the holder. Button taps go to the listener set with
 * setOnButtonClickedListener, which receives the adapter's current event.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.StudyEvent
import java.text.SimpleDateFormat
import java.util.Locale

class SPPracticumsAdapter(
    var event: StudyEvent,
    var inflater: LayoutInflater,
    private val context: Context,
    var auth: PrefsProvider,
    val isVKR: Boolean
) : RecyclerView.Adapter<SPPracticumsAdapter.EventHolder>() {

    inner class EventHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleLabel: TextView = itemView.findViewById(R.id.title)
        var title: TextView = itemView.findViewById(R.id.titleValue)
        var date: TextView = itemView.findViewById(R.id.dateValue)
        var maxGrade: TextView = itemView.findViewById(R.id.maxGradeValue)
        var actionButton: Button = itemView.findViewById(R.id.action_button)

        var holder: View? = null
        var url: String = ""

        /**
         * The listener is read at tap time, not when the holder is built, so a listener set after
         * creation still receives the event.
         */
        init {
            actionButton.click {
                mLButtonClicked?.onButtonClickedListener(event)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val view = inflater.inflate(R.layout.practicum_row, parent, false)
        return EventHolder(view)
    }

    private var mLButtonClicked: ButtonClickedListener? = null

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        // Destructuring goes by position: each name takes the StudyEvent component at its place
        // and underscores skip components, so reordering the model's properties changes what these
        // names hold.
        val (id, _, title, _, _, date_start, date_end, maxgrade, _, _, type, _, _, studentGrade, status,
            bestAssessment, assesmentView, details, version, _, _, subMode) =
            event
        // Start and end are parsed as yyyy-MM-dd HH:mm:ss and shown as two dd.MM.yyyy dates joined
        // by an em dash; if either cannot be parsed, the field shows a single dash.
        val date_parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date_str = ""
        try {
            val DateSt = date_parser.parse(date_start)
            val DateEn = date_parser.parse(date_end)

            date_str = SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault()
            ).format(
                DateSt
            ).toString() + "—" + SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault()
            ).format(DateEn)
                .toString()
            holder.date.text = date_str
        } catch (ex: Throwable) {
            holder.date.text = "—"
        }

        // Type "1" replaces the title label with the name string; other types keep the layout's
        // label.
        if (type == "1") {
            holder.titleLabel.text = context.getString(R.string.str_name)
        }
        holder.title.text = title

        // Fallback order is details.maxScore, then the student grade's maxgrade, then the event's
        // own maxgrade, which is shown even when empty.
        if (details.maxScore.isNotEmpty()) {
            holder.maxGrade.text = details.maxScore
        } else if (studentGrade.maxgrade.isNotEmpty()) {
            holder.maxGrade.text = studentGrade.maxgrade
        } else {
            holder.maxGrade.text = maxgrade
        }
        // Stays 0 when totalScore is empty and becomes null when totalScore is not a number.
        var grade: Int? = 0
        try {
            if (bestAssessment.totalScore.isNotEmpty()) {
                grade = bestAssessment.totalScore.toIntOrNull()
            }
        } catch (ex: Exception) {
            Crash.recordException(ex)
        }

        when {
            // A status other than 1 shows the retake request text unless isVKR is set; because
            // this branch is checked first, it overrides the type-based texts.
            status != 1 && !isVKR -> holder.actionButton.setText(R.string.askForRetake)

            // Types "4" and "1" each have their own button text; any other type gets the practicum
            // text.
            type == "4" -> holder.actionButton.text = "Перейти к курсовой работе"
            type == "1" -> holder.actionButton.text = "Перейти к мероприятию"
            else -> holder.actionButton.text = "Перейти к практикуму"
        }

        // Built by plain concatenation with learningMode fixed at 3; the token and student id come
        // from the prefs provider, and the event values come from the destructured fields.
        holder.url = AppConfig.apiURL.toString() +
                "training_v2/index?token=" + auth.token +
                "&groupDisciplineVersionId=" + version.groupDisciplineVersionId +
                "&learningMode=3&eventId=" +
                id +
                "&studentId=" + auth.getUserGroupProperty("studentId") +
                "&userAssessmentViewId=" +
                assesmentView +
                "&subMode=" + subMode
    }

    /**
     * Splits on single spaces, drops trailing empty pieces and joins the rest with newlines, so "A
     * B C" becomes three lines.
     */
    private fun splitFIO(fio: String): String {
        if (fio.split(" ").isNotEmpty()) {
            return fio.split(" ").dropLastWhile { it.isEmpty() }.joinToString("\n")
        } else {
            return listOf<String>().joinToString("\n")
        }
    }

    /**
     * Always exactly one row, for the single event.
     */
    override fun getItemCount(): Int {
        return 1
    }

    fun setOnButtonClickedListener(listener: ButtonClickedListener?) {
        mLButtonClicked = listener
    }

    interface ButtonClickedListener {
        fun onButtonClickedListener(event: StudyEvent?)
    }
}
