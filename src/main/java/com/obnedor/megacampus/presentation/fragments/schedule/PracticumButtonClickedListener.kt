/*
 * Decides what a tap on a practicum's button does: show a refusal, open the test, open photo
 * identification first, or ask for a retake. onButtonClickedListener parses the event's best
 * score, then checks access flags on the event and the view model's isVKR in a fixed order. The
 * first matching branch wins. When none matches, processEvent hides the list and requests a retake
 * through frag.vm. It then waits on two LiveData values in turn: the retake answer, then the
 * reloaded materials. The frag's view model and lifecycle owner are the shared state, so this
 * class must stay paired with a live StudyPlanDetailFrag.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentStudyPlanDetailBinding
import com.obnedor.megacampus.pay.domain.models.lms.StudyEvent
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialsModel
import com.obnedor.megacampus.presentation.adapter.SPPracticumsAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.obnedor.megacampus.service.model.ErrorStatus

/**
 * The frag, binding and materials snapshot are fixed at construction; processEvent reads fresh
 * materials from the view model rather than materialsData.
 */
class PracticumButtonClickedListener internal constructor(
    internal val frag: StudyPlanDetailFrag,
    internal val binding: FragmentStudyPlanDetailBinding,
    internal val materialsData: Pair<StudyMaterialsModel?, ErrorStatus?>,
) : SPPracticumsAdapter.ButtonClickedListener {
        override fun onButtonClickedListener(event: StudyEvent?) {
            // A null or empty score counts as 0; a score that is not an integer, such as "7.5", is
            // recorded and also counts as 0. "72" gives 72.
            val eventScoreInt = try {
                val eventScoreStr = event?.bestAssesment?.totalScore
                if ((eventScoreStr != null) && (eventScoreStr.length > 0)) {
                    Integer.parseInt(eventScoreStr)
                } else {
                    0
                }
            } catch (e: NumberFormatException) {
                Crash.recordException(e)
                0
            }
            // The refusal only applies when isVKR is exactly false; a null isVKR skips this
            // branch.
            if ((event != null) && event.allowed === 0 && frag.vm.isVKR == false) {
                Dialogs.showOKMessage(
                    frag.requireContext(),
                    "\u041e\u0448\u0438\u0431\u043a\u0430",
                    frag.getString(R.string.msg_test_not_allowed),
                    iconRes = R.drawable.ic_alert_lms
                )
            } else if ((event != null) && event.control == "1"
                && ((event.allowed === 1) || true == frag.vm.isVKR)
            ) {
                // control "1" opens the testing screen directly with the plain URL and never goes
                // through photo identification.
                val url: String
                try {
                    url = frag.getURL(event)
                } catch (e: Exception) {
                    Dialogs.showOKMessage(
                        frag.requireContext(),
                        frag.getString(R.string.error_title),
                        frag.getString(R.string.msg_error_event_data),
                        iconRes = R.drawable.ic_alert_lms
                    )
                    return
                }
                val baseFragment = frag as BaseFragment
                val i = R.id.action_studyPlanDetailFrag_to_testingFragment
                val bundle =
                    Bundle().also { bundle ->
                        bundle.putString("url", url)
                    }
                baseFragment.navigateSafe(i, bundle)
            } else if (((event != null) && event.allowed === 1) || (eventScoreInt >= 50) || ((frag.vm.isVKR == true))) {
                val url: String
                try {
                    // The second argument to getURL differs from the branch above; both branches
                    // show the same dialog and stop when building the URL throws.
                    url = frag.getURL(event, true)
                } catch (e: Exception) {
                    Dialogs.showOKMessage(
                        frag.requireContext(),
                        frag.getString(R.string.error_title),
                        frag.getString(R.string.msg_error_event_data),
                        iconRes = R.drawable.ic_alert_lms
                    )
                    return
                }
                val baseFragment = frag as BaseFragment
                // Photo identification, when the view model asks for it, comes before the test.
                // Both destinations receive the same "url" argument.
                val i =
                    if (frag.vm.isStartPhotoIdentification()) {
                        R.id.action_studyPlanDetailFrag_to_photoAuthFragment
                    } else {
                        R.id.action_studyPlanDetailFrag_to_testingFragment
                    }
                val bundle =
                    Bundle().also { bundle ->
                        bundle.putString("url", url)
                    }
                baseFragment.navigateSafe(i, bundle)
            } else {
                processEvent(event)
            }
        }

        // Requests a retake, then reloads the materials and opens the test if it became available
        private fun processEvent(event: StudyEvent?) {
            // The list stays hidden behind the loading view until the retake answer arrives.
            val recycler = binding.recycler
            recycler.visibility = View.GONE
            val loading = binding.loading
            loading.visibility = View.VISIBLE
            // one observer a request, woken by its own answer only
            frag.vm.discReassign.removeObservers(frag.lco)
            frag.vm.discReassign.value = null
            frag.vm.discReassign.observe(
                frag.lco,
                Observer { it ->
                    if (it == null) return@Observer
                    recycler.visibility = View.VISIBLE
                    loading.visibility = View.GONE
                    // true means the retake was granted: the discipline is reloaded and the test
                    // is opened if it is now allowed. false shows the retake failure message.
                    if (it) {
                        // The value held before loadData is kept so the observer below can tell it
                        // apart from the reload's result, since observe replays the current value
                        // at once.
                        val previous = frag.vm.materials.value
                        frag.vm.loadData()
                        frag.vm.materials.observe(
                            frag.lco,
                            object : Observer<Pair<StudyMaterialsModel?, ErrorStatus?>> { override fun onChanged(value: Pair<StudyMaterialsModel?, ErrorStatus?>) {
                                // the reload's answer, once: not the data held before it
                                if (value === previous) return
                                // Removing itself before anything else ensures later reloads, such
                                // as those from a second retake, do not navigate or show a dialog
                                // again.
                                frag.vm.materials.removeObserver(this)
                                frag.processResponse(value)
                                val material = value.first
                                // With no events in the reloaded data nothing is shown, and the
                                // list is already visible again.
                                if ((material?.data?.events ?: null) == null) return
                                val firstEvent = material?.data?.events?.getOrNull(0)
                                // Only the first event of the reloaded list is checked, but the
                                // URL is built from the event that was tapped.
                                if ((firstEvent != null) && ((firstEvent.allowed === 1) || (true == frag.vm.isVKR))) {
                                    val url: String
                                    try {
                                        url = frag.getURL(event)
                                    } catch (e: Exception) {
                                        Dialogs.showOKMessage(
                                            frag.requireContext(),
                                            frag.getString(R.string.error_title),
                                            frag.getString(R.string.msg_error_event_data),
                                            iconRes = R.drawable.ic_alert_lms
                                        )
                                        return
                                    }
                                    // This uses frag.navigate rather than navigateSafe with a
                                    // destination id.
                                    frag.navigate(url)
                                } else {
                                    Dialogs.showOKMessage(
                                        frag.requireContext(),
                                        "\u041e\u0448\u0438\u0431\u043a\u0430",
                                        "\u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u0412\u044b \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043b\u0438 \u0432\u0441\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0438 \u043f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0438 \u0438\u043b\u0438 \u0437\u0430\u043f\u0440\u043e\u0441 \u0435\u0449\u0435 \u043d\u0435 \u043e\u0434\u043e\u0431\u0440\u0435\u043d. \u041e\u0431\u0440\u0430\u0442\u0438\u0442\u0435\u0441\u044c \u043a \u043a\u0443\u0440\u0430\u0442\u043e\u0440\u0443 \u0438\u043b\u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0437\u0430\u043f\u0440\u043e\u0441\u0438\u0442\u044c \u043f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0443 \u043f\u043e\u0437\u0434\u043d\u0435\u0435.",
                                        iconRes = R.drawable.ic_alert_lms
                                    )
                                }
                            } }
                        )
                    } else {
                        Dialogs.showOKMessage(
                            frag.requireContext(),
                            frag.getString(R.string.error),
                            frag.getString(R.string.retake_fail),
                            iconRes = R.drawable.ic_alert_lms
                        )
                    }
                }
            )
            // With a null event no request is sent, so the observer above never gets a non-null
            // answer.
            if (event != null) {
                frag.vm.getDiscReassign(event)
            }
        }
    }
