/*
 * Shows each non-null alert emitted into the flow as an OK dialog, using the login fragment's
 * context, which must be attached when emit runs.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel

import kotlinx.coroutines.flow.FlowCollector

internal class AlertCollector(
    private val fragment: LoginFragment
): FlowCollector<MainAlertModel?> {

    override suspend fun emit(value: MainAlertModel?) {
        // A null value or null data shows nothing; only type "Notification" gets the LMS alert
        // icon, any other type gets none.
        value?.data?.let { alert ->
            Dialogs.showOKMessage(
                fragment.requireContext(),
                alert.title,
                alert.message,
                alert.buttonTitle,
                if(alert.type == "Notification") R.drawable.ic_alert_lms
                else null
            )
        }
    }
}
