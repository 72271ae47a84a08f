/*
 * Backs a chat screen: it reads the chat's interlocutor, title and type from screen arguments,
 * loads pages of messages, sends messages with attachments and fetches chat settings through
 * LMSUseCase, and publishes each result to LiveData. initVM should run first, because the
 * interlocutor ID and chat type it stores decide which request each later call builds. If an
 * interlocutor ID is present, requests target that interlocutor; otherwise they use the logged-in
 * user's "studentId" group property. Requests run on Dispatchers.IO inside viewModelScope, so
 * results are delivered with postValue. Preferences supply the token and also store unread counts
 * and the startup activity.
 */
package com.obnedor.megacampus.chat

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.AttachItem
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.ChatMessage
import com.obnedor.megacampus.pay.domain.models.lms.ChatModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatSettingsModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatMsgData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatSettingsData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatTeacherData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel @Inject constructor(
    private val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase
) : CommonViewModel() {

    /**
     * Holds the latest loaded page. A failed interlocutor-chat load posts null, but a failed
     * own-chat load posts a ChatModel with isError set, so observers must handle both forms.
     */
    private val chatResp = MutableLiveData<ChatModel?>()
    fun getChat(): LiveData<ChatModel?> {
        return chatResp
    }

    var attachItems: ArrayList<AttachItem>? = null
    var chatMsgResp: MutableLiveData<ChatMsgModel> = MutableLiveData()
    var newChatMessageArrived: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts empty, so isTeachersChat() is false until initVM stores a non-empty interlocutor ID.
     */
    private var mChatID: String? = ""
    var mChatTitle: String = ""
    var photoLink: String? = null
    var chatType: String = ""

    var chatSettings: MutableLiveData<List<ChatSettingsModel.Data>> = MutableLiveData()

    /**
     * Preferences are read once, on first access, and later changes there are not picked up.
     */
    private val isTeacherDelegate = lazy { auth.isTeacher }
    private val loginInfoDelegate = lazy { auth.loginInfo }

    val isTeacher: Boolean by isTeacherDelegate
    val loginInfo: LoginModel? by loginInfoDelegate

    fun isTeachersChat() = !mChatID.isNullOrEmpty()
    /**
     * Falls back to "" when login info, its data or the person ID is missing.
     */
    fun getStudentPersonID(): String = auth.loginInfo?.run {
        data?.personId ?: ""
    } ?: ""


    fun sendMessage(cm: ChatMessage) {
        var studentID = auth.getUserGroupProperty("studentId")
        // In an interlocutor chat the message is addressed to that interlocutor's ID instead of
        // the student group ID.
        if (isTeachersChat()) {
            studentID = mChatID ?: ""
        }
        val token = auth.token

        val filesMapToModel: MutableMap<String, ChatMsgData.ChatFile> = mutableMapOf()
        // Attachments are keyed by position as strings, e.g. two items give keys "0" and "1". A
        // missing extension or base64 payload is sent as "".
        attachItems?.forEachIndexed { index, attachItem ->
            filesMapToModel[index.toString()] =
                ChatMsgData.ChatFile(
                    attachItem.filename,
                    attachItem.extention ?: "",
                    attachItem.base64Data ?: ""
                )
        }
        val type = ParamsType(
            token,
            ChatMsgData(studentID, cm.body, filesMapToModel, chatType)
        )

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                lmsUseCase.sendChatMessage(type)
                    .onSuccess {
                        chatMsgResp.postValue(it)
                    }
                    .onFailure {
                        // Failures reach observers through the same LiveData, marked with isError
                        // and the exception message, or "" if it has none.
                        chatMsgResp.postValue(
                            ChatMsgModel().apply {
                                isError = true
                                errorMsg = it.message ?: ""
                            }
                        )
                    }
            }
        }
    }

    /**
     * The page number is sent as a string, and page 1 is what initVM requests.
     */
    fun loadMessages(currentPage: Int) {
        val token = auth.token
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only the own-chat branch asks for "DESC" ordering and passes an empty fourth
                // field. The interlocutor branch sends only ID, page and type.
                if (mChatID.isNullOrEmpty().not()) {
                    val type = ParamsType(token, ChatTeacherData(mChatID ?: "", "$currentPage", chatType))
                    lmsUseCase.getTeacherChat(type)
                        .onSuccess {
                            chatResp.postValue(it)
                        }
                        .onFailure {
                            chatResp.postValue(null)
                        }
                } else {
                    val studentID = auth.getUserGroupProperty("studentId")
                    val type = ParamsType(
                        token,
                        ChatData(studentID, currentPage.toString(), "DESC", "", chatType)
                    )
                    lmsUseCase.getChat(type)
                        .onSuccess {
                            chatResp.postValue(it)
                        }
                        .onFailure {
                            chatResp.postValue(
                                ChatModel(isError = true, errorMsg = it.message ?: "")
                            )
                        }
                }
            }
        }
    }

    fun initVM(arguments: Bundle?) {
        // With null arguments the previous ID, title and type are kept. Missing keys become "",
        // which selects the own-chat branch.
        if (arguments != null) {
            with(arguments) {
                mChatID = getString(AppConfig.intInterlocutor, "")
                mChatTitle = getString(AppConfig.intInterlocutorFIO, "")
                chatType = getString("chat_type", "")
            }
        }

        loadMessages(1)
    }

    fun getChatSettings() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Settings are always requested for the student group ID, even in an interlocutor
                // chat.
                val type = ParamsType(auth.token, ChatSettingsData(auth.getUserGroupProperty("studentId")))
                lmsUseCase.getChatSettings(type)
                    .onSuccess {
                        chatSettings.postValue(it.data)
                    }
                    .onFailure {
                        // On failure observers receive null instead of a list.
                        chatSettings.postValue(null)
                    }
            }
        }
    }

    /**
     * Stores the unread count in preferences only. Nothing in this class reads it back.
     */
    fun saveChatCount(chatCount: Int) {
        auth.chatUnreadCount = chatCount

    }
    fun saveCuratorChatCount(chatCount: Int) {
        auth.curatorChatUnreadCount = chatCount

    }

    // Cached from preferences on creation; writes go through to preferences as well
    var startupActivity: String? = auth.startupActivity
        set(value) {
            // Preferences are updated before the cached field, so both hold the same value after
            // each assignment.
            auth.startupActivity = value
            field = value
        }


}
