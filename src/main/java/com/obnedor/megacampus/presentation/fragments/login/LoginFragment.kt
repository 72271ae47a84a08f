/*
 * Runs the login screen. It checks the typed credentials, sends the login request through
 * LoginViewModel, and then walks a chain of follow-up loads before moving on to the PIN or
 * schedule screen. Each step attaches a LiveData observer once, guarded by hasObservers, and then
 * calls the view-model loader; that observer's callback starts the next step. The order is login,
 * optional group notice, user details, schedule hash per group, schedule, study plan, news, and
 * then navigation. Later steps mostly record failures through Crash and carry on, while a failed
 * login stops the chain with a snackbar or red field styling.
 */
package com.obnedor.megacampus.presentation.fragments.login

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.onesignal.OneSignal
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.extensions.hideKeyboard
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentLoginBinding
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import kotlinx.coroutines.launch

/**
 * The bound layout receives this fragment as fr and the view model as vm.
 */
class LoginFragment : BaseFragment() {

    private val vm: LoginViewModel by viewModels()

    private lateinit var binding: FragmentLoginBinding
    /**
     * Default user group picked from the last successful login response; it stays null for
     * accounts that have none.
     */
    private var mUg: LoginModel.UserLoginModel.UserGroupInfoModel? = null
    private var mDebugMsg: String = ""
    /**
     * Wall-clock milliseconds of the latest accepted login attempt, set in onLoginClick just
     * before the request goes out.
     */
    var loginSentTime: Long = 0L


    //================================================
    // Lifecycle methods
    //================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        with(binding) {

            lifecycleOwner = this@LoginFragment
            vm = this@LoginFragment.vm
            fr = this@LoginFragment
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.getAuthAlert()
        try {
            // A missing argument bundle or key gives false, so only an explicit true marks a fresh
            // logout.
            vm.justLoggedOut = arguments?.getBoolean("justLoggedOut") == true
        } catch (_: Exception) {
        }
        vm.clearSSO()
        onObservers()
        onListeners()
        // This only reports the missing network. The screen stays usable, and onOfflineClick is
        // the path that proceeds without a server.
        if (!AppConfig.isOnline) getAct()?.networkUnavailable()
    }


    //================================================
    // Observers/listeners etc
    //================================================


    private fun onListeners() {
        with(binding) {

            /** Style control */
            editLogin.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                if (b) {
                    editLoginTil.setDefaultHintTextColor(
                        AppCompatResources.getColorStateList(requireContext(), R.color.text_grey)
                    )
                    view.background = drawable(R.drawable.bg_text_field_stroked, requireContext())
                } else {
                    view.background = drawable(R.drawable.bg_text_field, requireContext())
                }
            }
            editPassword.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                if (b) {
                    editPasswordTil.setDefaultHintTextColor(
                        AppCompatResources.getColorStateList(requireContext(), R.color.text_grey)
                    )
                    // The password field also resets its end icon, which the error state swaps for
                    // the error variant.
                    editPasswordTil.endIconDrawable =
                        drawable(R.drawable.ic_psw_end_icon, requireContext())
                    view.background = drawable(R.drawable.bg_text_field_stroked, requireContext())
                } else {
                    view.background = drawable(R.drawable.bg_text_field, requireContext())
                }
            }
            /** Handling the "credentials" fragment result */
            setFragmentResultListener("credentials") { _, bundle ->
                val login = bundle.getString("login")
                // Another screen can return credentials under the keys login and psw. The login is
                // stored at once through saveLogin, and a missing psw clears the password field
                // instead of keeping old text.
                vm.username = login
                vm.saveLogin()
                binding.editPassword.setText(bundle.getString("psw") ?: "")
            }
        }


    }

    private fun onObservers() {
        with(binding) {
            // Observe error state for styling ui
            vm.isError.observe(viewLifecycleOwner) {
                // True paints both fields with the error label color, error border and error end
                // icon; false restores those same properties to their normal resources.
                when (it) {
                    true -> {
                        editLoginTil.setDefaultHintTextColor(
                            AppCompatResources.getColorStateList(requireContext(), R.color.error_label)
                        )
                        editPasswordTil.apply {
                            setDefaultHintTextColor(
                                AppCompatResources.getColorStateList(requireContext(), R.color.error_label)
                            )
                            endIconDrawable =
                                drawable(R.drawable.ic_psw_end_icon_error, requireContext())
                        }

                        editLogin.background =
                            drawable(R.drawable.error_border, requireContext())
                        editPassword.background =
                            drawable(R.drawable.error_border, requireContext())

                    }
                    false -> {
                        editLoginTil.setDefaultHintTextColor(
                            AppCompatResources.getColorStateList(requireContext(), R.color.text_grey)
                        )
                        editPasswordTil.apply {
                            setDefaultHintTextColor(
                                AppCompatResources.getColorStateList(requireContext(), R.color.text_grey)
                            )
                            endIconDrawable =
                                drawable(R.drawable.ic_psw_end_icon, requireContext())
                        }

                        editLogin.background =
                            drawable(R.drawable.bg_text_field, requireContext())
                        editPassword.background =
                            drawable(R.drawable.bg_text_field, requireContext())

                    }
                }
            }
            // Observe alerts
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected in the view's lifecycle scope, so collection ends with the view and
                // starts again when onViewCreated runs for a new one.
                vm.alert.collect(AlertCollector(this@LoginFragment))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        getAct()?.onShowAllBars(false)
        // Reapplies vm.username every time the screen comes back to the front, including after the
        // credentials result changed it.
        binding.editLogin.setText(vm.username)
    }


    //================================================
    // Click listeners
    //================================================

    fun onPassClick(v: View) {
        vm.onPassClick(v)
        // invalidateAll makes the layout re-read every bound value right away, so it reflects the
        // changed view-model state.
        binding.invalidateAll()
    }

    fun onDemoClick(b: View) {
        // Demo login reuses the normal login flow after the view model has switched state;
        // openMainActivity later checks isDemo to skip the PIN offer.
        vm.onDemoClick(b)
        binding.invalidateAll()
        onLoginClick()
    }

    fun onNoLoginClick() {
        navigateSafe(R.id.action_loginFrag_to_forgetPassFragment)
    }

    fun onOfflineClick() {
        // Skips every server step and goes straight to navigation.
        vm.startOfflineMode()
        proceedToNextScreen()
    }

    fun onLoginClick() {
        // When checkLogin rejects the input, nothing is sent and an OK dialog appears instead.
        if (vm.checkLogin()) {
            loginSentTime = System.currentTimeMillis()
            binding.root.hideKeyboard()
            binding.invalidateAll()
            // The animation asset name comes from a flavor-specific string resource, so each build
            // flavor can ship its own.
            binding.mcAnimation.setAnimation(getString(AppConfig.getFlavorResourceID(4)))
            binding.mcAnimation.playAnimation()
            //Observers init
            if (!vm.loginData.hasObservers()) {
                // The owner is the fragment, not its view, so the observer survives view
                // recreation. Later taps only call vm.login() again, and their results reach this
                // same observer.
                vm.loginData.observe(this) { loginResp ->
                    if (loginResp == null) {
                        // A null response is treated as no answer from the server: loading stops
                        // and the chain ends here.
                        vm.isLoading = false
                        binding.invalidateAll()
                        Snackbar.make(binding.rootView, R.string.error_server_no_response, Snackbar.LENGTH_LONG)
                            .show()
                        return@observe
                    }
                    when (loginResp.error_code) {
                        0 -> { //Вход оk
                            // Analytics, the push tag and the crash keys use the server personId
                            // or the typed username, with an empty id when personId is null.
                            if (getMFBA() != null && loginResp.data != null)
                                getMFBA()?.setUserProperty(
                                    "user_id",
                                    loginResp.data?.personId ?: ""
                                )
                            if (loginResp.data != null)
                                OneSignal.User.addTag("user_id", loginResp.data?.personId ?: "")
                            Crash.setIdUser(vm.username)
                            Crash.setKey("lg", vm.username)
                            mUg = vm.getUserDefaultGroup(loginResp)
                            vm.saveLoginDetails(vm.username, if (mUg != null) mUg?.groupId else "", vm.password)
                            vm.saveLoginInfo(loginResp)
                            val userGroup = vm.getUserDefaultGroup(loginResp)
                            vm.saveLoginDetails(vm.username, if (userGroup != null) userGroup.groupId else "", vm.password)

                            // A user group continues through details and the schedule hash.
                            // Without a group, an account with isTeacher equal to 1 jumps to
                            // loading the schedule, any other account with data navigates at once,
                            // and a response without data is shown as a server error.
                            if (userGroup != null) {
                                // A notice longer than 4 characters holds the chain behind a
                                // dialog. A null or shorter notice, such as "Hi!" with 3, is
                                // skipped.
                                if (userGroup.notification != null && (userGroup.notification?.length ?: 0) > 4)
                                    showGroupNotification(userGroup, loginResp)
                                else
                                    requestUserDetails(loginResp, userGroup)
                            } else if (loginResp.data != null) {
                                if (loginResp.data?.isTeacher == 1)
                                    loadSchedule()
                                else
                                    proceedToNextScreen()
                            } else {
                                vm.isLoading = false
                                binding.invalidateAll()
                                Snackbar.make(binding.rootView, R.string.error_server_no_response, Snackbar.LENGTH_LONG)
                                    .show()
                            }
                        }

                        else -> {
                            vm.isLoading = false
                            binding.invalidateAll()
                            // Code 3 is shown only through red fields, so getErrorMessage gets the
                            // other codes here: 1 and 2 have their own text, and every other code
                            // gets the unknown-error text.
                            if (loginResp.error_code == 3)
                                vm.isError.postValue(true)
                            else
                                Snackbar.make(binding.rootView, getErrorMessage(loginResp.error_code), Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }

            vm.login()
        } else {
            Dialogs.showOKMessage(
                requireContext(),
                getString(R.string.error_login_title),
                getString(R.string.error_login_message)
            )
        }
    }


    override fun onPause() {
        super.onPause()
        // Stores the login through the view model whenever the screen goes to the background.
        vm.saveLogin()
    }

    /**
     * Wraps the numeric step code in an exception so it appears in crash reports. The chain uses
     * 11 for failed details, 12 for the study plan, 13 for news processing, 14 for news and 15 for
     * hash processing.
     */
    private fun logError(code: Int) {
        val tag = "Login Activity"
        val e = Exception("Error code $code in $tag")
        Crash.recordException(e)
    }


    private fun getErrorMessage(error: Int): String {
        return when (error) {
            1 -> getString(com.obnedor.megacampus.core.R.string.error_wrong_data_format)
            2 -> getString(com.obnedor.megacampus.core.R.string.error_user_already_logged_in)
            3 -> getString(com.obnedor.megacampus.core.R.string.error_wrong_uname_pass)
            else -> getString(com.obnedor.megacampus.core.R.string.error_unknown)
        }
    }


    //================================================
    // Showing logic
    //================================================


    private fun showGroupNotification(
        ug: LoginModel.UserLoginModel.UserGroupInfoModel,
        logResp: LoginModel,
    ) {
        try {
            val d = Dialog(requireContext())
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog cannot be cancelled, so OK is the only way forward: it dismisses the
            // dialog and then continues with requestUserDetails. If building the dialog throws,
            // the exception is recorded and nothing continues from here.
            d.setCancelable(false)
            d.setContentView(R.layout.mc_dialog)
            (d.findViewById<View>(R.id.title_text) as TextView).text =
                getString(R.string.title_login)
            (d.findViewById<View>(R.id.content_text) as TextView).text = ug.notification
            val btnOK = d.findViewById<View>(R.id.btnConfirm) as Button
            btnOK.visibility = View.VISIBLE
            btnOK.text = getString(R.string.btn_ok)
            btnOK.click {
                d.dismiss()
                requestUserDetails(logResp, ug)
            }
            val btnCancel = d.findViewById<View>(R.id.btnCancel)
            btnCancel.visibility = View.GONE
            val display = Point()
            getAct()?.windowManager?.defaultDisplay?.getSize(display)
            // Width is 90 percent of the display width, so 1080 pixels gives 972; height wraps the
            // content.
            d.window?.setLayout((0.9 * display.x).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clears the window background so only the layout's own drawing shows.
            d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.show()
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }


    private fun requestUserDetails(
        loginResp: LoginModel,
        ug: LoginModel.UserLoginModel.UserGroupInfoModel,
    ) {
        if (!vm.userData.hasObservers()) {
            vm.userData.observe(this) {
                if (it != null) {
                    logDebug(R.string.debug_log_user_details_ok)
                    vm.saveUserDetails(it)
                } else
                    logError(11)

                // The group id falls back to an empty string. A null details reply only logs code
                // 11 and still moves on to the schedule hash.
                requestScheduleHash(loginResp, ug.groupId ?: "")
            }
        }
        // The chosen group's studentId keys the details request.
        vm.getUserDetails(ug.studentId)

    }


    private fun requestScheduleHash(loginResp: LoginModel, sGroup: String) {
        logDebug(R.string.debug_log_sched_hash_request)

        // Builds a fallback queue from every group id of the account minus the one tried first.
        // With groups A, B and C and sGroup B, the queue is [A, C]. An empty hash for B then tries
        // A, then C, and once the queue is empty the default group is stored and the study plan
        // loads.
        val groups =
                loginResp.data?.groupinfo?.map { it.groupId }?.toMutableList()
                    ?.also {
                        Log.d("loginTag", "all userGroups: $it")
                        it.remove(sGroup)
                    }

        if (!vm.scheduleHash.hasObservers()) {
            // The callback keeps the groups queue and loginResp of the call that registered it. A
            // null reply and a reply whose data is null or has count 0 take the same fallback
            // path.
            vm.scheduleHash.observe(this) {
                try {
                    if (it == null) {
                        val sgroup =groups?.removeFirstOrNull() ?: ""
                        if (sgroup.isNotEmpty()) {
                            // Each fallback group is stored through saveLoginField before its hash
                            // is requested.
                            vm.saveLoginField(sgroup)
                            getScheduleHash(loginResp, sgroup)
                        } else {
                            vm.saveLoginField(vm.getUserDefaultGroup(loginResp)?.groupId ?: "")
                            loadStudyPlanAndZachetka()
                        }
                    } else {
                        if (it.data == null || it.data?.count == 0 ) {
                            val sgroup =groups?.removeFirstOrNull() ?: ""
                            if (sgroup.isNotEmpty()) {
                                vm.saveLoginField(sgroup)
                                getScheduleHash(loginResp, sgroup)
                            } else {
                                vm.saveLoginField(vm.getUserDefaultGroup(loginResp)?.groupId ?: "")
                                loadStudyPlanAndZachetka()
                            }
                        } else
                            processScheduleHash(it)
                    }
                } catch (e: Exception) {
                    // An exception here is only recorded; no further step is started.
                    Crash.recordException(e)
                }

            }
        }
        getScheduleHash(loginResp, sGroup)
    }


    private fun getScheduleHash(loginResp: LoginModel, sGroup: String) {
        // Requests the hash for one group over the window from DateUtils.scheduleDate1 to
        // scheduleDate2, passing the login token.
        vm.getScheduleHash(
            loginResp.token, DateUtils.scheduleDate1, DateUtils.scheduleDate2,
            sGroup
        )
    }


    private fun processScheduleHash(sch_hash: HashModel) {
        try {
            logDebug(R.string.debug_log_sched_hash_process)
            val localHash = vm.getLastScheduleHash()
            val remoteHash = vm.getScheduleHash(sch_hash)
            // An empty local hash counts as changed, so a device with no stored hash always
            // downloads the schedule. Only equal, non-empty hashes skip the download.
            if (localHash == remoteHash && localHash != "") { //если хэш не изменился
                //сразу переходим к загрузке учебного плана
                loadStudyPlanAndZachetka()
            } else { //если хэш изменился, или же при него еще нет
                //сохраняем этот хэш в prefs
                vm.saveScheduleHash(sch_hash)
                //запрашиваем сам Еженедельник!
                loadSchedule()
            }
        } catch (ex: Exception) {
            // Failure is logged as code 15, and no further step is started.
            logError(15)
            Crash.recordException(ex)
        }
    }


    private fun loadSchedule() {
        logDebug(R.string.debug_log_sched_req_sent)
        if (!vm.schedule.hasObservers()) {
            vm.schedule.observe(this) {
                if (it != null) {
                    logDebug(R.string.debug_log_sched_response_OK)
                    // A received schedule is handed to getRealmSchedule.
                    vm.getRealmSchedule(it)
                }
                // This runs whether or not a schedule arrived; a null schedule reply is not
                // logged.
                loadStudyPlanAndZachetka()
            }
        }
        vm.getSchedule()
    }


    private fun loadStudyPlanAndZachetka() {
        val ug =
            vm.userGroupInfo
        logDebug(R.string.debug_log_study_plan_req_sent)
        // Without userGroupInfo, the study plan and news are skipped and navigation happens
        // directly.
        if (ug == null)
            proceedToNextScreen()
        else {
            if (!vm.studyPlan.hasObservers()) {
                vm.studyPlan.observe(this) {
                    if (it == null) {
                        logDebug(R.string.debug_log_study_plan_req_failed)
                        logError(12)
                    } else {
                        logDebug(R.string.debug_log_study_plan_req_OK)
                        vm.saveStudyPlanAndZachetka(it)
                    }
                    // A failed study plan logs code 12 and still continues to news.
                    loadNews()
                }
            }
            vm.getStudyPlan(ug.studentId)
        }
    }


    private fun loadNews() {
        // Loading news data
        logDebug(R.string.debug_log_news_req_sent)
        if (vm.news.hasObservers().not()) {
            vm.news.observe(this) {
                try {
                    if (it == null) {
                        logDebug(R.string.debug_log_news_req_failed)
                        logError(14)
                    } else {
                        logDebug(R.string.debug_log_news_req_OK)
                        // Unread counts are measured against the last time news was read, and the
                        // login time is stamped only when news arrived.
                        vm.newsUnreadCount =
                            getUnreadNewsCount(it, vm.lastNewsReadDate)
                        vm.lastLoginTime = System.currentTimeMillis()
                    }
                } catch (exception: Exception) {
                    Crash.recordException(exception)
                    logError(13)
                }
                // Navigation happens even when news failed or threw, so this step never blocks
                // login.
                proceedToNextScreen()
            }
        }
        vm.getNews()
    }


    //ВЫЧИСЛЯЕМ ТОЛЬКО НЕПРОЧИТАННЫЕ ОБЪЯВЛЕНИЯ/НОВОСТИ!!!
    private fun getUnreadNewsCount(newsData: NewsModel?, lDate: Long): Int {
        // Server times are in seconds and lDate in milliseconds, hence the factor 1000. A
        // datepublished of 2000 becomes 2,000,000 ms and counts when lDate is 1,500,000. A null
        // model or list adds nothing, so fully missing data gives 0.
        var announcesUnread = 0
        var newsUnread = 0
        newsData?.data?.announces?.forEach {
            if (it.datepublished * 1000L > lDate)
                announcesUnread++
        }
        newsData?.data?.news?.forEach {
            if (it.date * 1000L > lDate)
                newsUnread++
        }
        return announcesUnread + newsUnread
    }


    private fun logDebug(res: Int) {}


    private fun proceedToNextScreen() {
        checkDebugAndopenMainActivity()
    }


    private fun checkDebugAndopenMainActivity() {
        openMainActivity()
    }


    private fun openMainActivity() {
        getNavController()?.let {
            // Acting only while the login fragment is the current destination means a second
            // callback does nothing once navigation has happened.
            if (it.currentDestination?.id == R.id.loginLMSFragment) {
                // The PIN offer is shown only outside demo mode, opening the PIN screen in CREATE
                // mode. Otherwise the PIN counter rises and the schedule opens.
                if(vm.isOfferSetPin()  && !vm.isDemo()){
                    navigateSafe(
                        R.id.action_loginFrag_to_pinFrag,
                        Bundle().apply {putString("lms_pin_mode", "CREATE")}
                    )
                } else{
                    vm.increasePinCounter()
                    navigateSafe(R.id.action_loginFrag_to_schedFragment)
                }
                // API 34 added overrideActivityTransition; older versions use
                // overridePendingTransition, which is deprecated from 34 on.
                if (Build.VERSION.SDK_INT >= 34) {
                    getAct()?.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_CLOSE,
                        R.anim.fadein,
                        R.anim.fadeout
                    )
                } else
                    getAct()?.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
        }
    }


    //================================================
    // Top logo image for the current flavor
    //================================================
    fun getTopLogoDrawable(): Drawable? {
        // The logo drawable is looked up per flavor, so each build flavor shows its own.
        return drawable(AppConfig.getFlavorResourceID(2), requireContext())
    }

}
