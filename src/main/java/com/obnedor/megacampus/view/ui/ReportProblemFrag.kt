/*
 * Screen for sending a problem report: the user picks a subject, types a message and may attach a
 * cropped image from the camera or the gallery. Image selection chains activity-result launchers:
 * the camera path first checks the camera permission, then either source goes to the crop screen,
 * whose result sets imageUri and the preview. sendMessage encodes the image, or a fixed
 * placeholder PNG, as a base64 data URI and appends app and device details. It then passes
 * everything to the view model's sendReport and shows a confirmation dialog when the returned live
 * data emits.
 */
package com.obnedor.megacampus.view.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import common.BaseFragment
import common.ImagePickerHelper

import com.google.android.material.snackbar.Snackbar
import com.obnedor.megacampus.R
import com.obnedor.megacampus.service.reqdata.HashResponse
import com.theartofdev.edmodo.cropper.CropImage

import viewmodel.ReportProblemViewModel

import java.io.ByteArrayOutputStream
import java.io.File

import databinding.ReportProblemBinding

import logging.ErrorLogger

class ReportProblemFrag : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if it is used
     * outside that window.
     */
    private var binding: ReportProblemBinding? = null
    /**
     * Created in onCreate, so it already exists when onCreateView hands it to the binding.
     */
    private var viewModel: ReportProblemViewModel? = null

    /**
     * Uri of the last cropped image; sendMessage attaches a real image only when this is non-null.
     */
    internal var imageUri: Uri? = null
    /**
     * Remembered because the TakePicture callback returns only a Boolean, not the uri it wrote to.
     */
    private var pendingCameraUri: Uri? = null

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment reaches CREATED. Only RESULT_OK crop results with a
     * non-null uri reach showImage, so a cancelled crop keeps the previous image.
     */
    internal val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it: ActivityResult ->
        if (it.resultCode == Activity.RESULT_OK) {
            val result = CropImage.getActivityResult(it.data)
            result?.let {
                val uri = it.g()
                if (uri != null) showImage(uri)
            }
        }
    }

    /**
     * A null uri means the picker was cancelled and nothing happens; otherwise the picked image
     * goes to the crop screen.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            cropLauncher.launch(createCropIntent(it))
        }
    }

    /**
     * On success the photo written to pendingCameraUri is sent for cropping; a false result drops
     * it.
     */
    internal val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
        if (result) {
            pendingCameraUri?.let {
                cropLauncher.launch(createCropIntent(it))
            }
        }
    }

    /**
     * A grant leads straight to takeImage; a denial only shows a toast.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
        if (result) {
            takeImage()
        } else {
            showToast("Нет необходимых разрешений!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scopes the view model to this fragment, so it outlives recreation of the
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory)[ReportProblemViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_problem, container, false)
        requireBinding().setViewModel(viewModel)
        requireBinding().x(this)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views between onDestroyView and the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Anchors the empty-subject Snackbar shown by sendMessage.
        mCoordLayout = requireBinding().coordinatorLayout

        requireBinding().sendButton.setOnClickListener {
            sendMessage()
        }

        requireBinding().image.setOnClickListener {
            showImagePicker()
        }
    }

    internal fun pickImage() {
        galleryLauncher.launch("image/*")
    }

    private fun requireBinding() = binding!!

    /**
     * Each call makes a new, uniquely named, empty .png in the cache directory and exposes it
     * through the FileProvider authority, giving the camera app a content uri to write into.
     */
    internal fun createImageUri(): Uri {
        val file = File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        return FileProvider.getUriForFile(requireContext().applicationContext, "com.obnedor.megacampus.fileprovider", file)
    }

    /**
     * The returned intent is run by cropLauncher, whose result carries the uri of the cropped
     * image.
     */
    internal fun createCropIntent(uri: Uri): Intent {
        val cropOptions = CropImage.activity(uri)
            .d(80)
            .c(1, 1)

        return cropOptions.getIntent(requireContext())
    }

    internal fun hasCameraPermission(): Boolean {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return f0.a_2.a(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    internal fun showImage(uri: Uri) {
        try {
            // imageUri is set before decoding, so if decoding fails the error is only logged and
            // imageUri still points at this uri.
            imageUri = uri
            requireBinding().image.setImageBitmap(
                MediaStore.Images.Media.getBitmap(
                    requireBinding().image.context.contentResolver,
                    uri
                )
            )
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    internal fun sendMessage() {
        try {
            val subject = requireBinding().subject.selectedItem.toString()
            // Получаем содержимое элементов
            val message_text = requireBinding().message.text.toString()
            val img_base_64: String

            val subject_strings =
                resources.getStringArray(R.array.problem_subjects)

            // If the spinner still shows entry 0 of problem_subjects, a Snackbar asks for a
            // subject and nothing is sent.
            if (subject == subject_strings[0]) {
                Snackbar.make(
                    mCoordLayout, R.string.err_empty_subject, Snackbar.LENGTH_LONG
                ).show()
            } else {
                // Within this method isLoading is reset only in the outer catch block.
                viewModel!!.isLoading = true
                requireBinding().q()

                if (imageUri != null) {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireBinding().root.context.contentResolver,
                        imageUri
                    )
                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value 100 is ignored; Base64.DEFAULT also
                    // inserts line breaks into the encoded text.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val byteArray = baos.toByteArray()
                    img_base_64 = "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
                } else {
                    // Without an image a fixed embedded PNG is sent in the same data-URI form, so
                    // img_base_64 is always set.
                    img_base_64 =
                        "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAYAAABV7bNHAAAACXBIWXMAACE4AAAhOAFFljFgAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAG4SURBVHgB7dhBTsJAFMbxVwp7j0BvghcASdgbTwLcwBvIXiIaDyBH0BOAN9A1tuP7jAs1lhZm2r6S77ciNCmdf0L7piJERERERERERERERER0AiI5ERebVb8bxTf6caCL2qZO5nfJcCGeTiIQ4sRR/KSL6f864NLzZTJei4eOtFxuHBV14kvx1OpA++JAlrl38dTaQEVxoCPZQjy1MlCZOOLc/DYZP4un1t2ky8ZZJqOZBNCqQHXHgSCBJpvVQDrxKMvkJZN0fZ+MtxJYE3HAO9Dk9XGqFzb7ccLtTuePkJGaigNegb6n180/Jw0Wqck44PUU6+ZctNPve7ooLE48NB0HvAJ9iOQ+Rn0jWYgDXoH0L/SGi8w7fmwkK3Eg0FPsYSZRNJX8Hyl9T7IUB4LNQSEiWYsDQQdFn0gW40DwSfqYSFbjQCVbjUMiWY4Dle3FykRyLr1y+prUahyodLNaFKlQw3Gg8t380ZEMxIHKA8HBkYzEgVoCQelIhuJAbYGgMJKxOFBrIMiNZDAO1B4I/kTSDa9onOG1GNRIINAB8ayn889O56GvtwJERERERERERERERET7fALQECFUq8iWkgAAAABJRU5ErkJggg=="
                }

                val version: String = Build.MANUFACTURER + " & " + Build.MODEL
                var system_information = ""
                val versionName: String

                try {
                    // If reading the version throws, the error is toasted and logged,
                    // system_information stays empty and the report is still sent without the
                    // details block.
                    versionName = act.packageManager.getPackageInfo(act.packageName, 0).versionName
                    // The block adds a bold notice when no image is attached, then the version
                    // name, the SDK level and manufacturer & model.
                    system_information = "\n\n\n////// " +
                            requireContext().resources.getString(R.string.send_message_to_support_sysinfo) + " //////\n" +
                            (if (imageUri == null) {
                                "<b>Это сообщение отправлено без изображения!</b>\n"} else {
                                    ""}) +
                            "Версия приложения: " +
                            versionName + "(43)" +
                            "\nВерсия Android: " + Build.VERSION.SDK_INT +
                            "\nУстройство: " + version + "\n"
                } catch (e: Exception) {
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                    ErrorLogger.log(e)
                }
                val message_text_and_system = message_text + """
                 $system_information
                """.trimIndent()

                // Each emission of the returned live data, while lco is active, builds and shows a
                // new confirmation dialog.
                viewModel!!
                    .sendReport(subject, message_text_and_system, img_base_64)
                    .observe(lco, Observer<HashResponse> {
                        val alertBuilder =
                            AlertDialog.Builder(context!!).create()
                        alertBuilder.setTitle(R.string.txt_profile_help)
                        alertBuilder.setMessage(requireContext().getString(R.string.txt_profile_help_msg_sent))
                        alertBuilder.setButton(
                            DialogInterface
                                .BUTTON_NEUTRAL, "OK"
                        ) {dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            act!!.navController.q()
                        }
                        alertBuilder.show()})
            }
        } catch (e: java.lang.Exception) {
            // Handles failures raised before the request starts, such as a bitmap that cannot be
            // decoded: loading is turned off, binding?.q() repeats the call made after isLoading
            // was set, and the message is toasted.
            ErrorLogger.log(e)
            viewModel?.isLoading = false
            binding?.q()
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
    }

    internal fun showImagePicker() {
        // The camera choice goes through the permission check; the gallery choice goes directly to
        // pickImage.
        ImagePickerHelper.showImagePickerOptions(R.string.lbl_add_image_title, context, object : ImagePickerHelper.ImagePickerCallback {
            override fun onCamera() {
                if (!hasCameraPermission()) {
                    permissionLauncher.launch(android.Manifest.permission.CAMERA)
                } else {
                    takeImage()
                }
            }

            override fun onGallery() {
                pickImage()
            }

        })
    }

    internal fun takeImage() {
        lifecycleScope.j {
            // The file is created and stored in pendingCameraUri before launching, so the
            // cameraLauncher callback knows which uri to crop.
            val uri = createImageUri()
            pendingCameraUri = uri
            cameraLauncher.launch(uri)
        }
    }

    fun showToast(toast: String) {
        // Uses requireContext, so it throws if the fragment is not attached.
        Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()
    }

    companion object
}
