/*
 * Runs a photo identification step before a test: the user accepts the terms, takes a camera
 * photo, crops it to a square, and the bitmap goes to PhotoAuthVM, whose token is then added to
 * the test URL. The make-photo button checks camera permission, then takeImage writes to a temp
 * file through the camera, takePhotoResult opens the cropper, and onShowResult hands the bitmap to
 * onCompressPhoto. The imageCrop observer shows the result and subscribes to photoToken, which
 * stores tokenPhotoIdent for btnProceed. The three launchers are fields because
 * registerForActivityResult must be called before the fragment starts, and latestTmpUri carries
 * the file URI between the camera launch and its callback.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.Margin
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.getBitmap
import com.obnedor.megacampus.core.extensions.updateMargin
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.core.utils.dialogs.MCDialogFabric
import com.obnedor.megacampus.core.utils.dialogs.MCDialogType
import com.obnedor.megacampus.databinding.FragmentPhotoAuthBinding
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File

class PhotoAuthFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so url and tokenPhotoIdent survive configuration
     * changes but not leaving the screen.
     */
    private val mViewModel: PhotoAuthVM by viewModels()

    private lateinit var binding: FragmentPhotoAuthBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are handed over before skipPhotoAuth and url are read below.
        mViewModel.initParams(arguments)
        if (mViewModel.skipPhotoAuth()) {
            act?.onEnableCollapseAppBar(false)
            // Navigation is deferred by 50 ms through the view's queue instead of running inside
            // onViewCreated; the rest of the setup below still runs meanwhile. This path passes
            // the bare url with no photo token.
            binding.root.postDelayed({
                navigateSafe(R.id.action_photoAuthFrag_to_testingFragment,
                    Bundle().apply {
                        putString("url", mViewModel.url)
                    }
                )
            }, 50)
        }

        mFBA?.logEvent("Р_Обучение_Дисципл_ФотоИдент", null)

        binding.apply {
            backArrow.click {
                navController?.navigateUp()
            }
            // The click arrives after the checkbox has toggled, so isChecked is already the new
            // state.
            termsAgree.click {
                setPhotoBtnAvailability((it as CheckBox).isChecked)
            }
            btnMakePhoto.click {
                if (!hasCameraPermission()) {
                    // Если нет разрешения на доступ к камере, запрашиваем его
                    requestSinglePermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    // Если есть доступ к камере, вызываем функцию takeImage()
                    takeImage()
                }
            }
            btnProceed.click {
                act?.onEnableCollapseAppBar(false)
                navigateSafe(R.id.action_photoAuthFrag_to_testingFragment,
                    Bundle().apply {
                        // The token is appended after an ampersand as one more query parameter,
                        // e.g. url "...?id=7" and token "abc" give "...?id=7&tokenPhotoIdent=abc".
                        putString("url", mViewModel.url + "&tokenPhotoIdent=${mViewModel.tokenPhotoIdent}")
                    }
                )
            }
        }
        // photoToken is only observed once the first cropped bitmap has been shown.
        mViewModel.imageCrop.observe(lco) { bitmap ->
            Log.d("IMAGE_SIZE", "yourCompressBitmap - ${bitmap.byteCount} byte")
            binding.photo.setImageBitmap(bitmap)
            // Подписка на результат отправки фото
            onObserverSendPhoto()
        }
    }

    /**
     * The colour pair tracks the enabled state: red with white text when agreed, light grey with
     * grey text otherwise.
     */
    private fun setPhotoBtnAvailability(isChecked: Boolean) {
        binding.btnMakePhoto.apply {
            isEnabled = isChecked
            backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (isChecked) R.color.red_color_sp else R.color.light_grey
            )
            setTextColor(
                (if (isChecked) R.color.white else R.color.text_grey).color(requireContext())
            )
        }
    }

    /**
     * The loader is hidden on every emission. A null emission shows nothing, a null data shows the
     * empty-response dialog, isError shows errorMsg, and otherwise the token is stored, with an
     * empty token also reported to Crash.
     */
    private fun onObserverSendPhoto() {
        mViewModel.photoToken.observe(lco) { it ->
            setLoader(false)
            it?.apply {
                if (data == null)
                    Dialogs.showOKMessage(requireContext(),
                        getString(R.string.error_title),
                        getString(R.string.error_empty_response_photo_auth),
                        iconRes = R.drawable.ic_alert_lms
                    )
                else {
                    // Получение TokenPhotoIdent
                    data?.token.let {
                        // tokenPhotoIdent is set here before isError is checked, so an error
                        // response still overwrites any earlier token.
                        mViewModel.tokenPhotoIdent = it
                        if (isError)
                            Dialogs.showOKMessage(requireContext(),
                                getString(R.string.error_title),
                                errorMsg, iconRes = R.drawable.ic_alert_lms
                            )
                        else {
                            if (data == null) {
                                Dialogs.showOKMessage(requireContext(),
                                    getString(R.string.error_title),
                                    getString(R.string.error_empty_response_photo_auth),
                                    iconRes = R.drawable.ic_alert_lms
                                )
                            } else {
                                val token: String? = data?.token
                                // пустой токен фиксируем в Crash, затем сохраняем токен
                                token?.let {
                                    if (token.isEmpty())
                                        Crash.recordException(Exception("Empty photo ident token"))
                                }
                                mViewModel.tokenPhotoIdent = token
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Written by takeImage just before the camera launch and read back in takePhotoResult, since
     * TakePicture only returns a Boolean.
     */
    private var latestTmpUri: Uri? = null

    /**
     * Receives the cropper's result; a cancelled crop or a missing output URI leaves the screen
     * unchanged.
     */
    private var activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resUri = CropImage.getActivityResult(result.data)?.uri

                resUri?.let { onShowResult(it) }
            }
        }

    /**
     * Switches the screen to its retake state: the loader is shown, the button restyled, the
     * titles shortened and the terms checkbox hidden for good. Any failure while decoding the
     * bitmap is reported to Crash and shown in a dialog.
     */
    private fun onShowResult(uri: Uri) {
        try {
            setLoader(true)
            setStrokedPhotoBtn()
            setTitle()
            binding.apply {
                termsAgree.visibility = View.GONE
            }
            mViewModel.onCompressPhoto(requireContext().getBitmap(uri))
        } catch (e: Exception) {
            Crash.recordException(e)
            Dialogs.showOKMessage(requireContext(),
                getString(R.string.error_title),
                e.message,
                iconRes = R.drawable.ic_alert_lms
            )
        }
    }

    /**
     * Only title0 stays, with the selfie text and a right margin of mr40.
     */
    private fun setTitle() {
        binding.apply {
            title0.text = getString(R.string.photo_auth_selfie_title)
            title0.updateMargin(Margin(right = R.dimen.mr40))
            title1.visibility = View.GONE
            title2.visibility = View.GONE
        }
    }

    private fun setStrokedPhotoBtn() {
        binding.btnMakePhoto.apply {
            setText(R.string.photo_auth_repeat_btn_title)
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
            setTextColor(R.color.text_color_sp.color(requireContext()))
            // MaterialButton strokeWidth is in pixels, so this is a one-pixel outline.
            strokeWidth = 1
            strokeColor = ColorStateList.valueOf(R.color.text_grey.color(requireContext()))
        }
    }

    /**
     * Progress and buttons are mutually exclusive: true hides both buttons and shows the spinner
     * with its label, false does the reverse.
     */
    private fun setLoader(isVisible: Boolean) {
        binding.apply {
            btnProceed.visibility = if (isVisible) View.GONE else View.VISIBLE
            btnMakePhoto.visibility = if (isVisible) View.GONE else View.VISIBLE
            progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
            photoLoadTV.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * TakePicture writes the full-size image into the URI passed at launch, and isSaved is false
     * when the user backs out of the camera.
     */
    private val takePhotoResult = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) {
            latestTmpUri?.let { uri ->
                activityResult.launch(getValueCropIntent(uri))
            }
        }
    }

    /**
     * Crops to a 1:1 aspect ratio and saves the output at quality 90.
     */
    private fun getValueCropIntent(uri: Uri? = null): Intent {
        return CropImage.activity(uri)
            .setOutputCompressQuality(90)
            .setAspectRatio(1,1)
            .getIntent(requireContext())
    }

    /**
     * The file lives in the activity cache directory and is exposed through FileProvider under
     * AppConfig's authority so the camera app can write to it. createTempFile already creates the
     * file, so createNewFile has nothing left to do.
     */
    private fun getTmpFileUri(): Uri {
        val tmpFile = File.createTempFile("tmp_image_file", ".png", act?.cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        return FileProvider.getUriForFile(requireContext(), AppConfig.authority(requireContext()), tmpFile)
    }

    private fun takeImage() {
        // launchWhenStarted holds the launch until the fragment is at least STARTED, e.g. when the
        // permission callback arrives during a state change.
        lifecycleScope.launchWhenStarted {
            getTmpFileUri().let { uri ->
                latestTmpUri = uri
                try {
                    takePhotoResult.launch(uri)
                } catch (e: Throwable) {
                    Crash.recordException(e)
                    toast(getString(R.string.no_take_photo_app))
                }
            }
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Three outcomes: granted opens the camera, a plain denial shows a toast, and a permanent
     * denial shows the camera-permission dialog.
     */
    private val requestSinglePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Разрешение получено, вызываем takeImage()
                takeImage()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Если пользователь отклонил запрос, показываем ему сообщение о том, что в приложении требуются разрешения
                toast("Нет необходимых разрешений!")
            } else {
                // Пользователь отклонил запрос и поставил галочку "Больше не спрашивать"
                MCDialogFabric.showDialog(requireActivity(), MCDialogType.CAMERA_PERMISSION_ERROR)
            }
        }

    private fun toast(toast: String) = Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars stay hidden after returning from the camera or the
        // cropper.
        act?.onShowAllBars(false)
    }
}
