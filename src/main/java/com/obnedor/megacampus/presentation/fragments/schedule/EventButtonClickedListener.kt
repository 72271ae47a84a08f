/*
 * Handles a button press on a study-plan event row of StudyPlanDetailFrag and chooses one of four
 * paths. A confirmed result is submitted through the fragment's view model. The handler then waits
 * on resultIsOk4Student to show success and navigate up, or to show an error. An unconfirmed press
 * opens a test (through photo identification first when the view model asks for it), shows an
 * event-data error, or opens an external chat with a retake message. When the fragment's binding
 * is null the press is ignored.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.navigation.CoreRoutingScreens
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.BooleanModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyEvent
import com.obnedor.megacampus.presentation.adapter.SPEventsAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment

class EventButtonClickedListener internal constructor(
    internal val frag: StudyPlanDetailFrag
) : SPEventsAdapter.ButtonClickedListener {
    override fun onButtonClickedListener(event: StudyEvent?, event_index: Int, bResultOK: Boolean) {
        val binding = frag.binding
        if (binding != null) {
            if (bResultOK) {
                // A confirmed result for an event with no assigned version, or a null event, is
                // not submitted; only the saving error is shown.
                if (event?.assignedVersion == null) {
                    Dialogs.showOKMessage(
                        frag.requireContext(),
                        frag.getString(R.string.error),
                        frag.getString(R.string.saving_error),
                        frag.getString(R.string.btn_ok),
                        R.drawable.ic_alert_lms
                    )
                } else {
                    val loading = binding.loading
                    // The loading indicator stays visible until the observer below receives a
                    // response.
                    loading.visibility = View.VISIBLE
                    val resultIsOk4Student: LiveData<BooleanModel?> = frag.vm.resultIsOk4Student
                    val lco: LifecycleOwner = frag.lco
                    // LiveData hands its latest value to a new observer straight away, so the
                    // current value is captured here. The identity check in the observer skips
                    // that stale value and reacts only to the answer to this submission.
                    val previous = resultIsOk4Student.value
                    // Removing every observer tied to this lifecycle owner keeps repeated presses
                    // from stacking handlers that would each show a dialog.
                    resultIsOk4Student.removeObservers(lco)
                    resultIsOk4Student.observe(
                        lco,
                        Observer { it ->
                            if (previous != null && it === previous) return@Observer
                            loading.setVisibility(View.GONE)
                            // Success needs a non-error model whose data is present and whose
                            // result is true. Every other case falls through to the saving error
                            // below.
                            if (it != null && !it.isError && it.data != null) {
                                val booleanModel = it.data
                                if (booleanModel == null || booleanModel.result) {
                                    Dialogs.showOKMessage(
                                        frag.requireContext(),
                                        frag.getString(R.string.success),
                                        frag.getString(R.string.result_saved, event!!.grade.grade),
                                        frag.getString(R.string.btn_ok),
                                        R.drawable.ic_success
                                    )
                                    val navController = frag.navController
                                    // The return after navigating up keeps the error dialog from
                                    // also being shown.
                                    navController?.navigateUp()
                                    return@Observer
                                }
                            }
                            Dialogs.showOKMessage(
                                frag.requireContext(),
                                frag.getString(R.string.error),
                                frag.getString(R.string.saving_error),
                                frag.getString(R.string.btn_ok),
                                R.drawable.ic_alert_lms
                            )
                        })
                    // The submission is sent only after the observer is attached, so its response
                    // is not missed.
                    frag.vm.submitResultIsOk4Student(event)
                }
            } else if ((((event != null) && event.allowed === 1 || frag.vm.isVKR == true))
                && ((event != null) && event.attemptsAccess)
            ) {
                // This branch runs when the event has allowed equal to 1 or the view model's isVKR
                // is true, and the event also grants attempts access.
                val url: String
                try {
                    url = frag.getURL(event)
                } catch (e: Exception) {
                    // A failure to build the URL is recorded and reported, and the return skips
                    // navigation.
                    Crash.recordException(e)
                    Dialogs.showOKMessage(
                        frag.requireContext(),
                        frag.getString(R.string.error_title),
                        frag.getString(R.string.msg_error_event_data),
                        iconRes = R.drawable.ic_alert_lms
                    )
                    return
                }
                val baseFragment = frag as BaseFragment
                // The photo-auth destination is chosen when the view model says photo
                // identification must come first; otherwise the test opens directly.
                val i =
                    if (frag.vm.isStartPhotoIdentification()) {
                        R.id.action_studyPlanDetailFrag_to_photoAuthFragment
                    } else {
                        R.id.action_studyPlanDetailFrag_to_testingFragment
                    }
                // The URL is passed under the "url" key to whichever destination was chosen.
                val bundle =
                    Bundle().also { bundle ->
                        bundle.putString("url", url)
                    }
                baseFragment.navigateSafe(i, bundle)
            } else if (event?.assignedVersion == null) {
                // An event that cannot be opened and has no assigned version is treated as bad
                // event data.
                Dialogs.showOKMessage(
                    frag.requireContext(),
                    frag.getString(R.string.error_title),
                    frag.getString(R.string.msg_error_event_data),
                    iconRes = R.drawable.ic_alert_lms
                )
            } else {
                // Otherwise the student is sent to the external chat flow with a retake message
                // that includes the discipline title.
                frag.navigationInteraction
                    .toNavigate(
                        CoreRoutingScreens.ExternalChatFlowScreen(
                            bundle = Bundle().also { bundle ->
                                bundle.putString(
                                    "message",
                                    frag.getString(R.string.retake, frag.vm.disciplineTitle)
                                )
                            }
                        )
                    )
            }
        }
    }
}
