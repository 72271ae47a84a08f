/*
 * Shows a student's study plan as a list of expandable semesters, loading it through
 * StudyPlanViewModel and rebuilding the list when the user swipes to refresh. The first
 * onCreateView stores its root view in the activity and starts loading; the flow's collector hands
 * the result to processResponse. processResponse saves the plan, turns its semesters into Semester
 * rows with getSemesters, attaches a SemesterAdapter and expands the current semester. Tapping a
 * discipline row moves to the detail screen through the adapter's item listener.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.navigation.NavigationListener
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentStudyPlanBinding
import com.obnedor.megacampus.pay.domain.models.lms.SemesterDataModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.presentation.adapter.SemesterAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.obnedor.megacampus.service.model.Semester
import com.obnedor.megacampus.service.model.StudyItem
import kotlinx.coroutines.launch

class StudyPlanFragment : BaseFragment() {
    var swipeRefresh: SwipyRefreshLayout? = null
    private var binding: FragmentStudyPlanBinding? = null
    private var mTotalScrolled = 0
    var semesterAdapter: SemesterAdapter? = null

    private val vm: StudyPlanViewModel by viewModels()
    /**
     * The binding is inflated on every call, but initPlan runs only when the activity has no
     * stored root or the stored root has no parent. In those cases the new root replaces the
     * stored one. Otherwise the stored root is detached from its old parent and returned, and no
     * new load is started.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudyPlanBinding.inflate(inflater, container, false)
        // The root view is kept in the activity and reused while it is still attached
        var mStudyPlanRootView = act?.mStudyPlanRootView
        if (mStudyPlanRootView?.parent == null) {
            mStudyPlanRootView = binding!!.root
            act?.mStudyPlanRootView = mStudyPlanRootView
            mCoordLayout = act?.run { coordLayout }
            initPlan()
        } else {
            (mStudyPlanRootView!!.parent as ViewGroup).removeView(mStudyPlanRootView)
        }
        return mStudyPlanRootView
    }

    /**
     * The activity must implement NavigationListener, because the cast fails otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act?.run { (this as NavigationListener).onShowAllBars(true) }
    }

    /**
     * The loading indicator stays visible and the list stays hidden until processResponse swaps
     * them. Collection of vm.studyPlan is launched before initData asks for the data, and it is
     * tied to the fragment's lifecycleScope.
     */
    private fun initPlan() {
        binding?.loading?.visibility = View.VISIBLE
        binding?.recycler?.visibility = View.GONE

        lifecycleScope.launch {
            vm.studyPlan.collect(StudyPlanCollector(this, this@StudyPlanFragment))
        }
        vm.initData()
    }


    /**
     * This is called with each study plan that is delivered. If the view has been torn down it
     * returns early, because every branch touches binding. A null plan or one with no semesters
     * only hides the loader and shows a no-data dialog.
     */
    fun processResponse(studyPlanData: StudyPlanModel?) {
        if (binding == null) return
        try {
            if (studyPlanData == null || studyPlanData.semesters.isEmpty()) {
                binding!!.loading.visibility = View.GONE
                Dialogs.showOKMessage(
                    requireContext(),
                    getString(R.string.hs_title_study_plan),
                    getString(R.string.no_study_plan_data),
                    null,
                    R.drawable.ic_alert_lms
                )
            } else if (studyPlanData.semesters.isNotEmpty()) {
                // store study plan
                vm.saveStudyPlanAndZachetka(studyPlanData)
                // Rows are built in study-plan mode (bSP = true), so every discipline version
                // becomes a row that shows hours, not marks.
                semesterAdapter = SemesterAdapter(
                    requireContext(),
                    popup,
                    1,
                    getSemesters(studyPlanData.semesters, true),
                    vm.auth
                )
                semesterAdapter!!.setItemListener(listener)
                semesterAdapter!!.setExpandListener(ScrollToExpandedSemester(binding!!))
                binding!!.loading.visibility = View.GONE
                binding!!.recycler.visibility = View.VISIBLE
                binding!!.recycler.adapter = semesterAdapter
                binding!!.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.mc_primary_color))
                binding!!.swipeRefresh.visibility = View.VISIBLE
                binding!!.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
                // Finding the current semester is wrapped separately, so a failure there only
                // skips auto-expansion and does not show the error dialog.
                val iCurrSem = try {
                    getCurrSemesterIndex(studyPlanData)
                } catch (e: Exception) {
                    Crash.recordException(e)
                    -1
                }
                // The index counts in the reversed order that getSemesters gives the adapter, so
                // it lines up with the adapter's groups.
                if (iCurrSem != -1) semesterAdapter!!.onGroupClick(iCurrSem)
                Log.d("DEBUG", "StudyPlanFragment onCreateView DataObserver")
            }
        } catch (e: Exception) {
            Crash.recordException(e)
            binding!!.loading.visibility = View.GONE
            Dialogs.showOKMessage(
                requireContext(),
                getString(R.string.hs_title_study_plan),
                getString(R.string.err_loading_data_try_later),
                null,
                R.drawable.ic_alert_lms
            )
        }
    }

    private val listener: SemesterAdapter.OnItemListener = object : SemesterAdapter.OnItemListener {
        // Navigation happens only when the current destination is still studyPlanFrag. A second
        // tap after the screen has already changed is therefore ignored and does not fire the
        // action from the wrong destination.
        override fun onGoTo(bundle: Bundle?) {
            try {
                navController?.run {
                    currentDestination?.run {
                        if (id == R.id.studyPlanFrag) navigateSafe(
                            R.id.action_studyPlanFrag_to_studyPlanDetailFrag,
                            bundle
                        )
                    }
                }
            } catch (e: IllegalArgumentException) {
                Crash.recordException(e)
            }
        }
    }

    /**
     * The outer loops walk semesters and disciplines, and one row can be added for each version of
     * a discipline. With bSP true, every version becomes a type 1 row with its hours. With bSP
     * false, only versions with a control other than "5" are kept, as type 2 rows showing the
     * mark.
     */
    private fun getSemesters(semesters: List<SemesterDataModel>, bSP: Boolean): List<Semester> {
        val result: MutableList<Semester> = ArrayList()
        try {
            var i = 0
            val iListSize = semesters.size
            while (i < iListSize) {
                val semester = semesters[i]
                val studies: MutableList<StudyItem> = ArrayList()
                val iDiscSize = semester.disciplines.size
                var j = 0
                while (j < iDiscSize) {
                    val disc = semester.disciplines[j]
                    for (semVers in disc.versions) {
                        if (bSP) {
                            val item = StudyItem(
                                1,
                                disc.name,
                                if (semVers.control != null) getControlDescription(
                                    semVers.control!!
                                ) else null,
                                disc.hours,
                                disc.hasMaterials == 1,
                                semVers.learningMode,
                                disc.isVKR,
                                semVers.datecompleted,
                                semVers.docnum,
                                semVers.completed
                            )
                            item.groupPeriodId = disc.period_id
                            item.upDisciplineId = disc.id
                            studies.add(item)
                        }
                        // Versions with a null control, or with control "5" (the "bezIM"
                        // description), never produce a grade row.
                        if (!bSP
                            && semVers.control != null
                            && (semVers.control != "5")
                        ) {
                            val item = StudyItem(
                                2,
                                disc.name,
                                if (semVers.control != null) getControlDescription(
                                    semVers.control!!
                                ) else null,
                                if (semVers.result == null) "-" else semVers.mark,
                                disc.hasMaterials == 1,
                                semVers.learningMode,
                                disc.isVKR,
                                semVers.datecompleted,
                                semVers.docnum,
                                semVers.completed
                            )
                            if (semVers.result != null)
                                item.result100 = semVers.result ?: ""
                            if (semVers.noattend != null) {
                                // A non-attendance flag counts only on a completed version
                                // (completed == "1"). The row then gets status 4 and fixed no-show
                                // text instead of its result.
                                if (semVers.noattend == 1 && (semVers.completed != null) && (semVers.completed == "1")) {
                                    item.status = 4
                                    item.result100 = "Неявка"
                                }
                            }
                            studies.add(item)
                        }
                    }
                    j++
                }
                // Semesters are numbered from 1 in the source order, before the list is reversed.
                val sem = Semester(i + 1, getString(R.string.study_plan_holder_title, i + 1), studies)
                sem.isCurrent = semester.isCurrSemester == 1

                result.add(sem)
                i++
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
        // The list is reversed so the newest semester comes first. For example, three source
        // semesters numbered 1, 2, 3 come out in the order 3, 2, 1.
        return result.reversed()
    }

    /**
     * The control code is mapped to its label. Any code outside "1" to "5" falls back to the
     * "other" label.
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

    /**
     * The semesters are searched in the same reversed order the adapter uses. For example, with
     * four semesters where source index 1 is current, the reversed list puts it at index 2. If
     * several are flagged, the last one in source order wins, and -1 means none is flagged.
     */
    private fun getCurrSemesterIndex(studyPlanData: StudyPlanModel): Int {
        try {
            val revSems = studyPlanData.semesters.reversed()
            for (semester in revSems) {
                if (semester.isCurrSemester == 1) return revSems.indexOf(semester)
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
        return -1
    }

    /**
     * When online, the list is hidden behind the loader, refreshData is collected by a
     * RefreshedPlanCollector, and then a refresh is requested. When offline, only an
     * unavailable-offline dialog is shown.
     */
    private fun onSwipeRefresh() {
        if (binding == null) return
        try {
            if (AppConfig.isOnline) {
                binding!!.recycler.visibility = View.GONE
                binding!!.loading.visibility = View.VISIBLE

                lifecycleScope.launch {
                    vm.refreshData.collect(RefreshedPlanCollector(this, this@StudyPlanFragment))
                }
                vm.refreshData()
            } else
                context?.run {
                    Dialogs.showOKMessage(
                        this,
                        getString(R.string.action_update),
                        getString(R.string.msg_data_unavailable_offline),
                        null,
                        R.drawable.ic_alert_lms
                    )
                }
            // The swipe spinner is stopped right away in both branches. While online, the separate
            // loading indicator shows progress instead.
            binding!!.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("DEBUG", "StudyPlanFragment onResume")
        // An analytics event is logged for this screen only when the analytics instance exists.
        if (mFBA != null) {
            mFBA?.logEvent("Р_Обучение", null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears any swipe spinner still running on the view that is being torn down.
        binding?.swipeRefresh?.run { isRefreshing = false }
    }

    companion object {
        private const val CONST_RECYCLER_SPACING = 2
    }
}
