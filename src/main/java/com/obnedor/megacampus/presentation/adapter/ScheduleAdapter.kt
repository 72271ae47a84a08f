/*
 * Binds schedule entries to expandable cards in a RecyclerView. Each row's expanded state and
 * webinar-button flag live in lists indexed by adapter position, sized once from the initial item
 * list. onBindViewHolder fills the texts, styles the lesson-type badge and restores visibility
 * from those lists. The expand button's click handler in the holder flips the stored state and
 * updates visibility directly. Webinar links are opened by the adapter itself, while
 * calendar-insert Intents are handed to the EventListener, which is told whether READ_CALENDAR is
 * already granted.
 */
package com.obnedor.megacampus.presentation.adapter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.realm.RealmScheduleItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null itemsList behaves as an empty list for the item count and the size of the state lists.
 * The listener receives calendar Intents rather than the adapter launching them.
 */
class ScheduleAdapter(val context: Context, private val itemsList: List<RealmScheduleItem>?, private var listener: EventListener) : RecyclerView.Adapter<ScheduleAdapter.MyViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Resolved once on first use: true when some installed activity accepts an event-insert
     * Intent. It gates the calendar button for every row.
     */
    private val isShowCalendar by lazy {
        val intent = Intent(Intent.ACTION_INSERT)
            .setType("vnd.android.cursor.item/event")
        intent.isCanHandleIntent(context)
    }
    /**
     * Indexed by adapter position, so it relies on the list size fixed at construction; every row
     * starts collapsed.
     */
    private val expandedByPosition = MutableList(itemsList?.size ?: 0) { false }
    /**
     * Written while binding rows whose type is not 1, and read by the expand handler to decide
     * whether the webinar button may appear.
     */
    private val webBtnVisibilityByPosition = MutableList(itemsList?.size ?: 0) { false }

    /**
     * onEvent gets a ready calendar-insert Intent when READ_CALENDAR is granted;
     * onCalendarPermission gets the same Intent otherwise, so the caller can request the
     * permission before using it.
     */
    interface EventListener {
        fun onEvent(intent: Intent?, itemId: String)
        fun onCalendarPermission(intent: Intent?, itemId: String)
    }

    /**
     * One layout serves all rows; the view type from getItemViewType does not change what is
     * inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.schedule_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            val item = itemsList?.get(position)
            // Shows "start - end" when both times exist, only the start when the end is missing,
            // and an empty string otherwise; for example 09:00 and 10:30 give "09:00 - 10:30".
            holder.time?.text = if (!item?.timeStart.isNullOrEmpty() && !item?.timeEnd.isNullOrEmpty()) StringBuilder().append(item?.timeStart).append(" - ").append(item?.timeEnd)
            else if (!item?.timeStart.isNullOrEmpty()) item?.timeStart else ""
            holder.type?.run {
                text = item?.lessonTypeName
                // Runs after the text is assigned, because the badge style is chosen from that
                // text.
                setTextStyle(this)
            }
            holder.subject?.text = item?.disciplineName
            holder.teacher?.text = item?.teacherName
            // Type 1 rows show a room; other rows are treated as webinars whose HTML name replaces
            // the discipline name.
            if (item?.type == 1) {
                val room = item.room
                // A null room or the value "0" yields empty text, which later hides the room view;
                // otherwise characters up to and including space are trimmed from both ends.
                holder.room?.text = if(room == null || room == "0") ""
                                        else room.trim { it <= ' ' }
            } else {
                holder.subject?.text = item?.webName?.htmlToSpanned()
                // Webinar - сохраняем флаг видимости кнопки для данной позиции
                webBtnVisibilityByPosition[position] = !(item?.webLinkToArchive.isNullOrEmpty() && item?.webLink.isNullOrEmpty())
                holder.webinarBtn.click {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            // Prefers the live link and falls back to the archive link; if
                            // starting the activity throws, for example because no handler exists,
                            // a toast is shown instead.
                            data = Uri.parse(if (item?.webLink.isNullOrEmpty()) item?.webLinkToArchive else item?.webLink)
                        })
                    } catch (e: Exception) {
                        Toast.makeText(context, context.getString(R.string.webinar_link_NA), Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Восстанавливаем состояние раскрытия для данного item
            holder.detailContainer?.isVisible = expandedByPosition[position]
            // Показываем room, только если в нём есть текст
            holder.room?.isVisible = !holder.room?.text.isNullOrEmpty()
            // Кнопка видна только при наличии ссылки и в раскрытом состоянии
            holder.webinarBtn?.isVisible = expandedByPosition[position] && (!item?.webLink.isNullOrEmpty() || !(item?.webLinkToArchive.isNullOrEmpty()))
            // Sets the arrow angle from the stored state so a recycled holder matches the row it
            // now shows.
            holder.btnExpand?.rotation = if (expandedByPosition[position]) 0f else 180f
            // Синхронизируем иконку с актуальным item'ом
            holder.btnCalendar?.setImageDrawable(AppCompatResources.getDrawable(
                context,
                if (item?.calendar == true) R.drawable.ic_calendar_not_added else R.drawable.ic_calendar_added)
            )

            // The calendar button exists only if some app can take an event insert.
            holder.btnCalendar?.isVisible = isShowCalendar
            holder.btnCalendar.click {
                // Clicks do nothing unless the item's calendar flag is true; the permission check
                // then decides which listener method receives the Intent.
                if (item?.calendar == true) {
                    if (hasCalendarPermission()) {
                        listener.onEvent(getCalendarIntent(holder, item), item.id)
                    } else {
                        listener.onCalendarPermission(getCalendarIntent(holder, item), item.id)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is passed to Crash.recordException, and the row stays
            // partly bound instead of crashing the list.
            Crash.recordException(e)
        }
    }

    /**
     * Chooses one of four background and text-colour pairs from the trimmed lesson-type text: the
     * red badge for assessment types, green for practical work, purple for webinar and video
     * types, and light gray for anything unlisted, including empty text.
     */
    private fun setTextStyle(type: TextView) {
        val typeString = type.text.trim() // 4 цвета от красного к серому
        when (typeString) {
            "Экзамен", "Экзамен (устно)", "Пересдача", "ГЭК", "Зачет (устно)", "Защита курсовой работы", "ИМ(экз)", "ИМ(зач)", "ИМ(зачет с оценкой)",
            "ИМ", "КИМ", "КИМ (зачет)", "КИМ (зачёт)", "КИМ (экзамен)", "КИМ(зачет с оценкой)", "Переаттестация", "Кандидатский экзамен", "Электрон. итог. мероприят", "Электронное тестирование", "Зачет с оценкой (устно)",
            "Экзамен квалификационный", "Экзамен по модулю" -> setBackgroundAndColor(type, drawable(R.drawable.bg_rounded_red_4, context), color(R.color.white, context))
            "Практическое занятие", "Индивид. практ. занятие", "Индивид. теор. занятие", "Тест",
            "Самостоятельный практикум", "Мастер класс", "Контрольная работа", "Лабораторный практикум",
            "Практикум по реш.задач", "Ситуационный практикум", "Курсовое проектирование", "Лабораторная работа" -> setBackgroundAndColor(type, drawable(R.drawable.bg_rounded_green_4, context), color(R.color.practice_text, context))
            "Вебинар", "Вебинар MBA", "Вебинар ЗОсДОТ", "Видеоконсультация", "Видеолекция" -> setBackgroundAndColor(type, drawable(R.drawable.bg_rounded_purple_4, context), color(R.color.webinar_text, context))
            else -> setBackgroundAndColor(type, drawable(R.drawable.bg_light_gray_rounded_4, context), color(R.color.text_color_sp, context))
        }
    }

    private fun setBackgroundAndColor(textView: TextView, drawable: Drawable?, color: Int) {
        textView.background = drawable
        textView.setTextColor(color)
    }

    /**
     * Begin and end times come from getTime applied to the item's date joined with its start or
     * end time. Title and description both use the lesson type name, and the location is whatever
     * text the holder's room view currently shows.
     */
    private fun getCalendarIntent(holder: MyViewHolder, rsi: RealmScheduleItem): Intent {
        return Intent(Intent.ACTION_INSERT)
                   .setType("vnd.android.cursor.item/event")
                   .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, getTime(rsi.date + rsi.timeStart))
                   .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, getTime(rsi.date + rsi.timeEnd))
                   .putExtra(CalendarContract.Events.TITLE, rsi.lessonTypeName)
                   .putExtra(CalendarContract.Events.DESCRIPTION, rsi.lessonTypeName)
                   .putExtra(CalendarContract.Events.EVENT_LOCATION, holder.room?.text)
                   .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                   .putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE)
    }

    /**
     * Returns the item's type, or 0 when the position is out of range or the item is null.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemsList?.getOrNull(position)
        return item?.type ?: 0
    }

    override fun getItemCount(): Int {
        return itemsList?.size ?: 0
    }

    /**
     * Looks up the optional views once per holder. The click handler in init uses the holder's
     * current adapter position to index the adapter's state lists.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var time: TextView? = itemView.findViewById(R.id.time)
        var type: TextView? = itemView.findViewById(R.id.type)
        var subject: TextView? = itemView.findViewById(R.id.title)
        var teacher: TextView? = itemView.findViewById(R.id.teacherName)
        var room: TextView? = itemView.findViewById(R.id.room)
        var btnExpand: ImageView? = itemView.findViewById(R.id.btnExpand)
        var btnCalendar: ImageView? = itemView.findViewById(R.id.btnCalendar)
        var detailContainer: LinearLayout? = itemView.findViewById(R.id.detailContainer)
        var webinarBtn: MaterialButton? = itemView.findViewById(R.id.webinarBtn)
        init {
            btnExpand.click {
                val position = absoluteAdapterPosition
                val isCurrentlyExpanded = expandedByPosition[position] ?: true
                val newExpanded = !isCurrentlyExpanded
                expandedByPosition[position] = newExpanded
                
                // Анимация для btnExpand
                btnExpand?.let { animateExpand(newExpanded, it) }
                
                // Управление видимостью detailContainer
                detailContainer?.isVisible = newExpanded
                
                // Кнопка вебинара видна только при раскрытом состоянии И если есть ссылка
                val hasWebinarLink = webBtnVisibilityByPosition[position] ?: false
                webinarBtn?.isVisible = newExpanded && hasWebinarLink
                
                val roomText = room?.text?.toString() ?: ""
                // Пустой room занимает место, но не виден; иначе видимость зависит от раскрытия
                room?.visibility = when {
                    roomText.isEmpty() -> View.INVISIBLE
                    newExpanded -> View.VISIBLE
                    else -> View.GONE
                }
                // The calendar button is shown only when the row is expanded and an insert handler
                // exists.
                btnCalendar?.isVisible = newExpanded && isShowCalendar
            }
        }
    }

    /**
     * Checks only read access; the result selects which listener callback is used.
     */
    private fun hasCalendarPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when the package manager resolves an activity for this Intent.
     */
    private fun Intent.isCanHandleIntent(context: Context): Boolean = resolveActivity(context.packageManager) != null

    /**
     * Returns epoch milliseconds for a date followed by a time, or 0 when neither pattern parses.
     * The dd-MM-yyyy pattern is tried first, and yyyy-MM-dd is tried only if the first one throws
     * ParseException. Both use the device's default locale and time zone.
     */
    private fun getTime(dateTime: String): Long {
        var millis: Long = 0
        val format = "dd-MM-yyyyHH:mm"
        try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            // Дата - первые 10 символов (у вебинара за ней идёт время), время занятия - последние 5; расписание хранит yyyy-MM-dd
            val value = dateTime.take(10) + dateTime.takeLast(5)
            val dateObject = try { sdf.parse(value) } catch (e: ParseException) { SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.getDefault()).parse(value) }
            millis = dateObject?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return millis
    }

    /**
     * Rotates the view about its centre over 300 ms: expanding goes from 360 to 180 degrees and
     * collapsing from 180 to 360. fillAfter keeps the final angle after the animation ends.
     */
    private fun animateExpand(isExpand: Boolean, view: View) {
        val fromDegrees = if (isExpand) 360.0f else 180.0f
        val toDegrees = if (isExpand) 180.0f else 360.0f
        val rotate = RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        rotate.duration = 300
        rotate.fillAfter = true
        view.startAnimation(rotate)
    }
}
