/*
 * Shows semesters as expandable groups whose rows are study items, in one of two modes picked by
 * the constructor's view type: 2 shows a record-book layout with coloured results and a details
 * popup, and any other value shows a study-plan layout whose rows can open discipline materials.
 * The current semester number is found once at construction, and both group status labels and
 * material access compare against it. Group binding sets titles and status, and child binding
 * fills three columns, picks row shape by position and attaches click handlers. Expand state can
 * be replayed from PrefsProvider through restoreAdapterState, and taps are reported through
 * ExpandListener and OnItemListener.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.ifNullOrEmpty
import com.obnedor.megacampus.core.extensions.formatDateToDots
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.presentation.ui.actions.IPopup
import com.obnedor.megacampus.service.model.Semester
import com.obnedor.megacampus.service.model.StudyItem
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

import kotlin.math.roundToInt

class SemesterAdapter(
    ctx: Context,
    private val popup: IPopup,
    viewType: Int,
    sems: List<Semester>,
    var prefs: PrefsProvider
) : MultiTypeExpandableRecyclerViewAdapter<SemesterAdapter.SemesterViewHolder, SemesterAdapter.SubItemViewHolder>(sems) {

    /**
     * Both listeners stay null until their setters run, and every call through them is null-safe,
     * so an unset listener silently drops the event.
     */
    private var expandListener: ExpandListener? = null
    private var onItemListener: OnItemListener? = null
    /**
     * Holds at most one details popup at a time, so a new one can dismiss the previous one first.
     */
    private var popupWindow: PopupWindow? = null
    private val childviewType: Int = viewType

    /**
     * Mode 2 inflates the record-book row and any other mode inflates the study-plan row, and this
     * is read each time a child holder is created.
     */
    private val rowLayout: Int
        get() = if (childviewType == 2) {
            R.layout.zachetka_child_row
        } else {
            R.layout.studyplan_child_row
        }
    var currSemesterNumber: Int = -1
    private val context: Context = ctx

    /**
     * Computed once from the initial list, so later changes to the semesters' isCurrent flags do
     * not move the current-semester boundary.
     */
    init {
        this.currSemesterNumber = getCurrSemesterNumber(sems)
    }

    /**
     * After the library handles the expansion, onExpand is called once for each group that is
     * currently expanded, each time with the same positionStart.
     */
    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        super.onGroupExpanded(positionStart, itemCount)
        val n = groups.size
        for (i in 0 until n) {
            val group = groups[i]
            if (isGroupExpanded(group)) {
                expandListener?.onExpand(positionStart)
            }
        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): SemesterViewHolder {
        val semesterView =
            LayoutInflater.from(parent.context).inflate(R.layout.semester_row, parent, false)
        return SemesterViewHolder(semesterView, this)
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubItemViewHolder {
        // Only ROW_VIEW_TYPE is accepted, which matches the constant returned by getChildViewType,
        // so any other type throws.
        return when (viewType) {
            ROW_VIEW_TYPE -> {
                val disciplineView = LayoutInflater.from(parent.context)
                    .inflate(rowLayout, parent, false)
                SubItemViewHolder(
                    disciplineView
                )
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindGroupViewHolder(
        holder: SemesterViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>
    ) {
        holder.setGroupTitle(group)
        holder.flatPosition = flatPosition
        // Compares semester numbers with the current one: with current semester 3, semester 2 is
        // marked completed, 3 current and 5 gets no label. With no current semester (-1),
        // semesters with numbers of 0 or more get no label.
        when {
            (group as Semester).number < currSemesterNumber -> {
                holder.setGroupStatus(isCompleted = true)
            }
            group.number == currSemesterNumber -> {
                holder.setGroupStatus(isCompleted = false)
            }
            else -> {
                holder.setGroupStatus(null)
            }
        }
    }

    override fun onBindChildViewHolder(
        holder: SubItemViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        val semester = group as Semester
        // The child is cast to a nullable StudyItem, and the column setters below accept null so
        // an absent item shows empty columns.
        val si = semester.items[childIndex] as StudyItem?

        holder.setCol1(si?.discipline)
        holder.setCol2(si?.control)
        holder.setCol3(si?.result)

        holder.run {
            // Index 0 is matched before the last index, so a semester with a single item gets the
            // first-row look (no divider, plain background) and not the rounded bottom.
            when (childIndex) {
                0 -> {
                    showDivider(false)
                    setMiddleHolderBackground()
                }
                semester.items.size - 1 -> {
                    showDivider(true)
                    setLastHolderBackground()
                }
                else -> {
                    showDivider(true)
                    setMiddleHolderBackground()
                }
            }
        }

        // Materials are allowed for past and current semesters, and for a graduation-work item in
        // any semester: with current semester 3, items in semester 4 are blocked unless isVKR is
        // true.
        val hasMaterials = semester.number <= currSemesterNumber || si?.isVKR == true
        // In record-book mode the result column set above is replaced by a formatted score, and
        // its colour comes from status.
        if (childviewType == 2) {
            if (si != null) {
                // status 1 is shown green, 3 and 4 red, anything else grey
                when (si.status) {
                    1 -> {
                        // The score shown is result, or result100 when result is empty, or a dash,
                        // each supplied through ifNullOrEmpty and wrapped in the zachetka_score
                        // string.
                        holder.setCol3(
                            context.getString(
                                R.string.zachetka_score,
                                si.result.ifNullOrEmpty {
                                    si.result100.ifNullOrEmpty { "-" }
                                }
                            )
                        )
                        holder.setResultStyle(
                            R.drawable.bg_rounded_light_green_4,
                            R.color.practice_text,
                        )
                    }
                    3, 4 -> {
                        holder.setCol3(
                            context.getString(
                            R.string.zachetka_score,
                            si.result.ifNullOrEmpty {
                                si.result100.ifNullOrEmpty { "-" }
                            })
                        )
                        holder.setResultStyle(
                            R.drawable.bg_rounded_light_red_4,
                            R.color.red_color_sp,
                        )
                    }
                    else -> {
                        // Only this branch passes a separate column-2 colour, so unrecognised
                        // statuses show grey backgrounds with the control text in the regular text
                        // colour.
                        holder.setCol3(
                            context.getString(
                                R.string.zachetka_score,
                                si.result.ifNullOrEmpty {
                                    si.result100.ifNullOrEmpty { "-" }
                                }
                            )
                        )
                        holder.setResultStyle(
                            R.drawable.bg_light_gray_rounded_4,
                            R.color.text_description,
                            R.color.text_color_sp
                        )
                    }
                }

                // Listeners are set again on each bind because holders are recycled and must point
                // at the item now shown.
                holder.menuIcon.click {
                    displayZachetkaPopup(si, it)
                }
            }
        } else {
            // Must run after setCol2, since the style is chosen from the text already in column 2.
            holder.setCol2Style()
            // The icon depends on the mode and on the semester-level material access, and a null
            // item clears the icon.
            holder.setMenuIcon(si?.let { AppCompatResources.getDrawable(context, it.getMenuIcon(childviewType, hasMaterials)) })
            holder.parent.click {
                // Both flags must hold: the item has materials and its semester is not in the
                // future. Nothing happens when no user group info is stored.
                if (si != null && si.hasMaterials && hasMaterials) {
                    val bundle = Bundle()

                    prefs.getUserGroupInfo()?.let {
                        bundle.putString("studentId", it.studentId)
                        bundle.putString("upDisciplineTitle", si.discipline)
                        bundle.putString("upDisciplineId", si.upDisciplineId)
                        bundle.putString("groupPeriodId", si.groupPeriodId)
                        bundle.putString("learningMode", si.learningMode)

                        bundle.putBoolean("isVKR", (si.isVKR))
                        onItemListener?.onGoTo(bundle)
                    }
                }
            }
        }
    }

    /**
     * Dismisses any open popup, shows a focusable centred popup at 80% of the screen width, then
     * fills its labels from the item. Labels are only overwritten for non-empty values, so the
     * layout's own text stays otherwise.
     */
    private fun displayZachetkaPopup(si: StudyItem, anchor: View) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.zachetka_info_popup, null)
        // Example: a 1080-pixel-wide display gives a popup width of 864.
        val popupWidth = (displaySize.width * 0.8).roundToInt()
        popupWindow =
            PopupWindow(
                view,
                popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

        // The content view must be focusable in touch mode to receive the back-key event, so back
        // closes the popup and is consumed.
        popupWindow?.contentView?.isFocusableInTouchMode = true
        popupWindow?.contentView?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popupWindow?.dismiss()
                true
            } else false
        }

        popupWindow?.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        val tvControl = view.findViewById<TextView>(R.id.tv2)
        val tvScore = view.findViewById<TextView>(R.id.tv3)
        val tvStatus = view.findViewById<TextView>(R.id.statusValue)
        val tvStatement = view.findViewById<TextView>(R.id.statementValue)
        val tvDate = view.findViewById<TextView>(R.id.dateValue)
        val okBtn = view.findViewById<TextView>(R.id.okBtn)

        if (!si.control.isNullOrEmpty()) tvControl.text = si.control
        // Skips a specific literal value of result100 as well as an empty one, leaving the
        // layout's own text in place.
        if (si.result100.isNotEmpty() && si.result100 != "Неявка") {
            tvScore.text = si.result100
        }
        if (!si.docNum.isNullOrEmpty()) {
            tvStatement.text = si.docNum
        }

        if (!si.dateCompleted.isNullOrEmpty()) {
            tvDate.text = si.dateCompleted?.formatDateToDots()
        }

        // isCompleted "1" shows closed, any other non-null value shows opened, and null shows a
        // hyphen.
        tvStatus.text = context.getString(if (si.isCompleted != null) { if (si.isCompleted == "1") R.string.closed else R.string.opened } else R.string.hyphen)

        okBtn.click {
            popupWindow?.dismiss()
        }

        // The popup is handed to IPopup after it is shown, so outside code can keep a reference to
        // it.
        popupWindow?.let {
            popup.setPopUp(it)
        }
    }

    /**
     * Every child gets the same type, equal to ROW_VIEW_TYPE, whatever its position or group.
     */
    override fun getChildViewType(
        position: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ): Int {
        return 4
    }

    override fun isChild(viewType: Int): Boolean {
        return viewType == ROW_VIEW_TYPE
    }

    override fun isGroup(viewType: Int): Boolean {
        // 2 is the value this adapter treats as a group type, apart from the child type 4.
        return viewType == 2
    }

    /**
     * Reads the saved expanded flag for each group index under the current mode and toggles only
     * groups whose state differs. Groups with matching state are left untouched.
     */
    fun restoreAdapterState() {
        val type = if (childviewType == 2) {
            "Zachetka"
        } else {
            "StudyPlan"
        }
        Log.d("DEBUG", "restoreAdapterState() started for $type")
        for (i in groups.indices) {
            val beExpanded: Boolean = prefs.getSemesterAdapterGroupState(childviewType, i)
            if (beExpanded) {
                Log.d("DEBUG", "$i should be expanded")
            }

            val group: ExpandableGroup<*> = groups[i]
            if (isGroupExpanded(group) != beExpanded) {

                val type2 = if (childviewType == 2) {
                    "Zachetka"
                } else {
                    "StudyPlan"
                }
                // toggleGroup runs inside the log message expression, so the log call is what
                // performs the toggle and cannot be removed on its own.
                Log.d(
                    "DEBUG",
                    "$type2 bExpanded=$beExpanded newState=" +
                            toggleGroup(group) + " restoreAdapterState toggled group" + i
                )
            }
        }
    }

    /**
     * Returns the number of the first semester flagged current, or -1 when none is flagged or the
     * list is empty.
     */
    private fun getCurrSemesterNumber(sems: List<Semester>): Int {
        val count = sems.size
        for (i in 0 until count) {
            val sem = sems[i]
            if (sem.isCurrent) {
                return sem.number
            }
        }
        return -1
    }

    fun setExpandListener(expandListener: ExpandListener?) {
        this.expandListener = expandListener
    }

    fun setItemListener(onItemListener: OnItemListener?) {
        this.onItemListener = onItemListener
    }

    /**
     * Binds a semester header, showing its title and status label and switching the arrow and
     * background as the group expands and collapses.
     */
    inner class SemesterViewHolder(
        itemView: View,
        private val adapter: SemesterAdapter
    ) : GroupViewHolder(itemView) {

        var tvGroupName: TextView = itemView.findViewById(R.id.name)
        var status: TextView = itemView.findViewById(R.id.status)
        var arrow: ImageView = itemView.findViewById(R.id.arrow)
        var rootView: LinearLayout? = itemView.findViewById(R.id.rootView)
        var semesterNumber = 0
        var flatPosition = 0

        fun setGroupTitle(group: ExpandableGroup<*>) {
            tvGroupName.text = group.title
        }

        /**
         * true shows the completed label in grey, false shows the current label, and null leaves
         * the label empty. Both null and false use the regular text colour.
         */
        fun setGroupStatus(isCompleted: Boolean?) {
            val statusText = when (isCompleted) {
                true -> {
                    status.context.getString(R.string.study_plan_holder_status_completed) }
                false -> { status.context.getString(R.string.study_plan_holder_status_current) }
                else -> null
            }

            status.text = statusText ?: ""
            status.setTextColor(
                if(isCompleted == true) color(R.color.text_grey, status.context)
                else color(R.color.text_color_sp, status.context)
            )
        }

        /**
         * The top-rounded background joins the header visually to the rows below it, which end
         * with the bottom-rounded last row.
         */
        override fun expand() {
            arrow.rotation = 0f
            rootView?.background = drawable(R.drawable.bg_rounded_white_10_top, context)

        }

        override fun collapse() {
            arrow.rotation = 180f
            rootView?.background = drawable(R.drawable.bg_rounded_12_white, context)
        }

    }

    /**
     * Holds up to three text columns, a menu icon and a divider. col2 and col3 are required views,
     * while the others may be absent from the row layout.
     */
    inner class SubItemViewHolder(itemView: View) : ChildViewHolder(itemView) {
        var col1: TextView? = null
        var col2: TextView
        var col3: TextView
        var menuIcon: ImageView? = null
        var divider: View? = null
        var root: View? = null

        init {
            col1 = itemView.findViewById(R.id.col1)
            col2 = itemView.findViewById(R.id.col2)
            col3 = itemView.findViewById(R.id.col3)
            menuIcon = itemView.findViewById(R.id.menuIcon)
            root = itemView.getRootView()
            divider = itemView.findViewById(R.id.divider)
        }

        fun setCol1(s: String?) {
            col1?.text = s
        }

        fun setCol2(s: String?) {
            col2.text = s
        }

        fun setCol2Style() {
            setTextStyle(col2)
        }

        fun setCol3(s: String?) {
            col3.text = s
        }

        /**
         * Column 3 always takes textColorResId, while column 2 uses col2TextColorResId when given
         * and otherwise the same colour. Both columns get the background only when the drawable
         * resolves.
         */
        fun setResultStyle(
            backgroundResId: Int,
            textColorResId: Int,
            col2TextColorResId: Int? = null
        ) {
            val textColor = color(textColorResId, context)
            col2.setTextColor(col2TextColorResId?.let { color(it, context) } ?: textColor)
            col3.setTextColor(textColor)

            val drawable = drawable(backgroundResId, context)
            drawable?.let { col2.background = it
                col3.background = it
            }
        }

        /**
         * Failures while setting the icon are recorded through Crash and not thrown to the binding
         * code.
         */
        fun setMenuIcon(icon: Drawable?) {
            try {
                if (menuIcon != null) {
                    menuIcon?.setImageDrawable(icon)
                }
            }catch (ex: Exception) {
                Crash.recordException(ex)
            }
        }

        fun setLastHolderBackground() {
            root?.background = drawable(R.drawable.bg_rounded_white_10_bottom, context)
        }

        fun setMiddleHolderBackground() {
            root?.background = drawable(R.drawable.bg_white, context)
        }

        private fun setBackgroundAndColor(textView: TextView,
                                         background: Drawable?,
                                         textColor: Int) {
            textView.background = background
            textView.setTextColor(textColor)
        }

        /**
         * Three exact control names get the red style and any other text, including empty, gets
         * grey. The match is on the full text, so any other wording falls to grey.
         */
        private fun setTextStyle(textView: TextView) {
            when (textView.text) {
                "Экзамен", "Защита курсовой работы", "Экзамен квалификационный" ->
                    setBackgroundAndColor(
                        textView,
                        drawable(R.drawable.bg_rounded_light_red_4, context),
                        color(R.color.red_color_sp, context)
                    )
                else -> {
                    setBackgroundAndColor(
                        textView,
                        drawable(R.drawable.bg_light_gray_rounded_4, context),
                        color(R.color.text_color_sp, context)
                    )
                }
            }
        }

        fun showDivider(isShow: Boolean) {
            divider?.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        /**
         * The click target for a row is col1's parent, and the getter returns null when the layout
         * has no col1.
         */
        val parent: View?
            get() {
                col1?.let {
                    return it.parent as View
                }
                return null
            }
    }

    interface OnItemListener {
        fun onGoTo(bundle: Bundle?)
    }

    /**
     * On API 30 and above this reads the current window bounds. Older versions read the default
     * display's real metrics, or the system resource metrics when no display is available.
     */
    private val displaySize: Size
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.getSystemService(
                WindowManager::class.java
            ).currentWindowMetrics
            val width2 = windowMetrics.bounds.width()
            val height2 = windowMetrics.bounds.height()
            Size(width2, height2)
        } else {
            val display =
                context.getSystemService(WindowManager::class.java).defaultDisplay
            val metrics: DisplayMetrics
            if (display != null) {
                metrics = DisplayMetrics()
                display.getRealMetrics(metrics)
            } else {
                metrics = Resources.getSystem().displayMetrics
            }
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            Size(width, height)
        }

    companion object {
        /**
         * The only child view type, returned by getChildViewType and checked by isChild and
         * onCreateChildViewHolder.
         */
        const val ROW_VIEW_TYPE = 4
    }

}
