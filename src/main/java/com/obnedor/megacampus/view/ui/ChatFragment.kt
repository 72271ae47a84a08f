package com.obnedor.megacampus.view.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.obnedor.megacampus.R
import com.obnedor.megacampus.service.reqdata.ChatMessage
import com.obnedor.megacampus.service.reqdata.ChatMessageAttachment
import com.obnedor.megacampus.service.reqdata.ChatMsgResponse
import com.obnedor.megacampus.service.reqdata.ChatResponse
import com.obnedor.megacampus.view.ChatActivity
import com.obnedor.megacampus.view.ChatsListActivity
import com.obnedor.megacampus.view.adapter.ChatAdapter
import com.theartofdev.edmodo.cropper.CropImage
import recycler.ChatAttachmentsAdapter
import recycler.EndlessScrollListener
import base.BaseFragment
import chat.ChatViewModel
import chat.ChatSession
import databinding.ChatBinding
import keyboard.KeyboardListener
import keyboard.KeyboardUtils
import model.ChatAttachment
import utils.ErrorLogger
import utils.DialogUtils
import utils.StringUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ChatFragment : BaseFragment() {
    private var viewModel: ChatViewModel? = null
    private var _binding: ChatBinding? = null
    private var isKeyboardOpen = false
    var addAttachPopupWindow: PopupWindow? = null
    private var activity: Activity? = null
    private var adapter: ChatAdapter? = null
    private var attachmentsAdapter: ChatAttachmentsAdapter? = null
    private var isLoading = false
    private var isLoadingMore = false
    private var isSending = false
    private var cameraImageUri: Uri? = null
    private var pendingAttachmentCount = 0
    private var currentPage = 1

    private val imageRequestCode = 2007
    private val documentRequestCode = 2015

    private var downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                onDownloadComplete(context, downloadId)
            }
        }
    }
    private var cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getActivityResult(result.data)?.uri
            imageUri?.let { processPickedUri(it, imageRequestCode) }
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()
    ) { result: Uri? ->
        result?.let { cropLauncher.launch(createCropIntent(it)) }
    }

    private val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()
    ) { result: Uri? ->
        result?.let { processPickedUri(it, documentRequestCode) }
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (success)
            cameraImageUri?.let { cropLauncher.launch(createCropIntent(it)) }
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) takeImage()
        else showToast(
            "Нет необходимых разрешений!"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments

        viewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
        viewModel?.init(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (_binding != null) binding!!.swipeRefresh.isRefreshing = false
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        try {
            KeyboardUtils.addKeyboardListener(
                requireActivity(),
                object : KeyboardListener {
                    override fun onKeyboardChanged(open: Boolean) {
                        if (open) binding!!.recyclerView.scrollToPosition(0)
                        setKeyboardOpen(open)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mCoordLayout = view.findViewById(R.id.coordinatorLayout)
        binding!!.backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (appPrefs!!.isAuthorized) {
                    if (activity is ChatsListActivity) (activity as ChatsListActivity).navController.navigateUp()
                } else {
                    (activity as ChatActivity).finish()
                }
            }
        })
        binding!!.addAttachBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showAttachPopup()
            }
        })
        val layoutManager1 = LinearLayoutManager(context)
        layoutManager1.stackFromEnd = true
        layoutManager1.reverseLayout = true
        binding!!.recyclerView.layoutManager = layoutManager1
        binding!!.swipeRefresh.setOnRefreshListener {
            resetChat()
        }
        binding!!.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.mc_primary_color))
        binding!!.message.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val yy = binding!!.recyclerView.height - 1
                if ((oldBottom - oldTop != bottom - top) && oldBottom != 0 && oldTop != 0) binding!!.recyclerView.scrollTo(0, yy)
            }
        })
        val liveDataCheck = ChatSession.newMessages
        liveDataCheck?.observe(lco, Observer { hasNewMessage: Boolean? ->
            if (hasNewMessage == null) return@Observer
            if (adapter != null) {
                adapter!!.addHeaderLoader()
                adapter!!.notifyDataSetChanged()
            }
            try {
                val notification =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r = RingtoneManager.getRingtone(
                    context,
                    notification
                )
                r.play()
            } catch (e: java.lang.Exception) {
                ErrorLogger.log(e)
            }
            loadMessages(1)
        })
        viewModel!!.chatData.observe(lco, Observer { chatResponse: ChatResponse? ->
            binding!!.loading.visibility = View.GONE
            isLoadingMore = false
            if (chatResponse != null) {
                if (chatResponse.isError) {
                    DialogUtils.show(
                        context,
                        getString(R.string.error_title),
                        chatResponse.errorMsg
                    )
                    ErrorLogger.log(Exception(chatResponse.errorMsg))
                    return@Observer
                }
            }
            if (chatResponse?.data != null) {
                if (!StringUtils.isEmpty(chatResponse.data.curatorName)) {
                    binding!!.title.text =
                        getString(R.string.title_chat_curator) + ": " + chatResponse.data.curatorName
                }
                if (viewModel!!.isChatSet) {
                    chatResponse.interlocutorFIO = viewModel!!.interlocutorFio
                }
                appPrefs!!.setUnreadCount(0)
                appPrefs!!.lastChat = ""
                ChatSession.clear(context)
                binding!!.swipeRefresh.visibility = View.VISIBLE
                if (chatResponse.data.pageNumber == 1) {
                    if (adapter != null) {
                        adapter!!.loadingMore = false
                        adapter!!.clearMessages()
                        adapter!!.setResponse(chatResponse)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter = ChatAdapter(context, chatResponse, appPrefs!!.loginResponse)
                    }
                    adapter!!.setLinkListener(object : ChatAdapter.OnLinkClickListener {
                        override fun onLinkClick(sUrl: String) {
                            downloadFile(sUrl)
                        }
                    })
                    binding!!.recyclerView.adapter = adapter
                    binding!!.recyclerView.scrollToPosition(0)
                    binding!!.swipeRefresh.isRefreshing = false
                } else {
                    onChatResponse(chatResponse)
                }
            } else {
                showToast(getString(R.string.error_server_no_response))
            }
        })
        if (viewModel!!.isChatSet) {
            binding!!.title.text = viewModel!!.interlocutorFio
        }
        binding!!.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.stackFromEnd = true
        layoutManager.reverseLayout = true
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.sendMsgButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                sendMessage()
            }
        })
        binding!!.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return this@ChatFragment.isLoading
            }

            override fun isLoading(): Boolean {
                return this@ChatFragment.isLoadingMore
            }

            override fun loadMoreItems() {
                isLoadingMore = true
                currentPage++
                adapter!!.addFooterLoader()
                loadMessages(currentPage)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAttachment(attachment: ChatAttachment) {
        if (viewModel!!.attachments == null) {
            viewModel!!.attachments = ArrayList()
            viewModel!!.attachments.add(attachment)
            attachmentsAdapter =
                ChatAttachmentsAdapter(context, viewModel!!.attachments)
            val layoutManager = GridLayoutManager(context, 1)
            attachmentsAdapter!!.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (viewModel!!.attachments.size == 0) {
                        binding!!.rvAttachments.visibility = View.GONE
                        viewModel!!.attachments = null
                    }
                }
            })
            layoutManager.orientation = RecyclerView.HORIZONTAL
            binding!!.rvAttachments.layoutManager = layoutManager
            binding!!.rvAttachments.adapter = attachmentsAdapter
            binding!!.rvAttachments.visibility = View.VISIBLE
        } else {
            viewModel!!.attachments.add(attachment)
            attachmentsAdapter!!.notifyDataSetChanged()
        }
    }

    private fun onChatResponse(response: ChatResponse) {
        adapter!!.removeFooterLoader()
        adapter!!.appendMessages(response.data.messages)
        isLoadingMore = false
    }

    private fun pickDocument() {
        documentLauncher.launch(
            arrayOf(
                "application/pdf",
                "application/msword",
                "application/ms-doc",
                "application/doc",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "text/plain"
            )
        )
    }

    private fun pickImage() {
        galleryLauncher.launch("image/*")
    }

    private val binding: ChatBinding
        get() = _binding!!

    private fun setSendingState(sending: Boolean) {
        isSending = sending
        binding!!.message.isFocusable = true
        binding!!.message.isFocusableInTouchMode = true
        binding!!.message.inputType = if (sending) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT
        binding!!.sendMsgButton.visibility = if (sending) View.GONE else View.VISIBLE
        binding!!.sendingSpinner.visibility = if (sending) View.VISIBLE else View.GONE
        binding!!.addAttachBtn.imageAlpha = if (sending) 127 else 255
    }

    private fun showAttachPopup() {
        if (isSending) return
        val parentView = (binding!!.bottomBar.parent.parent as View)
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.attach_popup, null)
        val display = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        val size = Point()
        display.getSize(size)
        val cam = popupView.findViewById<ImageView>(R.id.btn_camera)
        val gallery = popupView.findViewById<ImageView>(R.id.btn_gallery)
        val doc = popupView.findViewById<ImageView>(R.id.btn_document)
        cam.setOnClickListener {
            addAttachPopupWindow!!.dismiss()
            if (!hasCameraPermission()) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                takeImage()
            }
        }
        gallery.setOnClickListener {
            addAttachPopupWindow!!.dismiss()
            pickImage()
        }
        doc.setOnClickListener {
            addAttachPopupWindow!!.dismiss()
            pickDocument()
        }

        if (isKeyboardOpen){
            val y = binding!!.bottomBar.bottom
            val width = size.x - 0
            val height: Int = size.y - y
            val emulatedKeyboardSize: Int = binding!!.bottomBar.height - binding!!.message.height
            addAttachPopupWindow = PopupWindow(popupView, width, height, true)
            addAttachPopupWindow!!.isClippingEnabled = false
            addAttachPopupWindow!!.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            addAttachPopupWindow!!.showAtLocation(
                binding!!.root,
                Gravity.TOP or Gravity.LEFT,
                0,
                emulatedKeyboardSize + y
            )
        } else {
            addAttachPopupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // 🔹 Измеряем размеры attach_popup ДО показа
            popupView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            // 🔹 Берём РЕАЛЬНЫЙ размер родителя
            val parentHeight = parentView.height

            // 🔹 Получаем размеры popup
            val popupHeight = popupView.measuredHeight

            // 🔹 Высота нижней выдвижной панели
            val bottomSheetHeight = binding!!.bottomBar.height

            // 🔹 Центрируем с учётом высоты нижней панели
            val centerY =
                (parentHeight - popupHeight) / 2 - (bottomSheetHeight * 1.1).toInt()

            addAttachPopupWindow!!.showAtLocation(
                parentView,
                Gravity.CENTER,
                0,
                centerY
            )
        }

        // 🔹 Обработка кнопки "назад"
        addAttachPopupWindow!!.contentView.isFocusableInTouchMode = true
        addAttachPopupWindow!!.contentView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    addAttachPopupWindow!!.dismiss()  // Закрываем popup
                    return true  // Обрабатываем событие
                }
                return false
            }
        })
    }

    private fun downloadFile(sUrl: String) {
        try {
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            activity?.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            var uri = Uri.parse(sUrl)
            val filename = URLUtil.guessFileName(sUrl, null, null)
            val request = DownloadManager.Request(uri)
            request.setTitle(filename)
            request.setDescription(getString(R.string.chat_title_downloading_attachment))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                getString(R.string.chat_download_file_prefix) + filename
            )
            downloadManager.enqueue(request)
            Snackbar.make(
                mCoordLayout,
                R.string.msg_attachment_started_download,
                Snackbar.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            DialogUtils.show(
                context,
                getString(R.string.title_error),
                e.localizedMessage
            )
        }
    }

    private fun createCameraUri(): Uri {
        val tmpFile = File.createTempFile(
            "tmp_image_file",
            ".png",
            requireContext().cacheDir
        )
        tmpFile.createNewFile()
        tmpFile.deleteOnExit()
        return FileProvider.getUriForFile(
            requireContext().applicationContext,
            "com.obnedor.megacampus.fileprovider",
            tmpFile
        )
    }

    private fun createCropIntent(uri: Uri): Intent {
        return CropImage.activity(uri)
            .setOutputCompressQuality(80)
            .setAspectRatio(1, 1)
            .getIntent(requireContext())
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun loadMessages(page: Int) {
        val liveData = viewModel?.getMessages(page)
        liveData?.observe(lco, Observer { chatResponse: ChatResponse? ->
            viewModel?.chatLiveData?.value = chatResponse
        })
    }

    private fun processPickedUri(fileUri: Uri?, requestCode: Int) {
        if (fileUri == null) return
        if (requestCode == imageRequestCode || requestCode == documentRequestCode) {
            try {
                val attachment = ChatAttachment(
                    "",
                    if (requestCode == imageRequestCode) ChatAttachment.IMAGE else ChatAttachment.DOCUMENT
                )
                if (requestCode == imageRequestCode) {
                    attachment.uri = fileUri
                    attachment.name = fileUri.path?.let { File(it) }?.name
                    attachment.prepare()
                    attachment.attach(context)
                } else {
                    attachment.uri = fileUri
                    val cursor = context?.contentResolver?.query(fileUri, null, null, null, null)
                    val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    attachment.name = cursor.getString(nameIndex)
                    attachment.size = cursor.getInt(sizeIndex)
                    attachment.prepare()
                    attachment.attach(context)
                }
                addAttachment(attachment)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun resetChat() {
        pendingAttachmentCount = 0
        currentPage = 1
        isLoading = false
        adapter!!.clearMessages()
        loadMessages(currentPage)
    }

    private fun onDownloadComplete(context: Context, downloadId: Long) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(
                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            )
            val downloadLocalUri = cursor.getString(
                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            )
            val downloadMimeType = cursor.getString(
                cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)
            )
            if (status == DownloadManager.STATUS_SUCCESSFUL && downloadLocalUri != null) {
                val uri = Uri.parse(downloadLocalUri)
                openDownloadedFile(context, uri, downloadMimeType)
            }
        }
        cursor.close()
    }

    private fun openDownloadedFile(context: Context, file: Uri?, mimeType: String) {
        var file = file
        if (file == null) return
        if (ContentResolver.SCHEME_FILE == file.scheme) {
            file = FileProvider.getUriForFile(
                context,
                "com.obnedor.megacampus.fileprovider",
                File(file.path)
            )
        }
        var intent: Intent? = null
        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(file, mimeType)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(context.getString(R.string.unable_to_open_file))
        }
    }

    private fun sendMessage() {
        try {
            val hasAttachments =
                attachmentsAdapter != null && attachmentsAdapter!!.itemCount > 0
            val message = binding!!.message.text.toString()
            if (message.trim { it <= ' ' } == "" && !hasAttachments) {
                showToast(getString(R.string.msg_chat_empty_message))
                return
            }
            val finalMsg = if (message.trim { it <= ' ' } == "" && hasAttachments) getString(R.string.msg_chat_files_included) else message
            val msg = ChatMessage()
            msg.personId = appPrefs!!.loginResponse.data.personId
            msg.body = finalMsg
            msg.dateCreated =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            setSendingState(true)
            viewModel!!.sendMessage(msg).observe(
                lco, Observer { msgResponse: ChatMsgResponse? ->
                    try {
                        setSendingState(false)
                        if (msgResponse != null && msgResponse.data != null) {
                            if (msgResponse.data.status != null && msgResponse.data.status == "success") {
                                msg.body = msgResponse.data.message
                                if (viewModel!!.attachments != null) {
                                    viewModel!!.attachments.clear()
                                    attachmentsAdapter!!.notifyDataSetChanged()
                                }
                                if (msgResponse.data.files != null && msgResponse.data.files.size > 0) {
                                    msg.files = ArrayList()
                                    for (file in msgResponse.data.files) {
                                        val messageAttachment = ChatMessageAttachment(file)
                                        msg.files.add(messageAttachment)
                                    }
                                }
                                if (adapter == null) loadMessages(1) else {
                                    if (adapter!!.messages != null) adapter!!.messages.add(0, msg)
                                    adapter!!.notifyDataSetChanged()
                                }
                                binding!!.message.setText("")
                            } else {
                                Snackbar.make(
                                    mCoordLayout,
                                    R.string.error_unknown,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Snackbar.make(
                                binding!!.coordinatorLayout,
                                R.string.error_sending_chat_msg,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.log(e)
                    }
                })
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    fun setKeyboardOpen(keyboardOpen: Boolean) {
        isKeyboardOpen = keyboardOpen
    }

    private fun takeImage() {
        lifecycleScope.launchWhenStarted {
            val uri = createCameraUri()
            cameraImageUri = uri
            cameraLauncher.launch(uri)
        }
    }

    fun showToast(toast: String) {
        Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()
    }

    companion object
}
