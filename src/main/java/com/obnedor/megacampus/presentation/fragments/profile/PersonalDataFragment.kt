/*
 * Shows the user's personal data from PersonalDataViewModel and lets the user change the phone
 * number and e-mail. When userResp arrives, showUserInfo fills the name and group from the view
 * model, reads the matching person_labels and person_fields arrays and hands them to
 * PersonalDataAdapter. Tapping an editable row opens showEditDialog, which checks the input
 * against a phone or e-mail pattern before asking the view model to send the change. contactData
 * delivers the reply, and onUpdateResponse shows a message; on success it requests the user data
 * again, which flows back through userResp.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.core.utils.dialogs.MCDialog
import com.obnedor.megacampus.databinding.EditViewLayoutBinding
import com.obnedor.megacampus.pay.domain.models.lms.GeneralModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.presentation.adapter.ListSpacingDecoration
import com.obnedor.megacampus.presentation.adapter.PersonalDataAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment

/** The user's personal data; phone and e-mail are edited here (joined from the old view/ui/PersonalDataFragment). */
class PersonalDataFragment : BaseFragment() {

    private val viewModel: PersonalDataViewModel by viewModels()

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var contentLayout: ConstraintLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_personal_data, container, false)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Views are looked up after inflation, so the observers below always find them in place.
        recyclerView = v.findViewById(R.id.recycler)
        progressBar = v.findViewById(R.id.progressBar)
        contentLayout = v.findViewById(R.id.content)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Adds 4 px of spacing around each row, and above the first row.
        recyclerView?.addItemDecoration(ListSpacingDecoration(4))
        viewModel.userResp.observe(lco) { showUserInfo(it) }
        // Both observers use lco, registered once the views are found.
        viewModel.contactData.observe(lco) { onUpdateResponse(it) }
    }

    private fun showUserInfo(response: UserLMSModel?) {
        try {
            // Hides the progress bar first, so a response without data leaves the content hidden
            // with no spinner.
            progressBar?.visibility = View.GONE
            val infoData = response?.data ?: return

            contentLayout?.visibility = View.VISIBLE
            // Replaces fullname and groupName with the view model's values before the adapter
            // reads the fields by reflection.
            infoData.fullname = viewModel.getUserFullName()
            infoData.groupName = viewModel.getUserGroup()

            // The two arrays are matched by index: label i names the value of field i.
            val labels = resources.getStringArray(R.array.person_labels)
            val fields = resources.getStringArray(R.array.person_fields)

            // The callback gets an index into the same arrays, so it passes the tapped row's label
            // and field name.
            recyclerView?.adapter = PersonalDataAdapter(infoData, labels, fields) { position ->
                showEditDialog(labels[position], fields[position])
            }
        } catch (e: Resources.NotFoundException) {
            Crash.recordException(e)
        }
    }

    fun showEditDialog(label: String, type: String) {
        val dialogView = EditViewLayoutBinding.inflate(layoutInflater)
        dialogView.editLabel.text = label

        val editText = dialogView.editData
        // Any type other than "phone" is treated as e-mail for the title, message, input style and
        // validation.
        val isPhone = type == "phone"
        // phone input for the phone field, e-mail input otherwise
        editText.inputType = if (isPhone) 3 else 32

        try {
            MCDialog.Builder(requireContext())
                .setTitle(getString(if (isPhone) R.string.personal_data_edit_phone_alert_title else R.string.personal_data_edit_email_alert_title))
                .setMessage(getString(if (isPhone) R.string.personal_data_edit_phone_alert_content else R.string.personal_data_edit_email_alert_content))
                .setViewCustom(dialogView.root)
                .setTextCancel(getString(R.string.btn_close))
                .setTextConfirm(getString(R.string.personal_data_edit_alert_btn_ok))
                .call(object : MCDialog.CallBack {
                    override fun confirm(d: Dialog?) {
                        val text = editText.text.toString()

                        val pt = if (isPhone) Patterns.PHONE else Patterns.EMAIL_ADDRESS
                        if (!pt.matcher(text).matches()) {
                            // The error is set on the field, and dismiss is called only in the
                            // valid branch.
                            editText.error = getString(if (isPhone) R.string.error_invalid_phone else R.string.error_invalid_email)
                        } else {
                            // type is the field name from person_fields and tells the view model
                            // which contact value is being changed.
                            viewModel.sendUpdateRequest(type, text)
                            d?.dismiss()
                        }
                    }

                    override fun cancel() {}
                })
                .build()
        } catch (e: Exception) {
            // A failure while building the dialog is recorded instead of thrown.
            Crash.recordException(e)
        }
    }

    /** The server's answer to a change: a message, and the data read again when it was taken. */
    private fun onUpdateResponse(response: GeneralModel?) {
        // Compares result with the string "true"; a null response, null data or any other value
        // counts as failure.
        val isOk = response?.data?.result == "true"
        val strId = if (isOk) R.string.msg_sent_success else R.string.msg_sent_failure
        Dialogs.showOKMessage(requireContext(), getString(R.string.title_update_user_info), getString(strId))
        // Only a successful change reloads the user data, which then reaches showUserInfo again
        // through userResp.
        if (isOk) viewModel.updateUserResp()
    }
}
