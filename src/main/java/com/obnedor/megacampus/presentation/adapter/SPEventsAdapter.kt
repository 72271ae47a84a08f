/*
 * Binds one StudyEvent into a single-row RecyclerView list (getItemCount always returns 1) built
 * from the item_test layout. onBindViewHolder formats the event's date range, attempt count and
 * time limit. It derives a pass threshold of half the max score and compares it with the total
 * score and the allowed flag. That choice sets the action button's label or hides it, and decides
 * whether the best-attempt block is shown. Taps on the action and result buttons go to the
 * listener given to setOnButtonClickedListener, together with the event, eventIndex and a flag
 * that tells the two buttons apart.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.StudyEvent
import java.text.SimpleDateFormat
import java.util.Locale

class SPEventsAdapter(
    var event: StudyEvent?,
    var learningMode: String,
    var inflater: LayoutInflater,
    private val context: Context,
    var auth: PrefsProvider,
    val isVKR: Boolean
) : RecyclerView.Adapter<SPEventsAdapter.EventHolder>() {

    private var buttonClickedListener: ButtonClickedListener? = null
    /**
     * Passed unchanged to the listener; the adapter never assigns it, so the owner must set it.
     */
    var eventIndex = 0
    /**
     * Adapter-level expanded state: each bind copies it into the holder and uses it to decide
     * whether the best-try values start hidden.
     */
    private var isOpened = false
    private var actionDescriptionVisibility: Int = View.VISIBLE

    inner class EventHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.titleValue)
        var date: TextView = itemView.findViewById(R.id.dateValue)
        var maxGrade: TextView = itemView.findViewById(R.id.maxGradeValue)
        var questionsCount: TextView = itemView.findViewById(R.id.questionsCountValue)
        var triesCount: TextView = itemView.findViewById(R.id.triesCountValue)
        var maxTime: TextView = itemView.findViewById(R.id.maxTimeValue)
        var bestTryHolder: Group = itemView.findViewById(R.id.bestTryHolder)
        var bestTryValues: Group = itemView.findViewById(R.id.bestTryValues)
        var bestTryArrow: ImageView = itemView.findViewById(R.id.arrow)
        var tryDate: TextView = itemView.findViewById(R.id.tryDateValue)
        var tryTime: TextView = itemView.findViewById(R.id.tryTimeValue)
        var tryDuration: TextView = itemView.findViewById(R.id.tryDurationValue)
        var tryGrade: TextView = itemView.findViewById(R.id.tryGradeValue)
        var tryQuestionsCount: TextView = itemView.findViewById(R.id.tryQuestionsCountValue)
        var actionButton: Button = itemView.findViewById(R.id.action_button)
        var resultOKButton: Button? = itemView.findViewById(R.id.resultOK)
        /**
         * Per-holder toggle flipped by the arrow; a rebind overwrites it from the adapter flag.
         */
        var isOpened = false
        var actionDescription: TextView = itemView.findViewById(R.id.actionDescription)
        var holder: View? = null
        var isAllowed = false
        var midtermTestAlert: TextView = itemView.findViewById(R.id.midtermTestAlert)

        init {
            // The false flag tells the listener the main action button was tapped rather than the
            // result button.
            actionButton.click {
                if (buttonClickedListener != null) {
                    buttonClickedListener!!.onButtonClickedListener(event, eventIndex, false)
                }
            }
            // resultOK is nullable because the layout may not contain it; the true flag marks this
            // button.
            resultOKButton?.click {
                if (buttonClickedListener != null) {
                    buttonClickedListener!!.onButtonClickedListener(event, eventIndex, true)
                }
            }
            // Flips visibility of the best-try values first, then rotates the arrow to match the
            // new state.
            bestTryArrow.click {
                isOpened = !isOpened
                bestTryValues.isGone = !isOpened
                if (isOpened) {
                    expand()
                } else {
                    collapse()
                }
            }
        }

        private fun expand() {
            bestTryArrow.isVisible = true
            animateExpand()
        }

        private fun collapse() {
            bestTryArrow.isVisible = true
            animateCollapse()
        }

        /**
         * Turns the arrow from 360° to 180° around its centre in 300 ms; fillAfter keeps the final
         * angle after the animation ends.
         */
        private fun animateExpand() {
            val rotate: RotateAnimation = RotateAnimation(
                360f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 300
            rotate.fillAfter = true
            bestTryArrow.startAnimation(rotate)
        }

        /**
         * Mirror of animateExpand, from 180° back to 360°, so alternating taps leave the arrow
         * pointing in opposite directions.
         */
        private fun animateCollapse() {
            val rotate: RotateAnimation = RotateAnimation(
                180f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 300
            rotate.fillAfter = true
            bestTryArrow.startAnimation(rotate)
        }
    }

    /**
     * Takes effect only at the next bind. It controls both the description's visibility and which
     * label the action button gets.
     */
    fun setActionDescriptionVisibility(visibility: Boolean) {
        actionDescriptionVisibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val view = inflater.inflate(R.layout.item_test, parent, false)
        return EventHolder(view)
    }

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        // With a null event nothing is bound, and the row keeps the layout's default texts.
        event?.let {event ->

            val (_, _, event_name, _, _, event_start, event_end, _, _, event_description, _, event_attempt, _, event_current_attempt, event_allowed, event_assessment, _, event_settings, _, _, _, _, event_identification, is_midterm_test) = event

            event_name.toString()

            holder.isOpened = isOpened

            // Parses server timestamps such as "2024-03-01 09:00:00". Any failure, including a
            // null start or end, is caught below and the date shows a dash.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            try {
                val date_start = dateFormat.parse(event_start)
                val date_end = dateFormat.parse(event_end)

                val fullDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date_start) +
                    "—" + SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date_end)

                holder.date.text = fullDate

            } catch (e: Throwable) {
                holder.date.text = "—"
            }

            holder.triesCount.text = "${event_attempt}/${event_settings.attemptLimit}"

            val duration = event_settings.attemptDuration

            // Splits a limit given in seconds; for example 3725 gives hours 1, minutes 2, seconds
            // 5, shown as "01:02:05".
            val seconds = duration.toInt() % 60
            val minutes = duration.toInt() % 3600 / 60
            val hours = duration.toInt() / 3600

            val formattedDuration = String.format("%02d:%02d:%02d", hours, minutes, seconds)

            holder.title.text = event_description
            holder.title.isGone = event_description.isBlank()
            // Midterm tests show a not-provided text instead of a max score.
            holder.maxGrade.text = when (is_midterm_test) {
                true -> context.getString(R.string.not_provided_single)
                else -> event_settings.maxScore
            }
            holder.maxTime.text = formattedDuration
            holder.questionsCount.text = event_settings.questionsCount
            holder.isAllowed = event_allowed == 1
            holder.actionDescription.visibility = actionDescriptionVisibility
            holder.midtermTestAlert.isVisible = is_midterm_test

            // An empty score counts as 0. A decimal such as "42.5" fails toInt and is truncated
            // through toFloat to 42.
            val totalScore: Int = try {
                if (event_assessment.totalScore.isNotEmpty()) {
                    event_assessment.totalScore.toInt()
                } else {
                    0
                }
            } catch (e: NumberFormatException) {
                event_assessment.totalScore.toFloat().toInt()
            } catch (e: Exception) {
                Crash.recordException(e)
                0
            }

            // The threshold is half the integer max score, for example "100" gives 50 and "25"
            // gives 12; a non-integer max score falls back to 50.
            val half: Int = try {
                event_settings.maxScore.toInt() / 2
            } catch (e: Exception) {
                50
            }

            // The result button is only hidden here, never shown again: it stays hidden when the
            // score is below half, the threshold is 0, or the attempt is not allowed.
            if (totalScore < half || half == 0 || event_allowed == 0)
                holder.resultOKButton?.isVisible = false

            when {
                // && binds tighter than ||, so isVKR alone picks this branch. Otherwise the event
                // must be both allowed and need identification. The label is the identification
                // text while the description is visible, else the start-testing text.
                event_allowed == 1 && event_identification || isVKR -> {
                    holder.actionButton.text = context.getString(
                        when (actionDescriptionVisibility) {
                            View.VISIBLE -> R.string.identification
                            else -> R.string.startTesting
                        }
                    )
                }

                // A failing score offers a retake request, and the description is hidden.
                totalScore < half -> {
                    holder.actionButton.setText(R.string.askForRetake)
                    holder.actionDescription.isVisible = false
                }

                else -> {
                    // A passing score with no identification step leaves nothing to start, so the
                    // button and its description are hidden.
                    holder.actionButton.isVisible = false
                    holder.actionDescription.isVisible = false
                }
            }

            // Matches when half is at least 1 and totalScore has reached it; for example, max 20
            // gives half 10, and a score of 12 shows the block.
            when (half) {
                in 1..totalScore -> {

                    holder.bestTryHolder.visibility = View.VISIBLE

                    try {
                        // The attempt time uses the same server format; a parse failure shows
                        // dashes for both the date and the time.
                        val date_try = dateFormat.parse(event_current_attempt.time)
                        holder.tryDate.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date_try)
                        holder.tryTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date_try)
                    } catch (e: Throwable) {
                        holder.tryDate.text = "—"
                        holder.tryTime.text = "—"
                    }

                    // A non-numeric attempt duration counts as 0 and shows "00:00:00".
                    val result_duration = event_assessment.attemptDuration.toIntOrNull() ?: 0

                    val result_seconds = result_duration % 60
                    val result_minutes = result_duration % 3600 / 60
                    val result_hours = result_duration / 3600

                    val formattedResultDuration = String.format("%02d:%02d:%02d", result_hours, result_minutes, result_seconds)
                    holder.tryDuration.text = formattedResultDuration
                    // Midterm tests hide the grade. An empty grade shows a hyphen.
                    holder.tryGrade.text =
                        if (is_midterm_test)
                            context.getString(R.string.not_provided)
                        else
                            event_current_attempt.grade.ifEmpty { context.getString(R.string.hyphen) }
                    holder.tryQuestionsCount.text = "${event_assessment.correctModels}/${event_settings.questionsCount}"

                }

                else -> {
                    holder.bestTryHolder.visibility = View.GONE
                    holder.bestTryValues.visibility = View.GONE
                }

            }
            // Uses the adapter-level flag, not the holder's toggle, so a rebind hides the values
            // again unless that flag is set. The values also stay hidden whenever the best-try
            // block is not shown.
            holder.bestTryValues.isGone = !isOpened || half !in 1..totalScore
        }
    }

    override fun getItemCount(): Int {
        // The list always holds exactly one row, for the single event.
        return 1
    }

    fun setOnButtonClickedListener(listener: ButtonClickedListener?) {
        buttonClickedListener = listener
    }

    /**
     * index is eventIndex, and bResultOkClicked is true only for the result button.
     */
    interface ButtonClickedListener {
        fun onButtonClickedListener(event: StudyEvent?, index: Int, bResultOkClicked: Boolean)
    }
}
