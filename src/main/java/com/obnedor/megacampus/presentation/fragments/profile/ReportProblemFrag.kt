/*
 * Lets the user compose a support report by picking a subject from a bottom sheet, typing a
 * message and optionally attaching a cropped image from the camera or gallery, then hands
 * everything to the view model to send. The send button's enabled state is recomputed by
 * setBtnStyle whenever the message text changes or a subject is chosen. Images flow from the
 * gallery picker or the camera capture into the crop activity, and the cropped Uri is stored in
 * latestTmpUri and previewed. sendProblemReport encodes that image as a PNG data URI and appends
 * device info to the message. The view model's isLoading drives the attachment views, and
 * errorResponse drives a result dialog that navigates back.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.Manifest.permission
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.getBitmap
import com.obnedor.megacampus.core.extensions.packageInfo
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.core.utils.dialogs.MCDialogFabric
import com.obnedor.megacampus.core.utils.dialogs.MCDialogType
import com.obnedor.megacampus.databinding.FragmentReportProblemBinding
import com.obnedor.megacampus.presentation.adapter.models.ChooseSubjectModel
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.theartofdev.edmodo.cropper.CropImage
import java.io.ByteArrayOutputStream
import java.io.File

class ReportProblemFrag : BaseFragment(), ChooseSubjectFragment.BottomSheetListener {
    private val mViewModel by viewModels<ReportProblemViewModel>()

    private var _binding: FragmentReportProblemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Uri of the cropped image currently attached; null means nothing is attached, and
     * sendProblemReport then falls back to its embedded PNG.
     */
    private var latestTmpUri: Uri? = null
    /**
     * Kept because the TakePicture callback only reports success, so this is the only record of
     * which file to crop.
     */
    private var cameraTmpUri: Uri? = null

    companion object {
        fun newInstance() = ReportProblemFrag()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_report_problem, container, false)
        binding.vm = mViewModel
        // Needed so LiveData expressions in the layout, bound through vm, refresh automatically.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sendProblemReport uses this layout as the anchor for its empty-subject snackbar.
        mCoordLayout = binding.coordinatorLayout
        // Both fields start empty, so the button starts disabled and grey.
        setBtnStyle()
        binding.sendButton.click {
            sendProblemReport()
        }
        binding.addImage.click {
            showImagePickerOptions()
        }
        binding.subject.click {
            showSubjectsList()
        }
        binding.message.apply {
            // When focused, the field's own hint is blanked and the label moves to the
            // TextInputLayout. When unfocused and empty, the layout hint becomes a single space so
            // only the support hint shows.
            this.setOnFocusChangeListener { _, gainFocus ->
                hint = if (gainFocus) "" + " "
                else getString(R.string.report_support_hint)
                binding.messageTIL.hint = if (gainFocus) getString(R.string.report_problem_message_label)
                else
                    if (text.isNullOrEmpty())
                        " "
                    else getString(R.string.report_problem_message_label)
            }
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Re-evaluated on every edit, so clearing the message immediately disables
                    // sending again.
                    setBtnStyle()
                }
            })
        }
        binding.iconDelete.click {
            // Only the Uri and the visibilities are reset; the old bitmap remains in attachedImage
            // but hidden, and the next send uses the fallback image.
            latestTmpUri = null
            binding.attachedGroup.visibility = View.GONE
            binding.addImage.visibility = View.VISIBLE
        }
        mViewModel.isLoading.observe(lco) { loading ->
            val showAttachedImage = !loading && !latestTmpUri?.toString().isNullOrEmpty()
            binding.attachedGroup.visibility = if (showAttachedImage) View.VISIBLE else View.GONE
            val visibilityIcon = if (loading || binding.attachedImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.addImage.visibility = visibilityIcon
        }
    }

    private fun setBtnStyle() {
        with(binding.sendButton) {
            // Either field empty disables the button, e.g. a subject chosen with a blank message
            // still gives grey, unclickable styling.
            val disabled = binding.subject.text.isNullOrEmpty() ||
                    binding.message.text.isNullOrEmpty()
            isEnabled = !disabled
            backgroundTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    if (disabled) R.color.light_grey else R.color.red_color_sp
                )
            setTextColor(
                color(
                    if (disabled) R.color.text_grey else R.color.white,
                    requireContext()
                )
            )
        }
    }

    private fun showSubjectsList() {
        // Passed along so the bottom sheet can mark the item whose title equals the current
        // subject as selected.
        val currentSubject = binding.subject.text.let {
            if (it.isNullOrEmpty()) ""
            else it.toString()
        }
        ChooseSubjectFragment(this).also {
            it.arguments = Bundle().apply {
                // Two fixed items with ids 1 and 2; selection is decided by comparing localized
                // titles, so any other text leaves neither item selected.
                putSerializable("choose_items", ChooseSubjectModel(listOf(
                    ChooseSubjectModel.Item(
                        getString(R.string.choose_subject_title_0), 1, currentSubject == getString(R.string.choose_subject_title_0)
                    ), ChooseSubjectModel.Item(
                        getString(R.string.choose_subject_title_1), 2, currentSubject == getString(R.string.choose_subject_title_1)
                    )
                )))
            }
        }.show(parentFragmentManager, "ChooseSubjectBottomSheet")
    }

    private fun sendProblemReport() {
        try {
            val message = binding.message.text.toString()
            val subject = binding.subject.text
            if (subject.isNullOrEmpty()) {
                mCoordLayout?.let {
                    Snackbar.make(it, R.string.err_empty_subject, Snackbar.LENGTH_SHORT).show()
                }
                return
            }
            // postValue marks the request as in progress, and invalidateAll forces the data-bound
            // views to re-read the view model.
            mViewModel.isLoading.postValue(true)
            binding.invalidateAll()
            // The bitmap is compressed to PNG in memory and Base64-encoded with DEFAULT flags,
            // which insert line breaks, then prefixed as a data URI. With no attachment, the
            // built-in data URI constant is sent instead.
            val image = latestTmpUri?.let {
                val baos = ByteArrayOutputStream()
                requireContext().getBitmap(it).compress(Bitmap.CompressFormat.PNG, 100, baos)
                baos?.toByteArray()?.let { byte ->
                    "data:image/png;base64," + Base64.encodeToString(byte, Base64.DEFAULT)
                }
            } ?: "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAYAAABV7bNHAAAACXBIWXMAACE4AAAhOAFFljFgAAAA\nAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAG4SURBVHgB7dhBTsJAFMbxVwp7j0BvghcASdgbTwLcwBvIXiIaDyBH0BOAN9A1tuP7jAs1lhZm2r6S77ci\nNCmdf0L7piJERERERERERERERER0AiI5ERebVb8bxTf6caCL2qZO5nfJcCGeTiIQ4sRR/KSL6f864NLzZTJei4eOtFxuHBV14kvx1OpA++JAlrl38dTaQEVx\noCPZQjy1MlCZOOLc/DYZP4un1t2ky8ZZJqOZBNCqQHXHgSCBJpvVQDrxKMvkJZN0fZ+MtxJYE3HAO9Dk9XGqFzb7ccLtTuePkJGaigNegb6n180/Jw0Wqck4\n4PUU6+ZctNPve7ooLE48NB0HvAJ9iOQ+Rn0jWYgDXoH0L/SGi8w7fmwkK3Eg0FPsYSZRNJX8Hyl9T7IUB4LNQSEiWYsDQQdFn0gW40DwSfqYSFbjQCVbjUMi\nWY4Dle3FykRyLr1y+prUahyodLNaFKlQw3Gg8t380ZEMxIHKA8HBkYzEgVoCQelIhuJAbYGgMJKxOFBrIMiNZDAO1B4I/kTSDa9onOG1GNRIINAB8ayn889O\n56GvtwJERERERERERERERET7fALQECFUq8iWkgAAAABJRU5ErkJggg=="
            // Stays empty if collecting the system info throws, so the report is still sent with
            // only the user's text.
            var message1 = ""
            try {
                // If act is null, packageInfo is null and the version renders as the text "null".
                val packageInfo = act?.packageManager?.let {
                    it.packageInfo(requireActivity().packageName, 0)
                }
                val version = packageInfo?.versionName
                val manufacturerAndModel: String = "${Build.MANUFACTURER} & ${Build.MODEL}"
                val androidVersion = Build.VERSION.SDK_INT
                // Builds a block with the localized sysinfo header, an HTML-bold line present only
                // when no image is attached, the app version, SDK_INT and manufacturer plus model.
                message1 = "\n\n\n////// ${
                    requireContext().resources.getString(R.string.send_message_to_support_sysinfo)
                } //////\n" +
                        (if (latestTmpUri == null) "<b>Это сообщение отправлено без изображения!</b>\n" else "") +
                        "\nВерсия приложения: ${version}(97)\n" +
                        "Версия Android: ${androidVersion}\n" +
                        "Устройство: $manufacturerAndModel\n"
            } catch (e: Exception) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                Crash.recordException(e)
            }
            // trimIndent drops the first and last lines when they are blank. For "\n\n\nX\n" that
            // leaves "\n\nX", so the user text is followed by two line breaks and no trailing
            // newline.
            val message2 = message + message1.trimIndent()

            // A null model shows the error title, the unknown-error text and the alert icon; a
            // non-null model shows the sent title and the success icon. OK navigates up in both
            // cases.
            mViewModel.errorResponse.observe(lco) { model ->
                Dialogs.showOKMessageWithAction(
                    requireContext(),
                    getString(if (model == null) R.string.error_title else R.string.txt_profile_help_msg_sent),
                    if (model == null) getString(R.string.error_unknown) else null,
                    null,
                    getString(R.string.btn_ok),
                    if (model != null) R.drawable.ic_success else R.drawable.ic_alert_lms,
                    false
                ) {
                    getNavController()?.navigateUp()
                }
            }

            mViewModel.sendErrorToServer(binding.subject.text?.toString(), message2, image)
        } catch (e: Exception) {
            Crash.recordException(e)
            mViewModel.isLoading.postValue(false)
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun showImagePickerOptions() {
        CommonFragment.showImagePickerOptions(
            R.string.lbl_add_image_title,
            requireContext(),
            object :
                CommonFragment.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    // A camera capture needs runtime permission; if it is already granted, capture
                    // starts directly.
                    if (!hasCameraPermission())
                        requestSinglePermissionLauncher.launch(permission.CAMERA)
                    else takeImage()
                }

                override fun onChooseGallerySelected() {
                    chooseFromGallery()
                }
            })
    }

    private fun onActivityResultUri(uri: Uri) {
        try {
            // The Uri is stored before decoding, so it stays attached even if building the preview
            // bitmap fails.
            latestTmpUri = uri
            binding.attachedImage.setImageBitmap(requireContext().getBitmap(uri))
            binding.attachedFileName.text = uri.lastPathSegment
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK the attachment group is shown before the crop Uri is checked; a
            // cancelled crop leaves the UI unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                binding.attachedGroup.visibility = View.VISIBLE
                binding.addImage.visibility = View.GONE
                CropImage.getActivityResult(it.data).let { crop ->
                    if (crop != null && crop.uri != null)  onActivityResultUri(crop.uri)
                }
            }
        }

    /**
     * Crops to a square 1:1 aspect ratio with output compression quality 80; both the gallery and
     * camera paths pass their source Uri.
     */
    private fun getValueCropIntent(from: Uri? = null) =
        CropImage.activity(from)
            .setOutputCompressQuality(80)
            .setAspectRatio(1, 1)
            .getIntent(requireContext())

    private fun chooseFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }


    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // size in kilobytes
                val size = requireContext().contentResolver.openAssetFileDescriptor(it, "r")?.length?.div(
                    1024
                ) ?: 10000L
                // The size is in kilobytes (bytes divided by 1024). A missing descriptor or length
                // defaults to 10000, which is over 8000 and so rejected. For example, a 9 MB file
                // is 9216 KB and gets a toast, while a 5 MB file is 5120 KB and goes to cropping.
                if (size > 8000) {
                    Toast.makeText(
                        requireContext(),
                        "Выберите изображение меньшего размера!",
                        Toast.LENGTH_LONG
                    ).show()
                } else activityResult.launch(getValueCropIntent(it))
            }
        }

    private fun getTmpFileUri(): Uri {
        // Created in the cache dir and exposed through FileProvider with the authority from
        // AppConfig, so the camera app gets a content Uri it can write into.
        val tmpFile =
            File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir)
                .apply {
                    createNewFile()
                    deleteOnExit()
                }
        return FileProvider.getUriForFile(
            requireContext().applicationContext,
            AppConfig.authority(requireContext()),
            tmpFile
        )
    }

    private fun takeImage() {
        // launchWhenStarted holds the capture until the fragment is at least STARTED, e.g. when it
        // is triggered from the permission callback.
        lifecycleScope.launchWhenStarted {
            getTmpFileUri().let { uri ->
                cameraTmpUri = uri
                takePhotoResult.launch(uri)
            }
        }
    }

    private val takePhotoResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                cameraTmpUri?.let { activityResult.launch(getValueCropIntent(it)) }
            }
        }

    /**
     * On denial, a short toast is shown if a rationale is expected; otherwise the app's
     * camera-permission dialog is shown instead.
     */
    private val requestSinglePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) takeImage()
            else if (shouldShowRequestPermissionRationale(permission.CAMERA)) toast("Нет необходимых разрешений!")
            else MCDialogFabric.showDialog(requireActivity(), MCDialogType.CAMERA_PERMISSION_ERROR)
        }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onResume() {
        super.onResume()
        navigationInteraction.onShowAllBars(isShow = true, isShowHomeBtn = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not retained; binding must not
        // be touched after this.
        _binding = null
    }

    fun toast(toast: String) {
        Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()
    }

    /**
     * The subject field has no text watcher, so setBtnStyle must be called here to enable the
     * button once a subject is set.
     */
    override fun chooseSubjectClick(subject: String) {
        binding.subject.setText(subject)
        setBtnStyle()
    }
}
