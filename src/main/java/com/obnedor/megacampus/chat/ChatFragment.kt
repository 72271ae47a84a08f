/*
 * Shows one chat and sends messages to it. onCreate hands the arguments to ChatViewModel.
 * onViewCreated wires the bar, the send button and a reversed list whose scroll listener gets the
 * fragment, and the view model's LiveData then drive showChat and onMessageSent. Attachments come
 * from the camera or the gallery (both through the crop screen) or from a document picker, and
 * each becomes an AttachItem with Base64 content kept in vm.attachItems, so they outlive a rebuilt
 * view. Sending disables input until the answer comes, and a success reloads page 1, which
 * rebuilds the list.
 */
package com.obnedor.megacampus.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.obnedor.megacampus.chat.adapters.AttachAdapter
import com.obnedor.megacampus.chat.adapters.ChatAdapter
import com.obnedor.megacampus.chat.databinding.AttachPopupBinding
import com.obnedor.megacampus.chat.databinding.ChatActionBarLayoutBinding
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.AttachItem
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.ChatMessage
import com.obnedor.megacampus.pay.domain.models.lms.ChatModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatSettingsModel
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A chat: the messages page by page (newest first), a text with attachments sent, attachment links opened
 * (joined from the old view/ui/ChatFragment). A student's chat is chosen by "chat_type"; a teacher's by the
 * student in "interlocutor".
 */
class ChatFragment : CommonFragment() {
    /**
     * Scoped to this fragment instance, so its state, attachItems among it, outlives onDestroyView
     * and is seen again by a new view.
     */
    private val vm by viewModels<ChatViewModel>()
    private var _binding: Views? = null
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that may come late (showChat,
     * onMessageSent) read _binding and return on null instead.
     */
    private val binding: Views get() = _binding!!

    /** The views of fragment_chat the screen works with. */
    private class Views(val root: View) {
        val coordinatorLayout: CoordinatorLayout = root.findViewById(R.id.coordinatorLayout)
        val actionBar = ChatActionBarLayoutBinding.bind(root.findViewById(R.id.actionBar))
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        val loading: View = root.findViewById(R.id.loading)
        val rvAttachments: RecyclerView = root.findViewById(R.id.rvAttachments)
        val bottomBar: View = root.findViewById(R.id.bottomBar)
        val addAttachBtn: ImageView = root.findViewById(R.id.addAttachBtn)
        val message: EditText = root.findViewById(R.id.message)
        val sendMsgButton: View = root.findViewById(R.id.sendMsgButton)
        val sendingSpinner: View = root.findViewById(R.id.sendingSpinner)
    }

    /**
     * Dropped with the view; showChat uses null here as one reason to build a new adapter rather
     * than append.
     */
    var adapterChat: ChatAdapter? = null
    private var attachmentsAdapter: AttachAdapter? = null
    private var addAttachPopupWindow: PopupWindow? = null
    /**
     * isLoading, isLastPage and currentPage are public, as the fragment itself is handed to
     * ChatPaginationListener; isLoading is cleared by every page answer and isLastPage is
     * recomputed from each one.
     */
    var isLoading = false
    var isLastPage = false
    var currentPage = 1
    /**
     * True from sendMessage until the answer; it blocks the attach popup and makes onMessageSent
     * ignore answers no send is waiting for.
     */
    private var isSending = false
    /**
     * TakePicture reports only success, so the target uri is kept here to find the picture to
     * crop.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Registered as fields, since registerForActivityResult must run before the fragment starts;
     * every image, from camera or gallery, ends here, and only an OK result with a cropped uri
     * becomes an image attachment.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            CropImage.getActivityResult(result.data)?.uri?.let { processPickedUri(it, AttachItem.TYPE_IMG) }
        }
    }

    /**
     * A gallery pick is sent to the crop screen first; a cancel gives null and nothing happens.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
        result?.let { cropLauncher.launch(createCropIntent(it)) }
    }

    /**
     * Documents skip cropping and become file attachments at once.
     */
    private val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { result: Uri? ->
        result?.let { processPickedUri(it, AttachItem.TYPE_FILE) }
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        if (success) cameraImageUri?.let { cropLauncher.launch(createCropIntent(it)) }
    }

    /**
     * Asked only when the camera is chosen without the permission; a grant goes straight on to the
     * camera.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) takeImage() else showToast("Нет необходимых разрешений!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs per fragment instance, not per view, so the chat chosen from the arguments stays
        // when the view is rebuilt.
        vm.initVM(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = Views(inflater.inflate(R.layout.fragment_chat, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapterChat = null
        attachmentsAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCoordLayout = binding.coordinatorLayout
        @Suppress("DEPRECATION")
        val settings = arguments?.getSerializable("data") as? ChatSettingsModel.Data
        // vm.mChatTitle if set, else "lastName firstName" from the settings, else empty; showChat
        // may still fill an empty title with the curator name.
        binding.actionBar.title.text = vm.mChatTitle.ifEmpty { settings?.let { "${it.lastName} ${it.firstName}" }.orEmpty() }
        binding.actionBar.subtitle.text = settings?.position.orEmpty()
        binding.actionBar.backArrow.click { findNavController().navigateUp() }
        // A "message" argument pre-fills the text field.
        arguments?.getString("message")?.let { binding.message.setText(it) }
        binding.addAttachBtn.click { showAttachPopup() }
        binding.sendMsgButton.click { sendMessage() }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.stackFromEnd = true
        // With reverseLayout, position 0 sits at the bottom, so the newest message (first in the
        // data) is shown at the bottom and older pages appended to the adapter grow upward.
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(ChatPaginationListener(layoutManager, this))

        vm.getChat().observe(lco, ChatFragmentSamAndroidxLifecycleObserverClosure0 { showChat(it as ChatModel?) })
        vm.chatMsgResp.observe(lco) { onMessageSent(it) }
    }

    private fun showChat(chatResponse: ChatModel?) {
        // The answer may arrive after the view is gone; it is then dropped.
        val binding = _binding ?: return
        binding.loading.visibility = View.GONE
        // Cleared before the error check, so a failed page does not leave loading stuck on.
        isLoading = false
        if (chatResponse == null || chatResponse.isError) {
            Dialogs.showOKMessage(requireContext(), getString(R.string.error_title), chatResponse?.errorMsg ?: getString(R.string.error_unknown))
            return
        }
        val data = chatResponse.data ?: return
        if (vm.mChatTitle.isEmpty() && data.curatorName.isNotEmpty()) binding.actionBar.title.text = data.curatorName
        // Example: page 2 of size 20 with total "45" gives 40 >= 45, false, so more pages follow;
        // page 3 gives 60 >= 45, true. A total that is not a number counts as 0, so any page is
        // the last.
        isLastPage = data.pageNumber * data.pageSize >= (data.total.toIntOrNull() ?: 0)
        // Page 1, also the reload after a send, rebuilds the list; a later page with no adapter,
        // as after a rebuilt view, also starts a new one.
        if (data.pageNumber == 1 || adapterChat == null) {
            // The interlocutor name is set on the model before the adapter receives it.
            chatResponse.interlocutorFIO = vm.mChatTitle
            adapterChat = ChatAdapter(requireContext(), chatResponse, vm.loginInfo).apply {
                setLinkClickedListener(OpenAttachmentLink(this@ChatFragment))
            }
            binding.recyclerView.adapter = adapterChat
            // Shows the newest message, at the bottom.
            binding.recyclerView.scrollToPosition(0)
        } else {
            // The adapter's loading row is removed before the page's messages are appended.
            adapterChat?.removeLoading()
            adapterChat?.addItems(data.messages)
        }
        // what was unread is read now
        if (vm.chatType == "curator") vm.saveCuratorChatCount(0) else vm.saveChatCount(0)
    }

    /**
     * Called with 1 by onMessageSent; the pagination listener gets the fragment and may call it
     * too.
     */
    fun loadChatPage(page: Int) {
        vm.loadMessages(page)
    }

    /**
     * Any app that takes ACTION_VIEW for the url opens it; if none does, or the url fails, the
     * error is recorded and shown instead of thrown.
     */
    fun downloadAttachmentViaBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Crash.recordException(e)
            Dialogs.showOKMessage(requireContext(), getString(R.string.title_error), e.localizedMessage)
        }
    }

    private fun addAttachment(attachment: AttachItem) {
        // The list lives in the view model and is created on first use; the adapter holds the same
        // list, so adding to it and notifying is enough.
        val items = vm.attachItems ?: ArrayList<AttachItem>().also { vm.attachItems = it }
        items.add(attachment)
        // After a send or a rebuilt view the adapter is null, and a new one is built over the
        // current list.
        if (attachmentsAdapter == null) {
            attachmentsAdapter = AttachAdapter(requireContext(), items)
            binding.rvAttachments.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvAttachments.adapter = attachmentsAdapter
        } else {
            attachmentsAdapter?.notifyItemInserted(items.size - 1)
        }
        binding.rvAttachments.visibility = View.VISIBLE
    }

    private fun setSendingState(sending: Boolean) {
        isSending = sending
        binding.message.isEnabled = !sending
        binding.sendMsgButton.visibility = if (sending) View.GONE else View.VISIBLE
        binding.sendingSpinner.visibility = if (sending) View.VISIBLE else View.GONE
        // The button stays clickable, half faded; showAttachPopup checks isSending instead.
        binding.addAttachBtn.imageAlpha = if (sending) 127 else 255
    }

    private fun showAttachPopup() {
        if (isSending) return
        val popup = AttachPopupBinding.inflate(layoutInflater)
        popup.btnCamera.click {
            addAttachPopupWindow?.dismiss()
            // Without the camera permission it is asked first; the permission callback then calls
            // takeImage.
            if (!hasCameraPermission()) permissionLauncher.launch(Manifest.permission.CAMERA) else takeImage()
        }
        popup.btnGallery.click {
            addAttachPopupWindow?.dismiss()
            galleryLauncher.launch("image/*")
        }
        popup.btnDocument.click {
            addAttachPopupWindow?.dismiss()
            // Only PDF, Word (both formats) and plain text can be chosen.
            documentLauncher.launch(
                arrayOf(
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "text/plain"
                )
            )
        }
        // Focusable, so it takes input over the screen; each showing builds a new popup and
        // replaces the reference.
        addAttachPopupWindow = PopupWindow(popup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Placed at the bottom, lifted by the bottom bar's height so it appears above the bar.
        addAttachPopupWindow?.showAtLocation(binding.bottomBar, Gravity.BOTTOM, 0, binding.bottomBar.height)
    }

    private fun createCameraUri(): Uri {
        // A temp file in the cache directory, exposed through FileProvider with the authority from
        // AppConfig so the camera app can write to it.
        val tmpFile = File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir)
        tmpFile.deleteOnExit()
        return FileProvider.getUriForFile(requireContext().applicationContext, AppConfig.authority(requireContext()), tmpFile)
    }

    private fun createCropIntent(uri: Uri): Intent {
        return CropImage.activity(uri)
            .setOutputCompressQuality(80)
            .getIntent(requireContext())
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /** A picked picture or document becomes an attachment: its name, size, extension and Base64 content. */
    private fun processPickedUri(fileUri: Uri, type: Int) {
        try {
            // The name starts as the uri's last path segment; the provider's DISPLAY_NAME replaces
            // it when given.
            val attachment = AttachItem(fileUri.lastPathSegment.orEmpty(), type)
            attachment.uri = fileUri
            // A null cursor, or a column index of -1, leaves the fallback name and the size unset.
            requireContext().contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { attachment.filename = cursor.getString(it) }
                    cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { attachment.filesize = cursor.getInt(it) }
                }
            }
            attachment.setExtension()
            attachment.setBase64(requireContext())
            addAttachment(attachment)
        } catch (e: Exception) {
            // Any failure is recorded and nothing is attached; the user sees no message.
            Crash.recordException(e)
        }
    }

    private fun sendMessage() {
        val hasAttachments = !vm.attachItems.isNullOrEmpty()
        val message = binding.message.text.toString()
        if (message.isBlank() && !hasAttachments) {
            showToast(getString(R.string.msg_chat_empty_message))
            return
        }
        // A message with attachments only is sent with a stock body text.
        val finalMsg = if (message.isBlank()) getString(R.string.msg_chat_files_included) else message
        setSendingState(true)
        // The date is the device's local time formatted as "yyyy-MM-dd HH:mm:ss".
        vm.sendMessage(
            ChatMessage(
                personId = vm.getStudentPersonID(),
                body = finalMsg,
                dateCreated = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            )
        )
    }

    /** A sent message clears the field and the attachments; the first page, with it, is read again. */
    private fun onMessageSent(msgResponse: ChatMsgModel?) {
        val binding = _binding ?: return
        if (!isSending) return // the answer handled already, given again to a new view
        setSendingState(false)
        // Only status "success" counts; anything else, a null answer included, shows a snackbar
        // and keeps the text and attachments for another try.
        if (msgResponse?.data?.status == "success") {
            vm.attachItems?.clear()
            // With the adapter dropped, the next attachment builds a new one over the cleared
            // list.
            attachmentsAdapter = null
            binding.rvAttachments.visibility = View.GONE
            binding.message.setText("")
            currentPage = 1
            // Reloading page 1 makes showChat rebuild the list with the sent message in it.
            loadChatPage(currentPage)
        } else {
            Snackbar.make(binding.coordinatorLayout, R.string.error_sending_chat_msg, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun takeImage() {
        // Deferred until the fragment is started; the uri is stored before launching so the camera
        // result can find it.
        lifecycleScope.launchWhenStarted {
            val uri = createCameraUri()
            cameraImageUri = uri
            cameraLauncher.launch(uri)
        }
    }

    fun showToast(toast: String) {
        Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()
    }
}
