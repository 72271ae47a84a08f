/*
 * Shows a StudyPlanModel as expandable semesters in a recycler, with the data supplied by the view
 * model. onCreateView either puts back a root view cached on the activity or inflates a new one.
 * When it inflates, it starts two collector coroutines under one job and asks the view model for
 * data. Data reaches processResponse, which ZachDataCollector calls on the main thread; for a
 * non-empty plan it saves the plan, builds Semester lists through getSemesters, sets the adapter
 * and expands the current semester. Swipe-to-refresh hides the list and, when online, asks the
 * view model to refresh.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.navigation.NavigationListener
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentZachetkaBinding
import com.obnedor.megacampus.pay.domain.models.lms.SemesterDataModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.presentation.adapter.SemesterAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.obnedor.megacampus.service.model.Semester
import com.obnedor.megacampus.service.model.StudyItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZachetkaFragment : BaseFragment() {

    /**
     * Nullable so that processResponse and onSwipeRefresh can skip their work when no view is
     * bound.
     */
    private var binding: FragmentZachetkaBinding? = null
    
    internal val vm by viewModels<ZachetkaViewModel>()

    var swipeRefresh: SwipyRefreshLayout? = null

    private var semesterAdapter: SemesterAdapter? = null

    private var mTotalScrolled = 0

    /**
     * Parent job of both collectors; it is cancelled before a new pair starts, so this fragment
     * instance never runs two pairs at once.
     */
    private var zachJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The root view may be handed back by the next onCreateView, so the refresh spinner is
        // stopped here rather than left running on the cached view.
        binding?.swipeRefresh?.setRefreshing(false)

        Log.d("DEBUG", "ZachetkaFragment onDestroyView")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding is always inflated first; on the reuse path it is replaced by one bound to the
        // cached view.
        binding = FragmentZachetkaBinding.inflate(inflater, container, false)

        var rootView = act?.mZachetkaRootView

        // A true flag skips view reuse and is also passed on to getZachData.
        val bManualUpdate = vm.getFlag()

        // Повторно используем сохранённый корневой view, если не требуется ручное обновление
        if (rootView?.parent != null && !bManualUpdate) {
            // A view can have only one parent, so the cached root is detached before being
            // returned; returning it while attached would throw when it is added again. On this
            // path no collectors start and no data is requested.
            val parent = rootView.parent as ViewGroup
            parent.removeView(rootView)
            binding = FragmentZachetkaBinding.bind(rootView)
        } else {
            rootView = binding?.getRoot()
            // Caches the new root on the activity so a later onCreateView can reuse it.
            act?.mZachetkaRootView = rootView
            mCoordLayout = act?.coordLayout

            try {
                // The loading indicator stays up and the list stays hidden until processResponse
                // decides what to show.
                with(binding!!.loading) { visibility = View.VISIBLE }
                with (binding!!.recycler) { visibility = View.GONE }

                zachJob?.cancel()
                // Both collectors are children of one lifecycleScope job, so cancelling zachJob
                // stops both.
                zachJob = lifecycleScope.launch {
                    launch(block = CollectZachData(this@ZachetkaFragment))
                    launch(block = CollectRefreshData(this@ZachetkaFragment))
                }

                vm.getZachData(bManualUpdate)

            } catch (e: Exception) {
                // A failure here is only recorded, and the loading indicator stays visible.
                Crash.recordException(e)
            }
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must implement NavigationListener; otherwise the cast throws.
        act?.let { (it as NavigationListener).onShowAllBars(true) }
    }

    /**
     * There are three outcomes. Null data gives an error dialog, an empty semester list gives an
     * info dialog with refresh enabled, and any other data fills the list. Any exception hides the
     * loading indicator and shows a generic error.
     */
    internal fun processResponse(studyPlanData: StudyPlanModel?) {

        if ( binding == null ) return
        
        try {
            if (studyPlanData == null) {
                // Only the loading indicator is hidden; the list stays hidden and no refresh
                // listener is set on this path.
                with (binding!!.loading) { visibility = View.GONE }
                Dialogs.showOKMessageWithAction(
                    requireContext(),
                    getString(R.string.string_error),
                    getString(R.string.no_zachetka_data),
                    getString(R.string.btn_ok),
                    null,
                    R.drawable.ic_alert_lms,
                    false,
                    Runnable {
                    }
                )
                return
            }

            var semesters = studyPlanData.semesters

            if (semesters.isNotEmpty()) {
                // Only plans with at least one semester are saved.
                vm.saveStudyPlanAndZachetka(studyPlanData)

                // bSP is false, so only items that pass the control filter in getSemesters appear,
                // newest semester first.
                semesterAdapter = SemesterAdapter(requireContext(), popup, 2, getSemesters(semesters, false), vm.getAuth())
                binding!!.recycler.layoutManager = LinearLayoutManager(context)
                semesterAdapter?.setExpandListener(ScrollToExpandedSemester(binding!!))

                // While the refresh count is nonzero, the loading indicator stays up and the list
                // stays hidden after a response.
                if (vm.getRefreshCount() == 0) {
                    binding!!.loading.visibility = View.GONE
                }

                if (vm.getRefreshCount() == 0) {
                    binding!!.recycler.visibility = View.VISIBLE
                }

                binding!!.recycler.adapter = semesterAdapter
                binding!!.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.mc_primary_color))

                binding!!.swipeRefresh.visibility = View.VISIBLE
                // The listener is set on every response, replacing the previous one.
                binding!!.swipeRefresh.setOnRefreshListener { direction: SwipyRefreshLayoutDirection -> this.onSwipeRefresh() }

                var currSemesterIndex = -1

                try {
                    // The index is counted in reversed order to match getSemesters.
                    currSemesterIndex = getCurrSemesterIndex(studyPlanData)
                } catch (e: Exception) {
                    Crash.recordException(e)
                }

                if ( currSemesterIndex != -1 ) {
                    // Example: four semesters with the third marked current; reversed, it sits at
                    // index 1, so group 1 ("Семестр 3") is expanded.
                    semesterAdapter?.toggleGroup(currSemesterIndex)
                }

            } else {
                // No adapter is set and the list stays hidden, but refresh is enabled so the user
                // can retry.
                binding!!.loading.visibility = View.GONE
                binding!!.swipeRefresh.visibility = View.VISIBLE
                binding!!.swipeRefresh.setOnRefreshListener { direction: SwipyRefreshLayoutDirection -> this.onSwipeRefresh() }
                Dialogs.showOKMessage(
                    requireContext(),
                    getString(R.string.hs_title_zachetka),
                    getString(R.string.no_zachetka_data),
                    null,
                    R.drawable.ic_alert_lms
                )
            }
        } catch(e: Exception) {
            Crash.recordException(e)
            
            // Hides the loading indicator whichever step failed.
            with (binding!!.loading) { visibility  = View.GONE }
            
            Dialogs.showOKMessage(
                requireContext(),
                getString(R.string.hs_title_zachetka),
                getString(R.string.err_loading_data_try_later),
                null,
                R.drawable.ic_alert_lms
            )
        }
    }

    /**
     * Builds one Semester per input semester, numbered from 1 by position. With bSP true, every
     * discipline version becomes a type 1 item carrying hours. With bSP false, only versions with
     * a control other than "5" become type 2 items carrying the mark. If anything throws, the
     * semesters built so far are still returned.
     */
    private fun getSemesters(semesters: List<SemesterDataModel>, bSP: Boolean): List<Semester> {
        val resultList = mutableListOf<Semester>()

        try {
            //Семестры проходим
            semesters.forEachIndexed { index, semesterData ->

                val studyItemList = mutableListOf<StudyItem>()
                //Дисциплины семестра проходим
                semesterData.disciplines.forEach { disciplineData ->

                    //Версии дисциплины проходим
                    disciplineData.versions.forEach versions@ { disciplineVersionInfo ->

                        if (bSP) {
                            // Study-plan mode keeps every version and records the period and
                            // discipline ids on the item.
                            studyItemList.add(
                                StudyItem(
                                    1,
                                    disciplineData.name,
                                    disciplineVersionInfo.control?.let { getControlDescription(it) },// Строка 'Форма контроля' формируется с помощью функции getControlDescription()
                                    disciplineData.hours,
                                    disciplineData.hasMaterials == 1,
                                    disciplineVersionInfo.learningMode,
                                    dateCompleted = disciplineVersionInfo.datecompleted,
                                    docNum = disciplineVersionInfo.docnum,
                                    isCompleted = disciplineVersionInfo.completed
                                ).also {
                                    it.groupPeriodId = disciplineData.period_id
                                    it.upDisciplineId = disciplineData.id
                                }
                            )
                        }

                        if (!bSP) {
                            // Skips a version when its control is null or "5"; for example "1" is
                            // kept, while "5" or null is dropped.
                            if ( !(disciplineVersionInfo.control != null && disciplineVersionInfo.control != "5") ) {
                                return@versions
                            }

                            studyItemList.add(
                                StudyItem(
                                    2,
                                    disciplineData.name,
                                    disciplineVersionInfo.control?.let { getControlDescription(it) },
                                    if (disciplineVersionInfo.result != null) disciplineVersionInfo.mark else null,
                                    disciplineData.hasMaterials == 1,
                                    disciplineVersionInfo.learningMode,
                                    dateCompleted = disciplineVersionInfo.datecompleted,
                                    docNum = disciplineVersionInfo.docnum,
                                    isCompleted = disciplineVersionInfo.completed
                                ).also {
                                    // result100 holds the raw result when there is one; the checks
                                    // below may overwrite it.
                                    if (disciplineVersionInfo.result != null) {
                                        val result = disciplineVersionInfo.result ?: ""
                                        it.result100 = result
                                    }

                                    // Non-attendance on a completed version wins, giving status 4
                                    // and the text "Неявка". Only otherwise does a completed
                                    // version with control "2" and no result get status 3 and
                                    // "Незачет".
                                    if (disciplineVersionInfo.noattend == 1 && disciplineVersionInfo.completed == "1") {
                                        it.status = 4
                                        it.result100 = "Неявка"
                                    } else if (disciplineVersionInfo.completed == "1" && disciplineVersionInfo.result == null && disciplineVersionInfo.control == "2") {
                                        it.status = 3
                                        it.result = "Незачет"
                                    }

                                }
                            )
                        }
                    }
                }

                resultList.add(
                    Semester(
                        index + 1,
                        "Семестр " + (index + 1),
                        studyItemList
                    ).apply {
                        // Marks the semester whose isCurrSemester is 1.
                        isCurrent = semesterData.isCurrSemester == 1
                    }
                )

            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }

        // Reversing puts the last input semester first; for input [S1, S2] the result is [Семестр
        // 2, Семестр 1].
        resultList.reverse()
        return resultList
    }

    /**
     * Maps control codes "1" to "5" to their strings; any other code, including an empty one,
     * falls back to the "other" string.
     */
    private fun getControlDescription(sControl: String): String {
        return when (sControl) {
            "1" -> getString(R.string.control_type_exam)
            "2" -> getString(R.string.control_type_zachet)
            "3" -> getString(R.string.control_type_zachet_mark)
            "4" -> getString(R.string.control_type_kursovaya)
            "5" -> getString(R.string.control_type_bezIM)
            else -> getString(R.string.control_type_prochee)
        }
    }

    private fun getCurrSemesterIndex(studyPlanData: StudyPlanModel): Int {
        try {
            val reverseList = studyPlanData.semesters.reversed()

            // Returns the position in reversed order of the first flagged semester found there, so
            // if several are flagged the one latest in the input wins. It returns -1 when none is
            // flagged.
            return reverseList.firstOrNull { it.isCurrSemester == 1 }?.let { reverseList.indexOf(it) } ?: -1
        } catch (e: Exception) {
            Crash.recordException(e)
        }

        return -1
    }

    /**
     * Online, it hides the list, shows the loading indicator and asks the view model to refresh;
     * offline, it only shows a dialog. In both cases the swipe spinner is stopped at once, and the
     * loading indicator is the only progress cue.
     */
    private fun onSwipeRefresh() {
        binding?.let {
            if (AppConfig.isOnline) {
                with (it.recycler) { visibility = View.GONE }
                with (it.loading) { visibility = View.VISIBLE }

                vm.refreshData()

            } else {
                Dialogs.showOKMessage(
                    requireContext(),
                    getString(R.string.action_update),
                    getString(R.string.msg_data_unavailable_offline),
                    null,
                    R.drawable.ic_alert_lms
                )
            }

            with (it.swipeRefresh) { isRefreshing = false }
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d("DEBUG", "ZachetkaFragment onResume")

        // Logs an analytics event on every resume whenever mFBA is set.
        if ( mFBA != null ) {
            mFBA?.logEvent("Р_Зачетка", null)
        }
    }

    private fun restoreRecyclerState() {
        // Restores the adapter state first, so the scroll below applies to the restored layout.
        semesterAdapter?.restoreAdapterState()

        val mScrollTo = vm.getSemesterScroll(2)

        binding?.recycler?.apply {
            // Scrolls to the offset saved under key 2, posted to run 1000 ms later on the
            // recycler.
            postDelayed({
                scrollTo(0, mScrollTo)
            }, 1000)
        }
    }

    companion object {
        private const val CONST_RECYCLER_SPACING = 2
    }

}
