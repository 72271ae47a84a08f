/*
 * Drives a PIN screen that either creates a PIN or checks an entered one, with optional
 * strong-biometric unlock; the "lms_pin_mode" argument picks CREATE or INPUT. init sets up the UI,
 * then attaches observers to the view model's LiveData and click listeners to the on-screen
 * keypad. Keypad taps build the PIN in the view model. At four characters the code is sent or
 * checked after a short delay, and vm.ignoreClick blocks taps in the meantime. Results come back
 * through the observers, which navigate to the schedule, open non-cancellable dialogs that lead to
 * login, or reset the PIN.
 */
package com.obnedor.megacampus.presentation.fragments.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.core.utils.dialogs.MCDialogFabric
import com.obnedor.megacampus.core.utils.dialogs.MCDialogType
import com.obnedor.megacampus.databinding.FragmentPinLmsBinding
import com.obnedor.megacampus.presentation.fragments.BaseFragment

class PinFragment  : BaseFragment() {

    private val vm by viewModels<PinViewModel>()
    private var _binding: FragmentPinLmsBinding? = null
    /**
     * Valid only once onCreateView has set _binding; reading it earlier throws.
     */
    private val binding
        get() = _binding!!
    /**
     * Read lazily on first use in init. valueOf throws IllegalArgumentException when the argument
     * is missing or does not name a Mode constant.
     */
    private val mode by lazy {
        Mode.valueOf(arguments?.getString("lms_pin_mode") ?: "")
    }
    enum class Mode{ CREATE, INPUT }

    /**
     * Looks up a flavor-specific resource ID through AppConfig and loads it as a drawable, so it
     * needs an attached context.
     */
    fun getTopLogoDrawable(): Drawable? = AppConfig.getFlavorResourceID(2).drawable(requireContext())

    // Returns from the biometric enrollment settings
    private var activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on return from the enrollment settings. Either an OK result or strong
            // biometrics now being usable counts as enrolled. The prompt is then shown with
            // isShowEnroll false, so a cancelled prompt cannot send the user back to settings
            // again. Both branches show the fingerprint key again, which showBiometricDialog hid
            // before opening settings.
            val biometricManager = BiometricManager.from(requireContext())
            if (it.resultCode == RESULT_OK || biometricManager.canAuthenticate(
                    BIOMETRIC_STRONG
                ) == BIOMETRIC_SUCCESS
            ) {
                if (!vm.hasBiometricSettings()) vm.setBiometricSettings(true)
                binding.incKeyboard.fingerprint.isVisible = true
                showBiometricDialog(false)
            } else {
                binding.incKeyboard.fingerprint.isVisible = true
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPinLmsBinding.inflate(inflater, container, false)
        // Exposes the fragment and view model to the data-bound layout; the lifecycle owner lets
        // LiveData expressions in the layout update.
        binding.fr = this
        binding.viewModel = vm
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        if (mode == Mode.CREATE) {
            vm.increaseOfferPin()
        }
        act?.onShowAllBars(false)
        setUI()
        // Text reaches the PIN field only through the keypad, so click and long-click are disabled
        // on the field itself.
        binding.editTextPinCode.isLongClickable = false
        binding.editTextPinCode.isClickable = false
        onObservePin()
        onObserveCountAttempt()
        onObserveGoToApp()
        onObserveError()
        onKeyBoardListener()
        onObserveGoToLogin()
        onObserveBiometricSettings()
        // The title observer is attached only in CREATE mode; in INPUT mode setUI sets the title
        // once, with the username.
        if (mode == Mode.CREATE) {
            onObserveTitle()
        }
    }

    private fun onObserveBiometricSettings() {
        // A true value is only confirmed against the hardware. SUCCESS stores true and
        // NONE_ENROLLED stores false. Any other status, such as missing hardware, leaves the
        // stored setting as it is.
        vm.onBiometricSettings.observe(this) {
            if (it) {
                val biometricManager = BiometricManager.from(requireContext())
                when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                    BIOMETRIC_SUCCESS -> {
                        vm.setBiometricSettings(true)
                    }
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        vm.setBiometricSettings(false)
                    }
                }
            }
        }
    }

    private fun onObserveGoToLogin() {
        // In CREATE mode only a true value opens a dialog, which leads to login. In INPUT mode
        // both values open the same dialog: true restarts PIN entry and false goes to login.
        vm.goToLogin.observe(this) { isNeedGoLogin ->
            when {
                isNeedGoLogin && mode == Mode.CREATE -> errorDialog(
                    title = getString(R.string.pin_fragment_error_title),
                    msg = getString(R.string.pin_fragment_error_msg_create)
                ) {
                    onGoLogin()
                }
                mode == Mode.INPUT -> errorDialog(
                    title = getString(R.string.pin_fragment_error_title),
                    msg = getString(R.string.pin_fragment_error_msg_input)
                ) {
                    if (isNeedGoLogin) vm.restartPin()
                    else onGoLogin()
                }
            }
        }
    }

    private fun onObserveTitle() {
        vm.isRepeatPin.observe(this) {
            binding.textTitle.text = getString(
                if (it) {
                    R.string.fragment_pin_title_repeat
                } else {
                    R.string.fragment_pin_title_create
                }
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun setUI() {
        binding.apply {
            if (mode == Mode.CREATE) {
                incKeyboard.tvExit.text = getString(R.string.txt_cancel)
            } else if (mode == Mode.INPUT) {
                val biometricManager = BiometricManager.from(requireContext())
                toLoginBtn.isVisible = true
                textTitle.text = getString(R.string.fragment_pin_title_input, vm.getUsername())
                incKeyboard.tvExit.isGone = true
                // Here b means "hide the fingerprint key". It is false only when strong biometrics
                // report SUCCESS or NONE_ENROLLED, a PIN exists and the biometric setting is on.
                // Example: NONE_ENROLLED with PIN and setting on shows the key, but the automatic
                // prompt call does nothing. Tapping the key then calls showBiometricDialog(true),
                // which opens enrollment.
                val b =
                    (biometricManager.canAuthenticate(BIOMETRIC_STRONG) != BIOMETRIC_SUCCESS
                    && biometricManager.canAuthenticate(BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                    || mode != Mode.INPUT
                    || !vm.hasPin()
                    || !vm.getBiometricSettings())
                incKeyboard.fingerprint.isGone = b
                if (!b) showBiometricDialog(false)
            }
        }
    }

    private fun onObservePin() {
        // Mirrors the PIN length into count. From four characters on, taps are blocked at once, so
        // no fifth digit can be added during the 300 ms wait before sending (CREATE) or checking
        // (INPUT).
        vm.pin.observe(this) { new ->
            vm.count.value = new.length
            if (new.length >= 4) {
                vm.ignoreClick = true
                binding.editTextPinCode.postDelayed({
                    if (mode == Mode.CREATE)
                        vm.sendPinCode()
                    else
                        vm.checkPinCode()
                    vm.ignoreClick = false
                }, 300)
            }
        }
    }

    private fun onObserveCountAttempt() {
        // When the attempts limit is hit, INPUT mode forces a return to login through a dialog,
        // while CREATE mode just restarts entry.
        vm.isRichAttemptsLimit.observe(viewLifecycleOwner) { isRich ->
            if (isRich && mode == Mode.INPUT) {
                errorDialog(
                    title = getString(R.string.pin_fragment_error_title_attempts),
                    msg = getString(R.string.pin_fragment_error_msg_attempts),
                    confirmName = getString(R.string.pin_fragment_error_btn_attempts)
                ) { onGoLogin() }
            } else if (isRich && mode == Mode.CREATE) {
                vm.restartPin()
            }
        }
    }

    private fun onObserveGoToApp() {
        // CREATE mode shows a success dialog whose click opens the schedule. INPUT mode starts the
        // schedule fetch and waits for requestCounter to reach zero before navigating. Any
        // exception while doing this shows an error dialog that leads to login.
        vm.gotoapp.observe(this@PinFragment) { isGoToApp ->
            if (isGoToApp) {
                try {
                    if (mode == Mode.CREATE) {
                        MCDialogFabric.showDialog(
                            requireActivity(),
                            MCDialogType.PIN_SET_SUCCESS,
                            vm.getCallClick {
                                onGoApp()
                            })
                    } else {
                        onGetSchedule()
                        onRequestCounter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorDialog(
                        title = getString(R.string.pin_fragment_error_title),
                        msg = getString(R.string.pin_fragment_error_msg_create)
                    ) {
                        onGoLogin()
                    }
                }
            }
        }
    }

    private fun onRequestCounter() {
        // Only a counter value of exactly zero navigates; null and all other values are ignored.
        vm.requestCounter.observe(this) {
            if (it != null) {
                when (it) {
                    0 -> {
                        onGoApp()
                    }
                }
            }
        }
    }

    private fun onGetSchedule() {
        // The hasObservers check stops a repeated gotoapp event from stacking schedule observers.
        // The fetch itself runs on every call.
        if (!vm.schedule.hasObservers()) {
            vm.schedule.observe(this@PinFragment) { response ->
                response?.let { vm.getRealmSchedule(response) }
            }
        }
        vm.getSchedule()
    }

    private fun errorDialog(
        title: String,
        msg: String,
        confirmName: String = getString(R.string.pin_fragment_success_btn),
        action: () -> Unit
    ) {
        // Builds a one-button dialog (cancelName null) that cannot be dismissed by touching
        // outside, so the user must go through action, which vm.getCallClick wraps.
        Dialogs.customImage(
            context = requireContext(),
            title = title,
            msg = msg,
            confirmName = confirmName,
            cancelName = null,
            resId = R.drawable.ic_alert_lms,
            callClick = vm.getCallClick { action() },
            cancelableOnTouch = false
        )
    }

    private fun onObserveError() {
        // After a failed code, taps stay blocked and the entered code stays in place for one
        // second before removePin clears it.
        vm.error.observe(this) {
            if (it) {
                vm.ignoreClick = true
                binding.editTextPinCode.postDelayed({
                    vm.removePin()
                    vm.ignoreClick = false
                }, 1000)
            }
        }
    }

    private fun onKeyBoardListener() {
        val keyboard = binding.incKeyboard.root
        // Only the direct children of the keypad root get listeners. Each must carry a String tag,
        // or the cast throws when it is tapped. Taps are dropped while vm.ignoreClick is true.
        for (i in 0 until keyboard.childCount) {
            val child = keyboard.getChildAt(i)
            child.setOnClickListener {
                if (!vm.ignoreClick) {
                    // Each key's tag is either a digit or a command name
                    val key = it.tag as String
                    when (key) {
                        "exit" -> {
                            // Exit drops any stored PIN and goes straight to the schedule. It only
                            // shows in CREATE mode, labelled as cancel, because setUI hides it for
                            // INPUT.
                            vm.removePinFromPrefs()
                            onGoApp()
                        }
                        "clear" -> {
                            vm.clearPin()
                        }
                        "fingerprint" -> {
                            showBiometricDialog()
                        }
                        else -> {
                            // Every tag other than the three commands is appended to the PIN as
                            // entered.
                            vm.addPin(key)
                        }
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun showBiometricDialog(isShowEnroll: Boolean = true) {
        // On API 30 and higher the prompt is limited to BIOMETRIC_STRONG. Older versions use the
        // library's default authenticators.
        val promptInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.fingerprint_dialog_title))
                    .setNegativeButtonText(getString(R.string.txt_cancel))
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)

                    .build()
            } else {
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.fingerprint_dialog_title))
                    .setNegativeButtonText(getString(R.string.txt_cancel))
                    .build()
            }
        val executor = ContextCompat.getMainExecutor(requireContext())
        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success is handled. It hides the fingerprint key and lets the view model
                // complete the login, while errors and rejected attempts just leave the prompt's
                // own handling in place.
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    binding.incKeyboard.fingerprint.isGone = true
                    vm.biometricSuccess()
                }
            })
        val biometricManager = BiometricManager.from(requireContext())
        // The prompt opens only on SUCCESS. NONE_ENROLLED opens enrollment only when isShowEnroll
        // is true, and any other status does nothing.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BIOMETRIC_SUCCESS -> {
                biometricPrompt.authenticate(promptInfo)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (isShowEnroll) {
                    binding.incKeyboard.fingerprint.isGone = true
                    onEnrollIntent()
                }
            }
        }
    }

    private fun onEnrollIntent() {
        // The settings screen depends on the API level: biometric enrollment limited to strong
        // authenticators on 30 and higher, fingerprint enrollment on 28–29, and general security
        // settings below that. The result comes back to activityResult.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BIOMETRIC_STRONG
                )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        activityResult.launch(intent)
    }

    /**
     * Clears the stored PIN before navigating, so it is removed even if navigation throws. The
     * justLoggedOut flag goes to the login screen, and navigation errors are recorded instead of
     * crashing.
     */
    fun onGoLogin() {
        vm.removePinFromPrefs()
        try {
            val bndl = Bundle()
            bndl.putBoolean("justLoggedOut", true)
            navigateSafe(R.id.action_pinFrag_to_loginFrag, bndl)
        } catch (t: Throwable) {
            Crash.recordException(t)
        }
    }
    /**
     * Shared target of the exit key, the CREATE success dialog and a zero request counter.
     */
    private fun onGoApp() = navigateSafe(R.id.action_pinFrag_to_schedFragment)

}
