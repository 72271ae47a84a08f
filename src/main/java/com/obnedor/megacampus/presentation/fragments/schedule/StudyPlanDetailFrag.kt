/*
 * Builds the discipline detail screen by joining several row layouts into one RecyclerView through
 * an RvJoiner: a title row, an optional collapsible teachers block, the material groups, and a
 * header plus a nested list for each study event. The view model is given the fragment arguments
 * and starts loading in onCreate. Its materials stream is observed from onCreateView, and each
 * emission goes through processResponse. processResponse either shows an error dialog or rebuilds
 * the joiner and its sections in a fixed order. Expansion state lives in the fragment's fields, so
 * the inflation callbacks can restore it whenever a row is inflated again. Clicks toggle that
 * state and show or hide the nested lists.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.navigation.CoreRoutingScreens
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.core.utils.dialogs.MCDialogFabric
import com.obnedor.megacampus.core.utils.dialogs.MCDialogType
import com.obnedor.megacampus.databinding.FragmentStudyPlanDetailBinding
import com.obnedor.megacampus.pay.domain.models.lms.StudyEvent
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialGroup
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialsModel
import com.obnedor.megacampus.presentation.adapter.SPEventsAdapter
import com.obnedor.megacampus.presentation.adapter.SPMaterialsAdapter
import com.obnedor.megacampus.presentation.adapter.SPPracticumsAdapter
import com.obnedor.megacampus.presentation.adapter.SPTeachersAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.obnedor.megacampus.service.model.ErrorStatus
import com.obnedor.megacampus.service.model.MaterialGroup
import com.obnedor.megacampus.service.model.MaterialItem
import su.j2e.rvjoiner.JoinableLayout
import su.j2e.rvjoiner.RvJoiner

/**
 * The fragment that owns the joined list. All row callbacks read and write its fields.
 */
class StudyPlanDetailFrag : BaseFragment() {
    val vm by viewModels<StudyPlanDetailViewModel>()
    /**
     * Replaced with a new instance on every processResponse call, so sections from an earlier
     * response are never joined onto the next one.
     */
    private var rvJoiner: RvJoiner? = null

    /*
            Views
         */
    private var mLayoutTests: ConstraintLayout? = null
    /**
     * Set only when the teachers list row is inflated. Until then the header click toggles the
     * flag and arrow but cannot show or hide the list.
     */
    private var mRecyclerTeachers: RecyclerView? = null
    private var mRecyclerMaterials: RecyclerView? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Shared by the teachers header click and the list row's inflation callback, so a re-inflated
     * list comes back in the same collapsed or expanded state.
     */
    private var bTeachersExpanded = false
    /**
     * Holds the indexes of events whose nested list is expanded. It is never cleared when data is
     * reloaded, so an index stays expanded across rebuilds.
     */
    private val bTestsExpandedSet: MutableSet<Int> = HashSet()
    /**
     * Meant to be positioned by event index: the recycler for event i is expected at position i.
     * onEventsInflated fills or replaces it, and testClick reads it.
     */
    private val mRecyclerEventsSet = arrayListOf<RecyclerView>()
    var binding: FragmentStudyPlanDetailBinding? = null
    /**
     * Receives item taps from the materials adapter and opens the material screen with the bundle
     * it supplies. An IllegalArgumentException from navigation is recorded, not thrown.
     */
    private val listener: SPMaterialsAdapter.OnItemListener = object : SPMaterialsAdapter.OnItemListener {
        override fun onGoTo(bundle: Bundle) {
            try {
                navigateSafe(R.id.action_studyPlanDetailFrag_to_studyMaterialFrag, bundle)
            } catch (e: IllegalArgumentException) {
                Crash.recordException(e)
            }
        }
    }

    /**
     * Arguments are handed over and loading starts before any view exists. Because of this, the
     * observer added in onCreateView may receive data that is already available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.setArgs(arguments)
        vm.loadData()
        // The event is only logged when getMFBA() returns a non-null value.
        getMFBA()?.logEvent("Р_Обучение_Дисциплина", null)
    }

    /**
     * Keeps the binding in a field, because processResponse and the click handlers reach the views
     * through it rather than through the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStudyPlanDetailBinding.inflate(inflater, container, false).apply {
        binding = this
        // Each emission hides the progress view first, including the error cases that return early
        // in processResponse.
        vm.materials.observe(lco)
        {
            binding?.loading?.visibility = View.GONE
            processResponse(it)
        }
    }.root

    /**
     * Turns a (model, error) pair into either a dialog or a rebuilt list. The early returns inside
     * the try skip the adapter assignment at the end, so nothing new is attached on those paths.
     * When an exception is caught, execution falls through, and whatever sections were already
     * added are still attached.
     */
    fun processResponse(materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>?) {
        binding?.let {
            try {
                it.loading.visibility = View.GONE
                // Created before any check, so even a rejected response leaves rvJoiner holding a
                // fresh, empty joiner.
                rvJoiner = RvJoiner()

                materialsData ?: return
                // A pair with neither model nor error is ignored silently, with no dialog and no
                // list.
                if (materialsData.first == null && materialsData.second == null) return
                // No model and no flagged error: a generic unavailable message is shown. The
                // offline variant is used when the auth object reports offline mode.
                if (materialsData.first == null && materialsData.second?.hasError() != true) {
                    showErrorDialog(
                        getString(
                            if (vm.auth.isInOfflineMode) R.string.msg_data_unavailable_offline
                            else R.string.msg_data_unavailable
                        )
                    )
                    return
                }
                // No model but a flagged error: the server-side errorMsg is shown instead. Both
                // dialogs navigate up when dismissed.
                if (materialsData.first == null && materialsData.second?.hasError() == true) {
                    showErrorDialog(materialsData.second?.errorMsg)
                    return
                }
                // A model whose events, material groups and teachers are all empty counts as a
                // data error. A model with null data skips this check, and each section then
                // returns early on its own.
                materialsData.first?.data?.let { data ->
                    if (data.events.isEmpty() && data.materialGroups.isEmpty() && data.teachers.isEmpty()) {
                        showDataErrorDialog()
                        return
                    }
                }
                mLinearLayoutManager = LinearLayoutManager(mC)
                it.recycler.layoutManager = mLinearLayoutManager

                // The call order here is the row order on screen: title, teachers, materials,
                // events.
                addTitle()
                addTeacherInfo(materialsData)
                addMaterialStructInfo(materialsData)
                addInfoEvents(materialsData)
            } catch (e: Exception) {
                Crash.recordException(e)
                Dialogs.showOKMessage(
                    requireContext(),
                    getString(R.string.error_title),
                    e.message,
                    iconRes = R.drawable.ic_alert_lms
                )
            }
            it.recycler.adapter = rvJoiner?.adapter
            it.recycler.visibility = View.VISIBLE
        }
    }

    private fun showDataErrorDialog() {
        // Confirm opens the external chat flow. Cancel leaves this screen by navigating up.
        MCDialogFabric.showDialog(requireContext(), MCDialogType.DISCIPLINE_DETAIL_DATA_ERROR, object : Dialogs.CallClick {

            override fun onClickConfirm() {
                navigationInteraction.toNavigate(CoreRoutingScreens.ExternalChatFlowScreen())
            }

            override fun onClickCancel() {
                navController?.navigateUp()
            }
        })
    }

    /**
     * Not cancelable, so the only way out is the button, which always navigates up.
     */
    private fun showErrorDialog(msg: String?) {
        Dialogs.showOKMessageWithAction(
            requireContext(),
            getString(R.string.string_error),
            msg,
            btnTitle = getString(R.string.btn_ok),
            iconRes = R.drawable.ic_alert_lms,
            isCancelable = false
        ) { navController?.navigateUp() }
    }

    /*
     * Дисциплина.
     */
    private fun addTitle() {
        // The title row's text comes from vm.disciplineTitle, not from the response pair.
        rvJoiner?.add(JoinableLayout(R.layout.recycler_disc_detail_1) { view, _ ->
            val mTextDiscipline = view.findViewById<TextView>(R.id.disc_name)
            mTextDiscipline.text = vm.disciplineTitle
        })
    }

    /*
     * Ведущий.
     */
    private fun addTeacherInfo(materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>) {
        // Adds two rows, a clickable header and a list row below it. Nothing is added when data is
        // null or has no teachers, and exceptions are only printed.
        try {
            if (materialsData.first?.data == null ||
                materialsData.first?.data?.teachers.isNullOrEmpty()
            ) return
            rvJoiner?.add(JoinableLayout(R.layout.recycler_disc_detail_2) { view, _ ->
                val arrow = view.findViewById<ImageView>(R.id.arrow)
                val mLayoutCollapse = view.findViewById<LinearLayout>(R.id.rootView)
                // Each tap flips the shared flag. The arrow turns, the list shows or hides, and
                // the header switches between a top-rounded background (expanded) and a fully
                // rounded one (collapsed).
                view.click {
                    bTeachersExpanded = !bTeachersExpanded
                    animateExpand(arrow, bTeachersExpanded)
                    mRecyclerTeachers?.visibility = if (bTeachersExpanded) View.VISIBLE else View.GONE
                    mLayoutCollapse.background = if (bTeachersExpanded) {
                        drawable(R.drawable.bg_rounded_white_10_top, requireContext())
                    } else drawable(R.drawable.bg_rounded_12_white, requireContext())
                }
            })
            // The list row stores its recycler for the header click and applies the current flag,
            // so it starts collapsed while bTeachersExpanded is false.
            rvJoiner?.add(JoinableLayout(R.layout.recycler_disc_detail_3) { view, _ ->
                mRecyclerTeachers = view.findViewById(R.id.recycler)
                mRecyclerTeachers?.apply {
                    adapter = SPTeachersAdapter(
                        materialsData.first?.data?.teachers,
                        layoutInflater,
                        requireContext(),
                        vm.auth
                    )
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    visibility = if (!bTeachersExpanded) View.GONE
                    else View.VISIBLE
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     * Структура материала.
     */
    private fun addMaterialStructInfo(materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>) {
        try {
            // Skipped when data is null or has no material groups. Unlike the teachers block, this
            // section is a single row with no header.
            if (materialsData.first?.data == null ||
                materialsData.first?.data?.materialGroups.isNullOrEmpty()
            ) return
            // Reuses the same list row layout as the teachers block. The converted groups feed an
            // SPMaterialsAdapter whose taps go to listener.
            rvJoiner?.add(JoinableLayout(R.layout.recycler_disc_detail_3) { view, _ ->
                mRecyclerMaterials = view.findViewById(R.id.recycler)
                val materialGroups = getMaterialGroups(materialsData.first?.data?.materialGroups)
                val adapterMaterials = SPMaterialsAdapter(materialGroups).apply {
                    setItemListener(listener)
                    // toggleGroup(0) is called on the first group before the adapter is attached.
                    toggleGroup(0)
                }
                mRecyclerMaterials?.apply {
                    layoutManager = LinearLayoutManager(this@StudyPlanDetailFrag.context)
                    adapter = adapterMaterials
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts StudyMaterialGroup entries into MaterialGroup entries one to one. A null input
     * gives an empty list. If an exception is thrown mid-loop, it is recorded and the groups
     * converted so far are returned.
     */
    private fun getMaterialGroups(matGroups: ArrayList<StudyMaterialGroup>?): List<MaterialGroup> {
        val materialGroups: MutableList<MaterialGroup> = ArrayList()
        if (matGroups != null) {
            try {
                matGroups.forEach {
                    val items: MutableList<MaterialItem> = ArrayList()
                    // An empty group still gets one placeholder item: id "0", the
                    // missing-information string as its title, and an empty link.
                    if (it.materials.isEmpty()) {
                        items.add(MaterialItem().apply {
                            itemId = "0"
                            title = getString(R.string.str_information_missing)
                            link = ""
                        })
                    } else {
                        it.materials.forEach { item ->
                            items.add(MaterialItem().apply {
                                itemId = item.itemId
                                title = item.title
                                link = item.link
                            })
                        }
                    }
                    materialGroups.add(MaterialGroup(it.name, items))
                }
            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }
        return materialGroups
    }

    /*
     * События.
     */
    private fun addInfoEvents(materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>) {
        // Events are handled by index. For an event at index i, two rows are added: a header, then
        // the nested list row handed to EventsInflatedCallback.
        if (materialsData.first?.data?.events == null) return
        val binding = binding ?: return
        if (materialsData.first?.data?.events.isNullOrEmpty()) return
        val eventsCount = materialsData.first?.data?.events?.size ?: 0
        for (index in 0 until eventsCount) {
            val event = materialsData.first?.data?.events?.getOrNull(index)
            // Type "4" marks an exam. The flag decides whether onEventsInflated uses
            // SPEventsAdapter or SPPracticumsAdapter.
            val isExam = event?.type == "4"

            var title = when {
                event?.control == "4" -> "Курсовая работа "
                event?.type == "3" -> "Мероприятие "
                else -> "Практикум "
            }

            if (isExam) {
                title = "Тестирование "
            }
            val cnt = index + 1
            title += cnt
            val eventName = event?.name
            // Only the part before the first "|" is shown as the event title
            val finalTestTitle = if (eventName != null && eventName.contains("|")) {
                // For example, "Module 1|extra" becomes "Module 1".
                eventName.split(("\\|").toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            } else eventName ?: ""

            // The header reads bTestsExpandedSet on every inflation. Background and chevron angle
            // (0 when expanded, 180 when collapsed) therefore match the stored state, not a
            // default.
            rvJoiner?.add(JoinableLayout(R.layout.recycler_disc_detail_4) { view, _ ->
                view.findViewById<TextView>(R.id.name).text = finalTestTitle
                val mLayoutCollapse = view.findViewById<View>(R.id.rootView)
                mLayoutCollapse.background = if (bTestsExpandedSet.contains(index)) {
                    drawable(R.drawable.bg_rounded_white_10_top, requireContext())
                } else drawable(R.drawable.bg_rounded_white_12, requireContext())

                val mImgChevron = view.findViewById<ImageView>(R.id.chevron)
                mImgChevron.rotation = if (bTestsExpandedSet.contains(index)) 0f else 180f

                view.click { testClick(mImgChevron, index, materialsData, mLayoutCollapse) }
            })
            // The callback carries the index, the exam flag, the response and the binding, so the
            // list row is filled only once it is inflated.
            rvJoiner?.add(JoinableLayout(
                R.layout.recycler_disc_detail_test,
                EventsInflatedCallback(this, index, isExam, materialsData, binding)
            ))
        }
    }

    /** Fills the events list of event [index] once its layout is inflated (the callback of [addInfoEvents]). */
    internal fun onEventsInflated(
        index: Int, isExam: Boolean,
        materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>, binding: FragmentStudyPlanDetailBinding, view: View
    ) {
        // A recycler already stored at this index is replaced; otherwise the new one is appended.
        // Appending lands on position index only when the list already has index entries.
        if (mRecyclerEventsSet.size > index) {
            mRecyclerEventsSet[index] = view.findViewById(R.id.recycler)
        } else {
            mRecyclerEventsSet.add(view.findViewById(R.id.recycler))
        }

        // If appending still leaves the list too short, nothing is set up for this event. For
        // example, index 3 arriving while the list has one entry makes the size 2, so setup is
        // skipped. Index 2 arriving at size 2 makes it 3, and setup continues.
        if (mRecyclerEventsSet.size <= index) return

        // Exam lists get an SPEventsAdapter. learningMode falls back to "" and isVKR to false, and
        // the adapter is given its event index and the photo identification flag.
        if (isExam) {
            val mEvent = materialsData.first?.data?.events?.getOrNull(index)
            val adapterEvent = SPEventsAdapter(
                mEvent,
                vm.learningMode ?: "",
                layoutInflater,
                requireContext(),
                vm.auth,
                vm.isVKR ?: false
            ).apply {
                setOnButtonClickedListener(EventButtonClickedListener(this@StudyPlanDetailFrag))
                eventIndex = index
                setActionDescriptionVisibility(vm.isStartPhotoIdentification())
            }

            mRecyclerEventsSet[index]?.apply {
                adapter = adapterEvent
            }
        } else {
            val event = materialsData.first?.data?.events?.getOrNull(index)
            // For non-exam events, no adapter is created when the event at index is missing. The
            // recycler's adapter is then set to null.
            val adapterPr = event?.let {
                SPPracticumsAdapter(
                    it,
                    layoutInflater,
                    requireContext(),
                    vm.auth,
                    vm.isVKR ?: false
                )
            }
            adapterPr?.setOnButtonClickedListener(PracticumButtonClickedListener(
                this@StudyPlanDetailFrag,
                binding,
                materialsData
            ))
            mRecyclerEventsSet[index]?.apply {
                adapter = adapterPr
            }
        }

        // Applied to both kinds of list. The recycler starts hidden unless its index is already in
        // bTestsExpandedSet.
        mRecyclerEventsSet[index]?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            visibility = if (!bTestsExpandedSet.contains(index)) View.GONE
            else View.VISIBLE
        }
    }

    /**
     * The destination depends on the photo identification flag. The url travels under the "url"
     * key in either case.
     */
    fun navigate(url: String?) {
        val navId =
            if (vm.isStartPhotoIdentification()) R.id.action_studyPlanDetailFrag_to_photoAuthFragment
            else R.id.action_studyPlanDetailFrag_to_testingFragment

        navigateSafe(navId, Bundle().apply {
            putString("url", url)
        })
    }


    /**
     * Toggles one event between expanded and collapsed. It updates the stored index, the header
     * background, the chevron and the nested list's visibility.
     */
    private fun testClick(
        chevron: ImageView, index: Int,
        materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>, rootView: View
    ) {
        try {
            val isExpand: Boolean
            if (bTestsExpandedSet.contains(index)) {
                bTestsExpandedSet.remove(index)
                isExpand = false
                rootView.background = drawable(R.drawable.bg_rounded_white_12, requireContext())
            } else {
                bTestsExpandedSet.add(index)
                isExpand = true
                rootView.background = drawable(R.drawable.bg_rounded_white_10_top, requireContext())
            }
            animateExpand(chevron, isExpand)

            // The nested list can only be shown or hidden once onEventsInflated has stored a
            // recycler at this index.
            if (mRecyclerEventsSet.size > 0 && mRecyclerEventsSet.getOrNull(index) != null) {
                mRecyclerEventsSet[index]?.apply { visibility = if (!isExpand) View.GONE else View.VISIBLE }
                if (isExpand) {
                    // Waits 150 ms so the newly visible list has a chance to be measured before
                    // the outer list scrolls.
                    binding?.root?.postDelayed({
                        try {
                            val height = mRecyclerEventsSet[index]?.height ?: 0
                            // A height of 0 means the list was not measured yet; the outer list is
                            // then scrolled to its adapter's item count.
                            if (height == 0) {
                                val itemCount = binding?.recycler?.adapter?.itemCount ?: 0
                                materialsData.first?.data?.events?.size
                                binding?.recycler?.scrollToPosition(itemCount)
                            } else if (index > 1) {
                                binding?.recycler?.scrollBy(0, height)
                            }
                        } catch (e: Exception) {
                            Crash.recordException(e)
                        }
                    }, 150)
                }
            }
        } catch (e: Exception) {
            Crash.recordException(e)
            Dialogs.showOKMessage(
                requireContext(),
                getString(R.string.error_title),
                e.message,
                iconRes = R.drawable.ic_alert_lms
            )
        }
    }

    /**
     * Appends query parameters to AppConfig.apiURL. With isEventLearningMode, learningMode comes
     * from the event's assigned version instead of the view model. Null values other than
     * groupPeriodId are concatenated as the text "null". groupPeriodId falls back to "".
     */
    fun getURL(event: StudyEvent?, isEventLearningMode: Boolean = false): String {
        return AppConfig.apiURL + "training_v2/index?" +
                "token=" + vm.token +
                "&groupDisciplineVersionId=" + event?.assignedVersion?.groupDisciplineVersionId +
                "&eventId=" + event?.eventId +
                "&learningMode=" + (if (isEventLearningMode) event?.assignedVersion?.learningMode else vm.learningMode) +
                "&studentId=" + vm.getUserGroupProperty("studentId") +
                "&userAssessmentViewId=" + event?.userAssessmentViewId +
                "&subMode=" + event?.subMode +
                "&groupPeriodId=" + (vm.getGroupPeriodId() ?: "")
    }

    /**
     * Turns the arrow 180 degrees around its own center: from 0 to 180 when expanding, and back
     * when collapsing. The posted block runs later on the view's queue, not during the click.
     */
    private fun animateExpand(arrow: ImageView, bExpand: Boolean) {
        arrow.post {
            val rotate = RotateAnimation(
                if (bExpand) 0f else 180f, if (bExpand) 180f else 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 300
            // fillAfter keeps the final angle after the 300 ms animation ends, instead of snapping
            // back.
            rotate.fillAfter = true
            arrow.startAnimation(rotate)
        }
    }

    /**
     * Also shows all bars on every resume, whether or not data is reloaded.
     */
    override fun onResume() {
        super.onResume()
        act?.onShowAllBars(true, true)

        // The flag is cleared before reloading, so one set flag causes exactly one reload. The
        // list is hidden and the progress view shown until processResponse runs.
        if (vm.getFlag()) {
            vm.setFlag(false)
            binding?.recycler?.visibility = View.GONE
            binding?.loading?.visibility = View.VISIBLE
            vm.loadData()
            // Every observer tied to lco is removed first, including the one from onCreateView, so
            // each emission runs processResponse only once.
            vm.materials.removeObservers(lco)
            vm.materials.observe(lco) {
                processResponse(it)
            }
        }
    }

    companion object {
        private const val CONST_RECYCLER_SPACING = 4
    }
}

/** The body of [EventsInflatedCallback], the events layout's callback. */
@Suppress("UNCHECKED_CAST")
internal fun inflateCompleteLambda(
    frag: StudyPlanDetailFrag, index: Int, isExam: Boolean, pair: Pair<*, *>,
    binding: FragmentStudyPlanDetailBinding, view: View, group: ViewGroup
) = frag.onEventsInflated(index, isExam, pair as Pair<StudyMaterialsModel?, ErrorStatus?>, binding, view)
