/*
 * An open activity that bundles network-loss handling, in-app update checks and popup dimming.
 * onCreate registers a connectivity broadcast receiver whose callbacks set the shared
 * AppConfig.isOnline flag and, when the network is lost, show a single retry dialog; onDestroy
 * unregisters the receiver. onStart creates a Play AppUpdateManager and onResume queries it again,
 * starting an immediate update flow when one is available or already running. Popups handed to
 * setPopUp pass through CommonViewModel as LiveData, and the observer set up in onCreate dims the
 * screen behind each one and remembers it so back can dismiss it.
 */
package com.obnedor.megacampus.presentation.activity

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.IntentSender
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.MCDialog
import com.obnedor.megacampus.presentation.ui.actions.IPopup
import com.obnedor.megacampus.service.NetworkStateReceiver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class CommonActivity : Hilt_CommonActivity(), IPopup,
    NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Guards onErrorNetwork so at most one network dialog is up at a time; only the dialog's
     * cancel or confirm callbacks reset it.
     */
    private var isDialogShowing = false
    private val viewModel: CommonViewModel by viewModels()

    /**
     * Kept so that onDestroy removes the listener from, and unregisters, the same receiver
     * instance that onCreate registered.
     */
    private var networkStateReceiver: NetworkStateReceiver? = null

    /**
     * Last popup passed to dimBehind; onBackPressed dismisses it while it is showing.
     */
    private var popupWindow: PopupWindow? = null

    /*checkAppUpdate*/
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Assigned in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mFBA: FirebaseAnalytics

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a fresh AppUpdateManager replaces the previous one each time the
        // activity comes back from the stopped state.
        startGetInfoUpdateApp()
    }

    override fun onResume() {
        super.onResume()
        // onStart has already created appUpdateManager by now, so the null check in
        // resumeGetUpdateApp passes and the update info is queried a second time.
        resumeGetUpdateApp()
    }

    fun initActivity() {
        changeTheme(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        /*Check change network*/
        networkStateReceiver = NetworkStateReceiver().also {
            it.addListener(this)
        }
        // Stays registered for the activity's whole lifetime, from here until onDestroy.
        this.registerReceiver(
            networkStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        /*Tag*/
        mFBA = FirebaseAnalytics.getInstance(this)
        // Observes the view model's popup LiveData with this activity as lifecycle owner, so
        // dimBehind only runs while the activity is at least started.
        getPopup()
    }

    fun changeTheme(recreate: Boolean) {
    }

    override fun networkAvailable() {
        // The flag lives in the shared AppConfig object rather than on this instance;
        // updateOnlineStatus then lets a subclass react.
        AppConfig.isOnline = true
        updateOnlineStatus()
    }

    override fun networkUnavailable() {
        AppConfig.isOnline = false
        // The flag is cleared before the dialog is built, so a confirm tapped while still offline
        // sees false and shows the dialog again.
        onErrorNetwork()
        updateOnlineStatus()
    }

    fun isNetwork(): Boolean {
        return AppConfig.isOnline
    }

    /**
     * Hook called after every change of AppConfig.isOnline; empty here, so subclasses override it
     * as they need.
     */
    open fun updateOnlineStatus() {}

    /**
     * A subclass returns false to suppress the network-loss dialog on its screen.
     */
    open fun isShowDialog(): Boolean {
        return true
    }

    private fun onErrorNetwork() {
        // Example: two quick disconnect events call this twice; the first sets isDialogShowing to
        // true, so the second returns without building another dialog.
        if (!isDialogShowing) {
            if (isShowDialog()) {
                isDialogShowing = true
                try {
                    // Exceptions while building or showing the dialog go to Crash.recordException
                    // instead of crashing the activity.
                    MCDialog.Builder(this)
                        .cancelableOnTouch(false)
                        .setTitle(getString(R.string.error_network_title))
                        .setMessage(getString(R.string.error_connect_comment))
                        .setTextConfirm(getString(R.string.action_update))
                        .setTextCancel(getString(R.string.btn_close))
                        .call(object : MCDialog.CallBack {
                            override fun cancel() {
                                isDialogShowing = false
                            }

                            override fun confirm(d: Dialog?) {
                                d?.dismiss()
                                isDialogShowing = false
                                // Confirm acts as a retry: if the device is still offline at this
                                // moment, the dialog is shown again straight away, since
                                // isDialogShowing was just reset.
                                if (!AppConfig.isOnline) onErrorNetwork()
                            }

                        }).build()
                } catch (ex: Exception) {
                    Crash.recordException(ex)
                }
            }
        }
    }

    override fun onDestroy() {
        if (networkStateReceiver != null) {
            // The listener is removed before unregistering, so the receiver holds no reference to
            // this activity once it is destroyed.
            networkStateReceiver?.removeListener(this)
            this.unregisterReceiver(networkStateReceiver)
        }
        super.onDestroy()
    }

    /*Check update note app*/
    private fun startGetInfoUpdateApp() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.let {
            val appUpdateInfoTask = it.appUpdateInfo
            // Cho appUpdateInfoTask kiểm tra xem update có khả dụng ko, trả về kết quả ở onSucces.
            appUpdateInfoTask?.addOnSuccessListener(OnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                // Nếu update khả dụng / điện thoại chưa tải bản mới nhất
                val status = appUpdateInfo.updateAvailability()
                // An update starts when Play reports a developer-triggered update already in
                // progress, or when a new version is available and the IMMEDIATE type is allowed.
                // Because && binds tighter than ||, the IMMEDIATE check applies only to
                // UPDATE_AVAILABLE.
                if (status == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    || status == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    updateAPP(appUpdateInfo)
                }
            })
        }
    }

    private fun resumeGetUpdateApp() {
        if (appUpdateManager != null) {
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                val status = appUpdateInfo.updateAvailability()
                // Same condition as in startGetInfoUpdateApp; keep the two in step when changing
                // either one.
                if (status == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    || status == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    updateAPP(appUpdateInfo)
                }
            }
        }
    }

    private fun updateAPP(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateManager != null && appUpdateManager != null) {
            try {
                // Xuất hiện cửa sổ thông báo cho người dùng yêu cầu Upadte
                appUpdateManager!!.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_APP_UPDATE
                )
            } catch (exception: IntentSender.SendIntentException) {
                exception.printStackTrace()
            }
        }
    }

    /*end check update node*/
    override fun onBackPressed() {
        // A showing popup takes the back press first; only when none is showing does the press
        // reach the dispatcher.
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait, landscape or undefined alike, is reported to the
        // view model as false.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewModel.setOrientation(true)
        } else {
            viewModel.setOrientation(false)
        }

    }

    companion object {
        private const val REQUEST_APP_UPDATE = 2020
    }

    /**
     * Exposes the orientation flag set in onConfigurationChanged, so callers that see this
     * activity as an IPopup can observe it.
     */
    override fun getObserver(): LiveData<Boolean> {
        return viewModel.orientation
    }

    /**
     * Routes the popup through the view model instead of dimming it here; the observer registered
     * in getPopup then calls dimBehind.
     */
    override fun setPopUp(popupWindow: PopupWindow) {
        viewModel.setPopup(popupWindow)
    }

    private fun getPopup() {
        val popup = viewModel.popup
        popup.observe(this) {
            dimBehind(it)
        }
    }

    private fun dimBehind(popupWindow: PopupWindow) {
        try {
            this.popupWindow = popupWindow
            val container: View = popupWindow.contentView.rootView
            val context: Context = popupWindow.contentView.context
            val wm: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // If the popup is not yet attached to its window, these params may not be
            // WindowManager.LayoutParams; any exception here is caught and only printed, and
            // nothing is dimmed.
            val p = container.layoutParams as WindowManager.LayoutParams
            // The OR keeps the existing flags and adds dimming; a dimAmount of 0.4 darkens
            // whatever lies behind the popup by 40 percent.
            p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            p.dimAmount = 0.4f //độ tối
            // Applies the changed params to the already attached popup window so the dimming takes
            // effect.
            wm.updateViewLayout(container, p)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
