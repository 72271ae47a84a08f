/*
 * Converts data between model layers: API responses become domain models, domain parameter objects
 * become API request bodies, and some domain models convert to and from the Realm classes in the
 * database models package. Each conversion is a function that holds no state, mostly an item()
 * extension chosen by overload resolution on the receiver type; many accept a null receiver and
 * then return a default-constructed model. Incoming values are largely normalised on the way: null
 * strings become "", missing numbers 0 or -1, missing flags false and missing lists empty. Every
 * LMS request body is built through ParamsType.item(), which dispatches on the runtime class of
 * its data payload to one private builder.
 */
package com.obnedor.megacampus.pay.mapper

import com.obnedor.megacampus.core.extensions.firstOrEmpty
import com.obnedor.megacampus.core.extensions.ifNullOrEmpty
import com.obnedor.megacampus.pay.api.request.card.BlockRequest
import com.obnedor.megacampus.pay.api.request.card.CreateRequest
import com.obnedor.megacampus.pay.api.request.card.UnblockRequest
import com.obnedor.megacampus.pay.api.request.deposit.DepositRequest
import com.obnedor.megacampus.pay.api.request.deposit.ProcessAreqRequest
import com.obnedor.megacampus.pay.api.request.history.HistoryRequest
import com.obnedor.megacampus.pay.api.request.lms.BalanceRequest
import com.obnedor.megacampus.pay.api.request.lms.ChangeAvatarRequest
import com.obnedor.megacampus.pay.api.request.lms.ChangePassRequest
import com.obnedor.megacampus.pay.api.request.lms.ChangeUserDetailsRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatListFilterRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatListRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatMsgRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatSettingsRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatTeacherRequest
import com.obnedor.megacampus.pay.api.request.lms.EmailCodeRequest
import com.obnedor.megacampus.pay.api.request.lms.ErrorMessageRequest
import com.obnedor.megacampus.pay.api.request.lms.GetDiscReassignRequest
import com.obnedor.megacampus.pay.api.request.lms.HashRequest
import com.obnedor.megacampus.pay.api.request.lms.LibRequest
import com.obnedor.megacampus.pay.api.request.lms.LoginRequest
import com.obnedor.megacampus.pay.api.request.lms.PaymentURLRequest
import com.obnedor.megacampus.pay.api.request.lms.PhotoTokenRequest
import com.obnedor.megacampus.pay.api.request.lms.RefreshRequest
import com.obnedor.megacampus.pay.api.request.lms.SchedRequest
import com.obnedor.megacampus.pay.api.request.lms.StudentSatisfiedRequest
import com.obnedor.megacampus.pay.api.request.lms.StudyMaterialsRequest
import com.obnedor.megacampus.pay.api.request.lms.StudyPlanRequest
import com.obnedor.megacampus.pay.api.request.lms.UserRequest
import com.obnedor.megacampus.pay.api.request.user.UpridRequest
import com.obnedor.megacampus.pay.api.response.card.InfoResponse
import com.obnedor.megacampus.pay.api.response.card.PaySystemResponse
import com.obnedor.megacampus.pay.api.response.cardInfo.CardInfoResponse
import com.obnedor.megacampus.pay.api.response.config.ConfigMainResponse
import com.obnedor.megacampus.pay.api.response.deposit.CardsResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositResponse
import com.obnedor.megacampus.pay.api.response.deposit.PaySystemsResponse
import com.obnedor.megacampus.pay.api.response.deposit.ProcessStatusResponse
import com.obnedor.megacampus.pay.api.response.faq.AnswersResponse
import com.obnedor.megacampus.pay.api.response.faq.BlockResponse
import com.obnedor.megacampus.pay.api.response.faq.ParameterResponse
import com.obnedor.megacampus.pay.api.response.history.HistoryResponse
import com.obnedor.megacampus.pay.api.response.limits.LimitsResponse
import com.obnedor.megacampus.pay.api.response.limits.LimitsStatusResponse
import com.obnedor.megacampus.pay.api.response.lms.BalancePaymentResp
import com.obnedor.megacampus.pay.api.response.lms.BooleanResp
import com.obnedor.megacampus.pay.api.response.lms.ChangeAvatarResp
import com.obnedor.megacampus.pay.api.response.lms.ChangePassResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatListResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatMsgResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatNewMsgResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatSettingsResponse
import com.obnedor.megacampus.pay.api.response.lms.CommonResponse
import com.obnedor.megacampus.pay.api.response.lms.EmailCodeResponse
import com.obnedor.megacampus.pay.api.response.lms.GeneralResponse
import com.obnedor.megacampus.pay.api.response.lms.LibResponse
import com.obnedor.megacampus.pay.api.response.lms.LoginResponse
import com.obnedor.megacampus.pay.api.response.lms.MainAlertResp
import com.obnedor.megacampus.pay.api.response.lms.NewsResponse
import com.obnedor.megacampus.pay.api.response.lms.PaymentURLResp
import com.obnedor.megacampus.pay.api.response.lms.PhotoResponse
import com.obnedor.megacampus.pay.api.response.lms.RefreshResponse
import com.obnedor.megacampus.pay.api.response.lms.ScheduleResponse
import com.obnedor.megacampus.pay.api.response.lms.StudyEvent
import com.obnedor.megacampus.pay.api.response.lms.StudyMaterialGroup
import com.obnedor.megacampus.pay.api.response.lms.StudyMaterialsResp
import com.obnedor.megacampus.pay.api.response.lms.TeacherInfo
import com.obnedor.megacampus.pay.api.response.lms.UserLoginResponse
import com.obnedor.megacampus.pay.api.response.lms.UserResponse
import com.obnedor.megacampus.pay.api.response.synFriends.CardResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactDetailsResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactsResponse
import com.obnedor.megacampus.pay.api.response.user.SSORefreshResponse
import com.obnedor.megacampus.pay.database.models.HashResponse
import com.obnedor.megacampus.pay.database.models.HashResponseData
import com.obnedor.megacampus.pay.database.models.NewsAnnItem
import com.obnedor.megacampus.pay.database.models.NewsItem
import com.obnedor.megacampus.pay.database.models.ScheduleItem
import com.obnedor.megacampus.pay.database.models.SemDisciplineVersionInfo
import com.obnedor.megacampus.pay.database.models.SemesterData
import com.obnedor.megacampus.pay.database.models.SemesterDiscipline
import com.obnedor.megacampus.pay.database.models.StudyPlanResponse
import com.obnedor.megacampus.pay.domain.models.autorisation.SSOModel
import com.obnedor.megacampus.pay.domain.models.card.BlockParamsModel
import com.obnedor.megacampus.pay.domain.models.card.CreateCardParamsModel
import com.obnedor.megacampus.pay.domain.models.card.InfoModel
import com.obnedor.megacampus.pay.domain.models.card.PaySystemModel
import com.obnedor.megacampus.pay.domain.models.card.UnblockParamsModel
import com.obnedor.megacampus.pay.domain.models.cardInfo.ValuesCardInfoModel
import com.obnedor.megacampus.pay.domain.models.config.ConfigMainModel
import com.obnedor.megacampus.pay.domain.models.deposit.CardsModel
import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.models.deposit.PaySystemsModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessStatusModel
import com.obnedor.megacampus.pay.domain.models.deposit.TransactionIdModel
import com.obnedor.megacampus.pay.domain.models.enums.Currency
import com.obnedor.megacampus.pay.domain.models.enums.Operations
import com.obnedor.megacampus.pay.domain.models.faq.BlockModel
import com.obnedor.megacampus.pay.domain.models.faq.ItemModel
import com.obnedor.megacampus.pay.domain.models.faq.ParameterModel
import com.obnedor.megacampus.pay.domain.models.history.FilterHistory
import com.obnedor.megacampus.pay.domain.models.history.HistoryModel
import com.obnedor.megacampus.pay.domain.models.identification.UserPassModel
import com.obnedor.megacampus.pay.domain.models.limits.LimitsModel
import com.obnedor.megacampus.pay.domain.models.limits.LimitsStatusModel
import com.obnedor.megacampus.pay.domain.models.lms.BalancePaymentModel
import com.obnedor.megacampus.pay.domain.models.lms.BooleanModel
import com.obnedor.megacampus.pay.domain.models.lms.ChangeAvatarModel
import com.obnedor.megacampus.pay.domain.models.lms.ChangePassModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatListModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatMessage
import com.obnedor.megacampus.pay.domain.models.lms.ChatModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatMsgModelFile
import com.obnedor.megacampus.pay.domain.models.lms.ChatNewMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatSettingsModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatUser
import com.obnedor.megacampus.pay.domain.models.lms.CommonModel
import com.obnedor.megacampus.pay.domain.models.lms.EmailCodeModel
import com.obnedor.megacampus.pay.domain.models.lms.GeneralModel
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.domain.models.lms.LibModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.pay.domain.models.lms.PaymentURLModel
import com.obnedor.megacampus.pay.domain.models.lms.PhotoModel
import com.obnedor.megacampus.pay.domain.models.lms.SSORefreshModel
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.models.lms.SemDisciplineVersionInfoModel
import com.obnedor.megacampus.pay.domain.models.lms.SemesterDataModel
import com.obnedor.megacampus.pay.domain.models.lms.SemesterDisciplineModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyEventAssignedVersion
import com.obnedor.megacampus.pay.domain.models.lms.StudyEventBestAssesment
import com.obnedor.megacampus.pay.domain.models.lms.StudyEventDetails
import com.obnedor.megacampus.pay.domain.models.lms.StudyEventGrade
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialItem
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialsModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.pay.domain.models.lms.UserInfoBalance
import com.obnedor.megacampus.pay.domain.models.lms.UserInfoData
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.pay.domain.models.lms.WebinarsModel
import com.obnedor.megacampus.pay.domain.models.lms.params.BalanceData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangeAvatarData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangePassData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangeUserDetailsData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListFilterData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatMsgData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatSettingsData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatTeacherData
import com.obnedor.megacampus.pay.domain.models.lms.params.EmailCodeData
import com.obnedor.megacampus.pay.domain.models.lms.params.ErrorMessageData
import com.obnedor.megacampus.pay.domain.models.lms.params.GetDiscReassignData
import com.obnedor.megacampus.pay.domain.models.lms.params.HashData
import com.obnedor.megacampus.pay.domain.models.lms.params.LibData
import com.obnedor.megacampus.pay.domain.models.lms.params.LoginData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.PaymentURLData
import com.obnedor.megacampus.pay.domain.models.lms.params.PhotoTokenData
import com.obnedor.megacampus.pay.domain.models.lms.params.RefreshData
import com.obnedor.megacampus.pay.domain.models.lms.params.SchedData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudentSatisfiedData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyMaterialsData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyPlanReqData
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import com.obnedor.megacampus.pay.domain.models.synFriends.CardModel
import com.obnedor.megacampus.pay.domain.models.synFriends.ContactDetailModel
import com.obnedor.megacampus.pay.domain.models.synFriends.ContactsModel

import io.realm.RealmList

import java.io.IOException

import okhttp3.ResponseBody

/**
 * Copies the card-creation fields one to one into CreateRequest; nothing is defaulted or checked
 * here, so each value reaches the request exactly as the model holds it.
 */
fun CreateCardParamsModel.item(): CreateRequest {
    return CreateRequest(
        marketing_offer = marketing_offer,
        offer = offer,
        offertus_url = offertus_url,
        timestamp = timestamp
    )
}


/**
 * Turns a card info response into InfoModel, replacing each null field with an empty string so the
 * domain strings can be read without null checks; for example, a response carrying only card_id
 * gives a model whose other four fields are "".
 */
fun InfoResponse.item(): InfoModel{
    return InfoModel(
        card_id = card_id ?: "",
        exp_date = exp_date ?: "",
        masked_pan = masked_pan ?: "",
        pay_system_id = pay_system_id ?: "",
        status = status ?: ""
    )
}


/**
 * Same null-to-empty rule as InfoResponse.item(): a payment system with a null image_url, say,
 * yields image_url = "" while id and type keep whatever values arrived.
 */
fun PaySystemResponse.item(): PaySystemModel {
    return PaySystemModel(
        id = id ?: "",
        image_url = image_url ?: "",
        type = type ?: ""
    )
}

/**
 * Copies all eleven fields of UserPassModel unchanged into UpridRequest; this function adds no
 * defaults and performs no checks, so the values are sent exactly as the model holds them.
 */
fun UserPassModel.item(): UpridRequest {
    return UpridRequest(
        birth_place = birth_place,
        birthday = birthday,
        doc_date = doc_date,
        firstname = firstname,
        inn = inn,
        lastname = lastname,
        middle_name = middle_name,
        passport_number = passport_number,
        passport_series = passport_series,
        residental_address = residental_address,
        snils = snils
    )
}


/**
 * Builds the history query from the filter: the paging values (count, limit, offset) and the
 * from/to range are copied without change and are not checked here.
 */
fun FilterHistory.item(): HistoryRequest {
    return HistoryRequest(
        count = count,
        from = from,
        limit = limit,
        offset = offset,
        to = to
    )
}


/**
 * Maps an operation history response into HistoryModel. The operations list never comes out empty:
 * a null or empty array is replaced by one default HistoryModel.Item, so callers receive a
 * one-element list rather than an empty one and have to recognise the placeholder by its default
 * values. status and message become "" when null.
 */
fun HistoryResponse.item(): HistoryModel {
    val arrItems = operations?.let { arr ->
        if (arr.isNotEmpty()) {
            // Each operation, itself possibly null, is mapped with fallbacks: amount 0.0, currency
            // RUB when sum.code is null (otherwise whatever Currency.getProperty returns for the
            // code), operation_code Operations.NOT_FOUND when absent, state and type -1, every
            // text field "". A null element therefore still produces an item, e.g. [null, op]
            // gives two items, the first made only of these fallbacks.
            arr.map {
                HistoryModel.Item(
                    sum = HistoryModel.Item.Sum(
                        amount = it?.sum?.amount ?: 0.0,
                        currency = it?.sum?.code?.let { Currency.getProperty(it) } ?: Currency.RUB
                    ),
                    card_id = it?.card_id ?: "",
                    description = it?.description ?: "",
                    merchant_name = it?.merchant_name ?: "",
                    operation_code = it?.operation_code?.let { Operations.getProperty(it) } ?: Operations.NOT_FOUND,
                    operation_code_description = it?.operation_code_description ?: "",
                    state = it?.state ?: -1,
                    state_description = it?.state_description ?: "",
                    transaction_time = it?.transaction_time ?: "",
                    type = it?.type ?: -1,
                    type_description = it?.type_description ?: ""
                )
            }
        } else {
            // Reached for an empty array; the trailing elvis covers a null one. In both cases the
            // result is listOf(HistoryModel.Item()), exactly one element long.
            listOf(HistoryModel.Item())
        }
    } ?: listOf(HistoryModel.Item())

    return HistoryModel(
        operations = arrItems,
        status = status ?: "",
        message = message ?: ""
    )
}


/**
 * Splits the saved-card response into recipient and sender lists inside CardsModel.External,
 * copying the four card fields of each entry; info passes through untouched and External is always
 * constructed, never null.
 */
fun CardsResponse.item(): CardsModel {
    val recipient: MutableList<CardsModel.External.Recipient> = mutableListOf()
    val sender: MutableList<CardsModel.External.Sender> = mutableListOf()
    // A null external block or a null recipient list leaves the list empty, while a null element
    // still adds an entry whose four fields are all null, so a card in the result can lack an id.
    external?.recipient?.forEach {
        recipient.add(
            CardsModel.External.Recipient(
                expireDate = it?.expireDate,
                id = it?.id,
                maskedPan = it?.maskedPan,
                paySystemId = it?.paySystemId
            )
        )
    }
    // The sender loop follows the recipient loop exactly; the two lists are filled independently,
    // so one can be empty while the other holds cards.
    external?.sender?.forEach {
        sender.add(
            CardsModel.External.Sender(
                expireDate = it?.expireDate,
                id = it?.id,
                maskedPan = it?.maskedPan,
                paySystemId = it?.paySystemId
            )
        )
    }
    // message and status pass through toString(); if either is null, Kotlin produces the
    // four-letter text null rather than an empty string.
    return CardsModel(
        external = CardsModel.External(
            recipient = recipient,
            sender = sender
        ),
        info = info,
        message = message.toString(),
        status = status.toString()
    )

}

/**
 * Wraps the receiver's entries in PaySystemsModel, keeping their order; id, imageUrl and type are
 * copied without defaults.
 */
fun PaySystemsResponse.item(): PaySystemsModel {
    val list = mutableListOf<PaySystemsModel.PaySystemsModelItem>()
    // forEach is called on the receiver itself, so PaySystemsResponse is iterable and each of its
    // elements becomes one PaySystemsModelItem.
    forEach {
        list.add(
            PaySystemsModel.PaySystemsModelItem(
                id = it.id,
                imageUrl = it.imageUrl,
                type = it.type
            )
        )
    }
    return PaySystemsModel(items = list)
}

//deposit
fun DepositModel.toDepositRequest(): DepositRequest {
    // Chooses between a new card and a saved one by externalCard: when it is set, the full card
    // data (cvv2, expiration date, pan, save flag) goes into external_card and external_card_id is
    // null. The amount and currency code are copied into DepositRequest.Sum the same way in both
    // branches.
    return if (externalCard != null) {
        DepositRequest(
            description = description,
            external_card = DepositRequest.ExternalCard(
                cvv2 = externalCard!!.cvv2,
                expiration_date = externalCard!!.expirationDate,
                pan = externalCard!!.pan,
                save = externalCard!!.isSave
            ),
            external_card_id = null,
            sum = DepositRequest.Sum(
                amount = sum.amount,
                code = sum.code
            )
        )
    } else {
        // Saved-card branch: only the card id is sent and external_card is null. This relies on
        // depositSavedCard being set whenever externalCard is null; if both are null the !! throws
        // NullPointerException.
        DepositRequest(
            description = description,
            external_card = null,
            external_card_id = depositSavedCard!!.id,
            sum = DepositRequest.Sum(
                amount = sum.amount,
                code = sum.code
            )
        )
    }
}

/**
 * Keeps only the transaction id from the deposit response, converted with toString(); if the id is
 * null, the model holds the text null.
 */
fun DepositResponse.item(): TransactionIdModel {
    return TransactionIdModel(
        transactionId = transaction_id.toString()
    )
}

/**
 * Converts the processing status into ProcessStatusModel, carrying the refinement fields (MD,
 * paReq, creq, acsURL, termUrl and the threeDS* values) together with nextStep, status and hidden.
 */
fun ProcessStatusResponse.item(): ProcessStatusModel {
    // Plain let, not ?.let: a Refinement object is always built, even when data or refinement is
    // null, and in that case all ten of its fields are null. The response's MD field is stored as
    // mD.
    val refinement = data?.refinement.let {
        ProcessStatusModel.Data.Refinement(
            mD = it?.MD,
            paReq = it?.paReq,
            creq = it?.creq,
            acsURL = it?.acsURL,
            termUrl = it?.termUrl,
            refinementType = it?.refinementType,
            methodUrl = it?.methodUrl,
            threeDSMethodData = it?.threeDSMethodData,
            threeDSServerTransId = it?.threeDSServerTransId,
            threeDSMethodNotificationURL = it?.threeDSMethodNotificationURL
        )
    }
    // nextStep and status fall back to "", but hidden is passed on as is and may stay null, so
    // code reading ProcessStatusModel.Data.hidden still needs a null check.
    val nextStep = data?.nextStep ?: ""
    val hidden = data?.hidden
    val status = data?.status ?: ""
    return ProcessStatusModel(
        data = ProcessStatusModel.Data(
            nextStep = nextStep,
            status = status,
            refinement = refinement,
            hidden = hidden
        )
    )
}



/**
 * Builds ProcessAreqRequest from ProcessAreqModel, copying the browser details together with
 * threeDsCompInd and the window width and height unchanged.
 */
fun ProcessAreqModel.toProcessAreqModelRequest(): ProcessAreqRequest {
    // As in ProcessStatusResponse.item(), let without ? means a Browser object is always sent; a
    // null browser in the model produces one whose five fields are all null instead of leaving it
    // out.
    val browser = this.browser.let {
        ProcessAreqRequest.Browser(
            ip = it?.ip,
            screenHeight = it?.screenHeight,
            screenWidth = it?.screenWidth,
            timezone = it?.timezone,
            userAgent = it?.userAgent
        )
    }
    return ProcessAreqRequest(
        browser = browser,
        threeDsCompInd = threeDsCompInd,
        windowHeight = windowHeight,
        windowWidth = windowWidth
    )
}

/**
 * Maps the three-level configuration tree (items, their data entries, and each entry's values)
 * into ConfigMainModel, keeping the order at every level.
 */
fun ConfigMainResponse.item(): ConfigMainModel{
    // A null json list yields null here and is replaced by an empty list on return. Null items
    // still map: type "", isVisible and alignment false. For example, a json of [null] gives one
    // Item of type "" with both flags false and data null.
    val json = data?.json?.map {
       ConfigMainModel.Item(
           type = it?.type ?: "",
           isVisible = it?.isVisible?:false,
           alignment = it?.alignment ?:false,
           data = it?.data?.map {
               // data has no fallback, so an item whose data list is null keeps data = null, while
               // a null values list inside a data entry becomes emptyList(); id and code default
               // to "".
               ConfigMainModel.Item.Data(
                   id = it?.id ?: "",
                   code = it?.code ?: "",
                   values = it?.values?.map {
                       // Each value's five strings default to "" one by one, so a partially filled
                       // value keeps the parts that arrived.
                       ConfigMainModel.Item.Data.Values(
                           id = it?.id ?: "",
                           header = it?.header ?: "",
                           title = it?.title ?: "",
                           subtitle = it?.subtitle ?: "",
                           image = it?.image ?: ""
                       )
                   }?: emptyList()
               )
           }
       )
    }

    return ConfigMainModel(items= json ?: listOf())
}

/**
 * Keeps only the transaction id from the limits response, unchanged.
 */
fun LimitsResponse.item(): LimitsModel{
    return  LimitsModel(transactionId = transactionId)
}

fun LimitsStatusResponse.item(): LimitsStatusModel{
    // A null or empty limits array gives an empty list; otherwise each entry maps with all seven
    // text fields (name, currency, value, used, remain, start and end dates) defaulting to "", so
    // a null entry becomes a Limit of seven empty strings. The amounts stay strings; nothing is
    // parsed here.
    val limits = if (limits?.isNotEmpty() == true) {
       limits.map {
           LimitsStatusModel.Limit(
               name = it?.name?:"",
               currency = it?.currency?:"",
               value = it?.value?:"",
               used = it?.used?:"",
               remain = it?.remain ?:"",
               startDate = it?.startDate?:"",
               endDate = it?.endDate?:"",
           )
       }
    } else listOf()

    return  LimitsStatusModel(limits)
}

/**
 * Sends only the reason id for blocking the card.
 */
fun BlockParamsModel.item(): BlockRequest{
    return BlockRequest(reason_id = reasonId)
}

/**
 * Unblocking carries the same single reason id as blocking.
 */
fun UnblockParamsModel.item(): UnblockRequest{
    return UnblockRequest(reason_id = reasonId)
}

/**
 * Maps the contacts lookup into ContactsModel. The inner Response is always created even when
 * response is null: msg is then null, contacts an empty list and navInfo a NavInfo whose
 * itemFound, offset and itemTotal are null. errorCode passes through unchanged.
 */
fun ContactsResponse.item() : ContactsModel {
    val response = ContactsModel.Response(
        msg = response?.msg,
        contacts = mutableListOf<ContactsModel.Response.Contact>().apply {
            // A null contact entry still adds a Contact with null id and balance and an empty card
            // list; order follows the response.
            response?.contacts?.forEach {
                add(
                    ContactsModel.Response.Contact(
                        id = it?.id,
                        balance = it?.balance,
                        cards = mutableListOf<ContactsModel.Response.Contact.Card>().apply {
                            // Each card contributes only its cardNumber. A null cards list leaves
                            // the list empty, while its elements are read without a null check.
                            it?.cards?.forEach { card ->
                                add(
                                    ContactsModel.Response.Contact.Card(
                                        cardNumber = card.cardNumber
                                    )
                                )
                            }
                        }
                    )
                )
            }
        },
        navInfo = ContactsModel.Response.NavInfo(
            itemFound = response?.navInfo?.itemFound,
            offset = response?.navInfo?.offset,
            itemTotal = response?.navInfo?.itemTotal
        )
    )

    return ContactsModel(errorCode = errorCode, response = response)
}

/**
 * Copies each detail entry's operationId, description, quantity and type into ContactDetailModel.
 * A missing response or data list gives a model with an empty list; elements are read without a
 * null check.
 */
fun ContactDetailsResponse.item(): ContactDetailModel {
    val data = mutableListOf<ContactDetailModel.Data>()
    response?.data?.forEach {
        data.add(
            ContactDetailModel.Data(
                operationId = it.operationId,
                description = it.description,
                quantity = it.quantity,
                type = it.type
            )
        )
    }

    return ContactDetailModel(data)
}

//SSO
fun SSORefreshResponse.item(): SSOModel {
    // Turns the token refresh response into SSOModel by copying its nine fields; with no data, a
    // default SSOModel() is returned, so callers receive a model either way and have to inspect
    // its fields to know whether tokens arrived.
    if (data != null) {
        return data!!.let {
            SSOModel(
                tokenSSO = it.tokenSSO,
                expiresIn = it.expiresIn,
                refreshExpiresIn = it.refreshExpiresIn,
                refreshTokenSSO = it.refreshTokenSSO,
                tokenType = it.tokenType,
                notBeforePolicy = it.notBeforePolicy,
                sessionState = it.sessionState,
                scope = it.scope,
                updatedIn = it.updatedIn
            )
        }
    }else {
        return SSOModel()
    }
}

/**
 * Copies the nine token fields of SSOModel into the nested UserSSOModel of LoginModel, the same
 * shape that UserLoginResponse.item() fills from the login response's sso part.
 */
fun SSOModel.toUserSSO(): LoginModel.UserLoginModel.UserSSOModel{
    return LoginModel.UserLoginModel.UserSSOModel(
        tokenSSO = tokenSSO,
        expiresIn = expiresIn,
        refreshExpiresIn = refreshExpiresIn,
        refreshTokenSSO = refreshTokenSSO,
        tokenType = tokenType,
        notBeforePolicy = notBeforePolicy,
        sessionState = sessionState,
        scope = scope,
        updatedIn = updatedIn
    )
}


//Bonus card
fun CardResponse.item(): CardModel {
    // Only the first card of the response is used; further cards are ignored, and a null response,
    // null cards list or empty list all lead to the default CardModel().
    val card = this.response?.cards?.firstOrNull()

    return card?.let { CardModel(
        cardNumber = it.cardNumber,
        cardHash = it.cardHash
    ) }?: CardModel()
}

//Faq
fun getListAnswersFromJson(responseJson: AnswersResponse): List<ItemModel>{
    // Maps the FAQ answers response into a flat list of ItemModel, one per entry of data.items in
    // the same order, with each entry's blocks converted by listBlockMapper; data and items are
    // read without null checks.
    val arr = responseJson.data.items
    val arrModel = mutableListOf<ItemModel>()
    arr.forEach {
        arrModel.add(ItemModel(
            blocks = listBlockMapper(it.blocks),
            id = it.id,
            question = it.question
        ))
    }
    return arrModel
}

/**
 * Converts FAQ blocks, defaulting id, title, type and value to "" and values to an empty list; a
 * null parameters list is handed to parameterMapper as empty, so every BlockModel holds a non-null
 * parameter list.
 */
fun listBlockMapper(list: List<BlockResponse>): List<BlockModel>{
    val arr = mutableListOf<BlockModel>()
    list.forEach {
        arr.add(BlockModel(
            id = it.id ?: "",
            parameters = parameterMapper(it.parameters ?: listOf()),
            title = it.title ?: "",
            type = it.type ?: "",
            value = it.value ?: "",
            values = it.values ?: listOf(),
        ))
    }

    return arr
}

/**
 * Copies argument, type and value for every parameter without defaults, keeping the input order;
 * an empty input gives an empty list.
 */
fun parameterMapper(list: List<ParameterResponse>): List<ParameterModel>{
    val arr = mutableListOf<ParameterModel>()
    list.forEach {
        arr.add(ParameterModel(
            argument = it.argument,
            type = it.type,
            value = it.value
        ))
    }

    return arr
}

//Card info
fun getCardInfoFromJson(responseJson: CardInfoResponse): List<ValuesCardInfoModel>{
    // Only the values of the first block are read; the call expects data.blocks to hold at least
    // one block, since an empty list makes blocks[0] throw IndexOutOfBoundsException. Each value
    // keeps just its text and title.
    val arr = responseJson.data.blocks[0].values
    val arrModel = mutableListOf<ValuesCardInfoModel>()
    arr.forEach {
        arrModel.add(ValuesCardInfoModel(
            text = it.text,
            title = it.title
        ))
    }
    return arrModel
}


//region LMS
private fun UserLoginResponse.item(): LoginModel.UserLoginModel {
    // Used by LoginResponse.item() and RefreshResponse.item() to build the user part of
    // LoginModel. The three name fields default to "", while isTeacher, birthday, personId, avatar
    // and dateExpired pass through unchanged.
    return LoginModel.UserLoginModel(
        isTeacher = isTeacher,
        lastName = lastName ?: "",
        firstName = firstName ?: "",
        secondName = secondName ?: "",
        birthday = birthday,
        personId = personId,
        groupinfo = groupinfo?.map {
            // Each group entry keeps groupId, studentId, groupName, status, warning, notification
            // and photoIdent; the mapped list is wrapped in an ArrayList, and a null groupinfo
            // stays null instead of becoming empty.
            LoginModel.UserLoginModel.UserGroupInfoModel(
                groupId = it.groupId,
                studentId = it.studentId,
                groupName = it.groupName,
                status = it.status,
                warning = it.warning,
                notification = it.notification,
                photoIdent = it.photoIdent
            )
        }?.let { ArrayList(it) },
        avatar = avatar,
        dateExpired = dateExpired,
        sso = LoginModel.UserLoginModel.UserSSOModel().apply {
            // The SSO model is created first and filled only when sso is present, so the resulting
            // user always has a non-null sso; with no sso in the response its fields keep their
            // default values.
            sso?.let {
                tokenSSO = it.tokenSSO
                expiresIn = it.expiresIn
                refreshExpiresIn = it.refreshExpiresIn
                refreshTokenSSO = it.refreshTokenSSO
                tokenType = it.tokenType
                notBeforePolicy = it.notBeforePolicy
                sessionState = it.sessionState
                scope = it.scope
                updatedIn = it.updatedIn
            }
        }
    )
}

/**
 * Maps a login response; a null response gives LoginModel(). Tokens, hash, error fields and both
 * expiry dates are copied unchanged, and data goes through the private UserLoginResponse.item()
 * above, staying null when absent.
 */
fun LoginResponse?.item(): LoginModel {
    if (this != null) {
        return LoginModel(
            token = token,
            hash = hash,
            data = data?.item(),
            error_code = error_code,
            error = error,
            accessTokenDateExpired = accessTokenDateExpired,
            refreshToken = refreshToken,
            refreshTokenDateExpired = refreshTokenDateExpired
        )
    }
    return LoginModel()
}

/**
 * Same mapping as for the login response, except that data is a list here and only its first user
 * is converted; an empty list leaves LoginModel.data null, so refresh results come out in the same
 * LoginModel shape as a login.
 */
fun RefreshResponse?.item(): LoginModel {
    if (this != null) {
        return LoginModel(
            token = token,
            hash = hash,
            data = data.firstOrNull()?.item(),
            error_code = error_code,
            error = error,
            accessTokenDateExpired = accessTokenDateExpired,
            refreshToken = refreshToken,
            refreshTokenDateExpired = refreshTokenDateExpired
        )
    }
    return LoginModel()
}

/**
 * Converts the stored HashResponse into the domain HashModel; null token and hash become "", and a
 * missing data part gives Data(hash = "", count = 0). A null receiver yields HashModel().
 */
fun HashResponse?.item(): HashModel {
    if (this != null) {
        return HashModel(
            token = token ?: "",
            hash = hash ?: "",
            data = HashModel.Data(
                hash = data?.hash ?: "",
                count = data?.count ?: 0
            )
        )
    }
    return HashModel()
}

/**
 * Reverse of the function above: builds HashResponse with HashResponseData, using the same "" and
 * 0 fallbacks for a missing data part, while token and hash are copied without defaults. A round
 * trip model to response to model keeps every non-null value; nulls come back as "" and 0.
 */
fun HashModel?.item(): HashResponse {
    if (this != null) {
        return HashResponse(
            token = token,
            hash = hash,
            data = HashResponseData(
                hash = data?.hash ?: "",
                count = data?.count ?: 0
            )
        )
    }
    return HashResponse()
}

/**
 * Maps the schedule response into ScheduleModel: lessons keep their grouping as a list of lists,
 * and webinars become WebinarsModel with their total and records. A null response gives
 * ScheduleModel(); a null data part gives empty lists and total "".
 */
fun ScheduleResponse?.item(): ScheduleModel {
    if (this != null){

        // Each inner list of ScheduleItem is converted separately by modelList(), so a response
        // with three inner lists of 2, 0 and 5 lessons gives a schedule of three lists holding 2,
        // 0 and 5 models.
        val schedList = mutableListOf<List<ScheduleModel.Data.ScheduleItemModel>>()
        data?.schedule?.forEach {
            schedList.add(it.modelList())
        }
        val webinarsList = mutableListOf<WebinarsModel.ItemModel>()
        // Webinar records are copied field by field; linkToArchive goes through ifNullOrEmpty with
        // webinarArchive (or "" when that is null) as the alternative value, and most other fields
        // are copied as they arrive.
        data?.webinars?.recordset?.forEach {
            webinarsList.add(
                WebinarsModel.ItemModel(
                    scheduleWebinarId = it.scheduleWebinarId,
                    name = it.name,
                    teacherName = it.teacherName,
                    linkToArchive = it.linkToArchive.ifNullOrEmpty { it.webinarArchive ?: ""},
                    date = it.date,
                    dateEnd = it.dateEnd,
                    timeStart = it.timeStart,
                    timeEnd = it.timeEnd,
                    description = it.description,
                    disciplineName = it.disciplineName,
                    webinarLink = it.webinarLink.ifNullOrEmpty { it.webinarLink ?: ""},
                    lessonTypeName = it.lessonTypeName
                )
            )
        }

        return ScheduleModel(
            token = token ?: "",
            hash = hash ?: "",
            data = ScheduleModel.Data(
                schedule = schedList,
                webinars = WebinarsModel(
                    total = data?.webinars?.total ?: "",
                    recordset = webinarsList
                )
            )
        )
    }
    return ScheduleModel()
}

/**
 * Converts one inner schedule list, keeping element order, and returns a read-only copy made with
 * toList().
 */
private fun List<ScheduleItem>.modelList() : List<ScheduleModel.Data.ScheduleItemModel> {
    val list : MutableList<ScheduleModel.Data.ScheduleItemModel> = mutableListOf()
    forEach {
        list.add(it.item())
    }

    return list.toList()
}

/**
 * scheduleId becomes id, and every field defaults to "", so a schedule row never carries null
 * text.
 */
private fun ScheduleItem.item(): ScheduleModel.Data.ScheduleItemModel {
    return ScheduleModel.Data.ScheduleItemModel(
        id = scheduleId ?: "",
        date = date ?: "",
        timeStart = timeStart ?: "",
        timeEnd = timeEnd ?: "",
        disciplineName = disciplineName ?: "",
        teacherName = teacherName ?: "",
        room = room ?: "",
        corpus_name = corpus_name ?: "",
        lessonTypeName = lessonTypeName ?: "",
        groups = groups ?: "",
    )
}

/**
 * Maps the user profile response. Both the response and its data have to be present; otherwise
 * UserLMSModel() is returned. Every text field defaults to "", and the three balance totals
 * default to 0, so a response without balance yields cost = paid = debt = 0.
 */
fun UserResponse?.item(): UserLMSModel {
    if (this != null && data != null){
        // The null check above already guarantees data here, so this let builds UserInfoData each
        // time, with balance and its nested Total constructed even when the response has no
        // balance.
        val userInfoModel = data?.let {
            UserInfoData(
                status = it.status ?: "",
                groupName = it.groupName ?: "",
                email = it.email ?: "",
                phone = it.phone ?: "",
                balance = UserInfoBalance(
                    total = UserInfoBalance.Total(
                        cost = it.balance?.total?.cost ?: 0,
                        paid = it.balance?.total?.paid ?: 0,
                        debt = it.balance?.total?.debt ?: 0
                    )
                ),
                agreementnum = it.agreementnum ?: "",
                recbooknum = it.recbooknum ?: "",
                form = it.form ?: "",
                eduProg = it.eduProg ?: "",
                sersemester = it.sersemester ?: "",
                dateFinish = it.dateFinish ?: "",
                eduBranch = it.eduBranch ?: "",
                level = it.level ?: "",
                profile = it.profile ?: "",
                direction = it.direction ?: "",
                fullname = it.fullname ?: "",
                avatar = it.avatar ?: ""
            )
        }

        return UserLMSModel(
            token = token ?: "",
            hash = hash ?: "",
            data = userInfoModel
        )
    }

    return UserLMSModel()
}

/**
 * Maps payments per entry of data.finances. The model is built only when finances is present;
 * otherwise BalancePaymentModel() is returned. Each payment's paid, cost and sersemester default
 * to 0 and paidtype to "", its costs and paids lists go through balanceCostModels(), and
 * financeMessage defaults to "".
 */
fun BalancePaymentResp?.item(): BalancePaymentModel {
    if (this != null && data?.finances != null){
        return BalancePaymentModel(
            data = data?.let {
                BalancePaymentModel.Data(
                    finances = it.finances?.let {
                        val list = mutableListOf<BalancePaymentModel.Data.PaymentModel>()
                        it.forEach {
                            list.add(
                                BalancePaymentModel.Data.PaymentModel(
                                    paid = it.paid ?: 0,
                                    cost = it.cost ?: 0,
                                    sersemester = it.sersemester ?: 0,
                                    paidtype = it.paidtype ?: "",
                                    costs = it.costs.balanceCostModels(),
                                    paids = it.paids.balanceCostModels()
                                )
                            )
                        }
                        list
                    } ?: listOf() ,
                    financeMessage = it.financeMessage ?: ""
                )
            }
        )
    }else return BalancePaymentModel()
}

/**
 * Accepts a null list and returns an empty one for it. Each cost entry keeps its title and date
 * (default "") and its amount (default 0.0); order is kept and a read-only copy is returned.
 */
private fun List<BalancePaymentResp.Data.PaymentResponse.BalanceCostResponse>?.balanceCostModels(): List<BalancePaymentModel.Data.PaymentModel.BalanceCostModel> {
    val list = mutableListOf<BalancePaymentModel.Data.PaymentModel.BalanceCostModel>()

    this?.forEach {
        list.add(
            BalancePaymentModel.Data.PaymentModel.BalanceCostModel(
                title = it.title ?: "",
                date = it.date ?: "",
                cost = it.cost ?: 0.0
            )
        )
    }

    return list.toList()
}

/**
 * Turns the Realm-backed StudyPlanResponse into StudyPlanModel. It needs semesters to be present,
 * otherwise StudyPlanModel() is returned. Semester year, number and current-semester flag are
 * copied, and disciplines go through disciplineModels().
 */
fun StudyPlanResponse?.item(): StudyPlanModel {
    if (this != null && semesters != null){
        val arrList = this.semesters?.let { list ->
            val newList = mutableListOf<SemesterDataModel>()
            list.forEach {
                newList.add(
                    SemesterDataModel(
                        year = it.year,
                        number = it.number,
                        isCurrSemester = it.isCurrSemester,
                        disciplines = it.disciplines.disciplineModels()
                    )
                )
            }
            newList
        }

        // isCached() is called on the response during mapping, and its result is stored as a plain
        // flag in the model.
        return StudyPlanModel(
            token = token ?: "",
            hash = hash ?: "",
            isCached = isCached(),
            semesters = arrList ?: listOf()
        )
    }else return StudyPlanModel()
}

/**
 * Converts StudyPlanModel back into the Realm class, building RealmList instances for semesters
 * and disciplines; token and hash default to "". StudyPlanResponse is constructed without the
 * isCached flag, so that value is not carried over.
 */
fun StudyPlanModel?.item(): StudyPlanResponse {
    if (this != null && semesters != null){
        val rlist = semesters?.let {
            val newList = RealmList<SemesterData>()
            it.forEach {
                newList.add(
                    SemesterData(
                        year = it.year,
                        number = it.number,
                        isCurrSemester = it.isCurrSemester,
                        disciplines = it.disciplines.disciplineRealmList()
                    )
                )
            }
            newList
        }

        return StudyPlanResponse(
            token = token ?: "",
            hash = hash ?: "",
            semesters = rlist ?: RealmList()
        )
    }else return StudyPlanResponse()
}

/**
 * Copies each discipline, defaulting id, period_id, hours and both names to "", mark_100 (stored
 * as markSto) to "" and isVKR to false; hasMaterials passes unchanged and versions are converted
 * by the RealmList<SemDisciplineVersionInfo> overload of item().
 */
private fun RealmList<SemesterDiscipline>.disciplineModels(): List<SemesterDisciplineModel> {
    val list = mutableListOf<SemesterDisciplineModel>()

    this.forEach {
        list.add(
            SemesterDisciplineModel(
                id = it.id ?: "",
                period_id = it.period_id ?: "",
                hours = it.hours ?: "",
                name = it.name ?: "",
                english_name = it.english_name ?: "",
                hasMaterials = it.hasMaterials,
                markSto = it.mark_100 ?: "",
                versions = it.versions.item(),
                isVKR = it.isVKR ?: false
            )
        )
    }

    return list.toList()
}

/**
 * Reverse of disciplineModels(): fields are copied without defaults, markSto goes back into
 * mark_100, and versions use the List<SemDisciplineVersionInfoModel> overload of item() to produce
 * a RealmList.
 */
private fun List<SemesterDisciplineModel>.disciplineRealmList(): RealmList<SemesterDiscipline> {
    val list = RealmList<SemesterDiscipline>()

    this.forEach {
        list.add(
            SemesterDiscipline(
                id = it.id,
                period_id = it.period_id,
                hours = it.hours,
                name = it.name,
                english_name = it.english_name,
                hasMaterials = it.hasMaterials,
                mark_100 = it.markSto,
                isVKR = it.isVKR,
                versions = it.versions.item()
            )
        )
    }

    return list
}

/**
 * These two private item() overloads differ only in receiver type, so Kotlin picks the direction
 * from whether it is given a RealmList of database objects or a list of domain models. All eight
 * version fields are copied unchanged in both directions and order is kept.
 */
private fun RealmList<SemDisciplineVersionInfo>.item(): List<SemDisciplineVersionInfoModel> {
    val list = mutableListOf<SemDisciplineVersionInfoModel>()

    this.forEach {
        list.add(
            SemDisciplineVersionInfoModel(
                control = it.control,
                docnum = it.docnum,
                datecompleted = it.datecompleted,
                result = it.result,
                learningMode = it.learningMode,
                completed = it.completed,
                noattend = it.noattend,
                mark = it.mark
            )
        )
    }

    return list.toList()
}

/**
 * Builds the RealmList form from domain versions; this is the overload that disciplineRealmList()
 * calls.
 */
private fun List<SemDisciplineVersionInfoModel>.item(): RealmList<SemDisciplineVersionInfo> {
    val list = RealmList<SemDisciplineVersionInfo>()

    this.forEach {
        list.add(
            SemDisciplineVersionInfo(
                control = it.control,
                docnum = it.docnum,
                datecompleted = it.datecompleted,
                result = it.result,
                learningMode = it.learningMode,
                completed = it.completed,
                noattend = it.noattend,
                mark = it.mark
            )
        )
    }

    return list
}

/**
 * Maps study materials into StudyMaterialsModel; response and data both have to be present,
 * otherwise StudyMaterialsModel() is returned. Domain types are written with their full package
 * because the imported StudyEvent, StudyMaterialGroup, TeacherInfo and StudyMaterialsData names
 * refer to the API and parameter classes.
 */
fun StudyMaterialsResp?.item(): StudyMaterialsModel {
    if (this != null && data != null){
        return StudyMaterialsModel(
            token = token ?: "",
            hash = hash ?: "",
            data = com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialsData(
                events = data?.events.events(),
                materialGroups = data?.materialGroups.studyMaterialGroups(),
                teachers = data?.teachers.item()
            )
        )
    }else return StudyMaterialsModel()
}

/**
 * Maps each API study event to the domain StudyEvent, defaulting every text field to "". The
 * nested grade, bestAssesment, details and assignedVersion objects are always created, so a
 * missing grade becomes a StudyEventGrade of three empty strings rather than null. Some fields are
 * renamed, such as correctResponses to correctModels. allowed, satisfiedresult and subMode pass
 * unchanged; attemptsAccess and midtermTest default to false. A null list gives an empty
 * ArrayList.
 */
private fun ArrayList<StudyEvent>?.events(): ArrayList<com.obnedor.megacampus.pay.domain.models.lms.StudyEvent>{
    val events = mutableListOf<com.obnedor.megacampus.pay.domain.models.lms.StudyEvent>()

    this?.forEach {
        events.add(
            com.obnedor.megacampus.pay.domain.models.lms.StudyEvent(
                eventId = it.eventId ?: "",
                disciplineVersionId = it.disciplineVersionId ?: "",
                name = it.name ?: "",
                description = it.description ?: "",
                type = it.type ?: "",
                startTime = it.startTime ?: "",
                finishTime = it.finishTime ?: "",
                weight = it.weight ?: "",
                markmap_type = it.markmap_type ?: "",
                disciplineName = it.disciplineName ?: "",
                control = it.control ?: "",
                assessmentViewAttemptCount = it.assessmentViewAttemptCount ?: "",
                attemptLimit = it.attemptLimit ?: "",
                grade = StudyEventGrade(
                    grade = it.grade?.grade ?: "",
                    maxgrade = it.grade?.maxgrade ?: "",
                    time = it.grade?.time ?: ""
                ),
                allowed = it.allowed,
                bestAssesment = StudyEventBestAssesment(
                    attemptMaxDuration = it.bestAssesment?.attemptMaxDuration ?: "",
                    assessmentViewId = it.bestAssesment?.assessmentTitleassessmentViewId ?: "",
                    courseUserId = it.bestAssesment?.courseUserId ?: "",
                    assessmentId = it.bestAssesment?.assessmentId ?: "",
                    assessmentTitle = it.bestAssesment?.assessmentTitle ?: "",
                    questionsCount = it.bestAssesment?.questionsCount ?: "",
                    attemptCount = it.bestAssesment?.attemptCount ?: "",
                    totalScore = it.bestAssesment?.totalScore ?: "",
                    totalScoreDate = it.bestAssesment?.totalScoreDate ?: "",
                    correctModels = it.bestAssesment?.correctResponses ?: "",
                    incorrectModels = it.bestAssesment?.incorrectResponses ?: "",
                    attemptDuration = it.bestAssesment?.attemptDuration ?: "",
                    identifier = it.bestAssesment?.identifier ?: "",
                    ip = it.bestAssesment?.ip ?: "",
                    status = it.bestAssesment?.status ?: "",
                    noRetake = it.bestAssesment?.noRetake ?: "",
                    active = it.bestAssesment?.active ?: "",
                    created = it.bestAssesment?.created ?: "",
                    startTime = it.bestAssesment?.startTime ?: "",
                    userId = it.bestAssesment?.userId ?: "",
                    pendingModels = it.bestAssesment?.pendingResponses ?: "",
                    expiredModels = it.bestAssesment?.expiredResponses ?: "",
                    numberUnansweredQuestions = it.bestAssesment?.numberUnansweredQuestions ?: ""
                ),
                userAssessmentViewId = it.userAssessmentViewId ?: "",
                details = StudyEventDetails(
                    attemptDuration = it.details?.attemptDuration ?: "",
                    attemptLimit = it.details?.attemptLimit ?: "",
                    questionsCount = it.details?.questionsCount ?: "",
                    maxScore = it.details?.maxScore ?: ""
                ),
                assignedVersion = StudyEventAssignedVersion(
                    groupDisciplineVersionId = it.assignedVersion?.groupDisciplineVersionId ?: "",
                    disciplineVersionId = it.assignedVersion?.disciplineVersionId ?: "",
                    learningMode = it.assignedVersion?.learningMode ?: "",
                    eventWeight4 = it.assignedVersion?.eventWeight4 ?: ""
                ),
                link = it.link ?: "",
                satisfiedresult = it.satisfiedresult,
                subMode = it.subMode,
                attemptsAccess = it.attemptsAccess ?: false,
                midtermTest = it.midtermTest ?: false
            )
        )
    }

    return ArrayList(events)
}

/**
 * For each material group, its materials are mapped with itemId, title and link defaulting to "",
 * and a null materials list gives an empty group; group name and type default to "". Both levels
 * are returned as ArrayList copies, and a null input gives an empty list.
 */
private fun ArrayList<StudyMaterialGroup>?.studyMaterialGroups(): ArrayList<com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialGroup>{
    val groups = mutableListOf<com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialGroup>()

    this?.forEach { groupResponse ->
        val materials = mutableListOf<StudyMaterialItem>()
        groupResponse.materials?.let {
            it.forEach {
                materials.add(
                    StudyMaterialItem(
                        itemId = it.itemId ?: "",
                        title = it.title ?: "",
                        link = it.link ?: ""
                    )
                )
            }
        }

        groups.add(
            com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialGroup(
                name = groupResponse.name ?: "",
                type = groupResponse.type ?: "",
                materials = ArrayList(materials)
            )
        )
    }

    return ArrayList(groups)
}

/**
 * Copies each teacher's fio, photo and three ids, each defaulting to "", into the domain
 * TeacherInfo; a null list gives an empty ArrayList.
 */
private fun ArrayList<TeacherInfo>?.item(): ArrayList<com.obnedor.megacampus.pay.domain.models.lms.TeacherInfo>{
    val teachers = mutableListOf<com.obnedor.megacampus.pay.domain.models.lms.TeacherInfo>()

    this?.forEach {
        teachers.add(
            com.obnedor.megacampus.pay.domain.models.lms.TeacherInfo(
                fio = it.fio ?: "",
                photo = it.photo ?: "",
                employeeId = it.employeeId ?: "",
                personId = it.personId ?: "",
                userId = it.userId ?: ""
            )
        )
    }

    return ArrayList(teachers)
}

/**
 * Maps news and announcements; response and data have to be present, otherwise NewsModel() is
 * returned. News go through newsItems() and announcements through newsAnnItemModels(), both of
 * which treat a null list as empty.
 */
fun NewsResponse?.item(): NewsModel {
    if (this != null && data != null){
        return NewsModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data?.let {
                NewsModel.Data(
                    news = it.news.newsItems(),
                    announces = it.announces.newsAnnItemModels()
                )
            }
        )
    }
    return NewsModel()
}

/**
 * Each news item keeps title, url, description, author and content (default "") plus date and src
 * unchanged; img_url is not read from the response but derived from src with firstOrEmpty().
 */
private fun List<NewsItem>?.newsItems(): List<NewsModel.Data.NewsItem> {
    val arr = mutableListOf<NewsModel.Data.NewsItem>()

    this?.forEach {
        arr.add(
            NewsModel.Data.NewsItem(
                title = it.title ?: "",
                url = it.url ?: "",
                description = it.description ?: "",
                date = it.date,
                author = it.author ?: "",
                content = it.content ?: "",
                src = it.src,
                img_url = it.src.firstOrEmpty()
            )
        )
    }

    return arr.toList()
}

/**
 * Each announcement keeps its publish date, subject and body (default "") and its attached files
 * as name and link pairs (default ""); files itself is iterated without a null check.
 */
private fun List<NewsAnnItem>?.newsAnnItemModels(): List<NewsModel.Data.NewsAnnItemModel> {
    val list = mutableListOf<NewsModel.Data.NewsAnnItemModel>()

    this?.forEach {
        list.add(
            NewsModel.Data.NewsAnnItemModel(
                datepublished = it.datepublished,
                subject = it.subject ?: "",
                body = it.body ?: "",
                files = mutableListOf<NewsModel.Data.NewsAnnItemModel.NewsAnnFileModel>().apply {
                    it.files.forEach { file ->
                        add(
                            NewsModel.Data.NewsAnnItemModel.NewsAnnFileModel(
                                name = file.name ?: "",
                                link = file.link ?: ""
                            )
                        )
                    }
                }.toList()
            )
        )
    }

    return list.toList()
}

/**
 * Converts a domain news item back into the Realm NewsItem, copying src element by element into a
 * new RealmList<String>; the other fields, including the derived img_url, are copied as they are.
 */
fun NewsModel.Data.NewsItem.item(): NewsItem{
    val list = RealmList<String>().apply {
        src.forEach {
            add(it)
        }
    }

    return NewsItem(
        title = title,
        url = url,
        description = description,
        date = date,
        author = author,
        content = content,
        src = list,
        img_url = img_url
    )
}

/**
 * Keeps only the payment link, defaulting to ""; with a null response or data, PaymentURLModel()
 * is returned.
 */
fun PaymentURLResp?.item(): PaymentURLModel {
    if (this != null && data != null){
        return PaymentURLModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data?.let { PaymentURLModel.Data(link = it.link ?: "") }
        )
    }else return PaymentURLModel()
}

@Throws(IOException::class)
fun ResponseBody?.item(): CommonModel {
    // string() consumes the body, so it is read only once
    val message = this?.string() ?: ""
    return CommonModel(errorMsg = message)
}

/**
 * Copies code, isError and errorMsg with "", false and "" as fallbacks, so a null response gives a
 * CommonModel that reports no error.
 */
fun CommonResponse?.item(): CommonModel {
    return CommonModel(code = this?.code ?: "", isError = this?.isError ?: false, errorMsg = this?.errorMsg ?: "")
}

/**
 * Maps one chat page: the ids, curatorName, total and pageOffset default to "", pageNumber and
 * pageSize pass through, messages and users are converted below, and interlocutorFIO is copied
 * from the response. A null response or data gives ChatModel().
 */
fun ChatResponse?.item(): ChatModel {
    if (this != null && data != null){
        return ChatModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data?.let {
                ChatModel.Data(
                    userId = it.userId ?: "",
                    currentPersonId = it.currentPersonId ?: "",
                    studentId = it.studentId ?: "",
                    curatorName = it.curatorName ?: "",
                    pageNumber = it.pageNumber,
                    pageSize = it.pageSize,
                    total = it.total ?: "",
                    pageOffset = it.pageOffset ?: "",
                    messages = it.messages.item(),
                    users = it.users.item()
                )
            },
            interlocutorFIO = interlocutorFIO
        )
    }else return ChatModel()
}

/**
 * The JVM name item_2 keeps this function apart from the other item() extensions on List receivers
 * in this file, whose type arguments are erased on the JVM. Each message defaults its text fields
 * to "", and attachments keep their id (default ""), file name and link; a null files list gives
 * no attachments.
 */
@JvmName("item_2")
private fun List<com.obnedor.megacampus.pay.api.response.lms.ChatMessage>.item(): List<ChatMessage> {
    val list = mutableListOf<ChatMessage>()

    forEach {
        list.add(
            ChatMessage(
                userId = it.userId ?: "",
                fullName = it.fullName ?: "",
                subject = it.subject ?: "",
                avatar = it.avatar ?: "",
                personId = it.personId ?: "",
                body = it.body ?: "",
                dateCreated = it.dateCreated ?: "",
                files = mutableListOf<ChatMessage.Attachment>().apply {
                    it.files?.forEach { attachment ->
                        add(
                            ChatMessage.Attachment(
                                attachedFileId = attachment.attachedFileId ?: "",
                                fileName = attachment.fileName,
                                fileLink = attachment.fileLink
                            )
                        )
                    }
                }
            )
        )
    }

    return list.toList()
}

/**
 * Rebuilds the users map under the same keys, keeping only each user's full name (default "").
 * linkedMapOf keeps the source map's iteration order, and a null map gives an empty one.
 */
private fun Map<String, com.obnedor.megacampus.pay.api.response.lms.ChatUser>?.item(): Map<String, ChatUser> {
    val hashMap = linkedMapOf<String, ChatUser>()

    this?.forEach {
        val key = it.key
        val value = it.value

        hashMap[key] = ChatUser(
            fullName = value.fullName ?: ""
        )
    }

    return hashMap
}

/**
 * Maps the reply to a sent chat message: status and message default to "", and each returned file
 * keeps its name and link (default ""). A null response or data gives ChatMsgModel().
 */
fun ChatMsgResponse?.item(): ChatMsgModel {
    if (this != null && data != null){
        return ChatMsgModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data?.let {
                ChatMsgModel.Data(
                    status = it.status ?: "",
                    message = it.message ?: "",
                    files = mutableListOf<ChatMsgModelFile>().apply {
                        it.files?.forEach {
                            add(ChatMsgModelFile(fileName = it.fileName ?: "", fileLink = it.fileLink ?: ""))
                        }
                    }.toList()
                )
            }
        )
    }
    return ChatMsgModel()
}

/**
 * GeneralModel is built without a hash; only token and the result string (default "") are kept,
 * and a null response or data gives GeneralModel().
 */
fun GeneralResponse?.item(): GeneralModel {
    if (this != null && data != null){
        return GeneralModel(
            token = token ?: "",
            data = data?.let {
                GeneralModel.Data(result = it.result ?: "")
            }
        )
    }
    return GeneralModel()
}

/**
 * The model's top-level token is taken from data.token, not from a token on the response itself,
 * and the same value is placed inside PhotoModel.Data; both default to "".
 */
fun PhotoResponse?.item(): PhotoModel {
    if (this != null && data != null){
        return PhotoModel(
            token = data?.token ?: "",
            data= data?.let {
                PhotoModel.Data(token = it.token ?: "")
            }
        )
    }
    return PhotoModel()
}

/**
 * The list is read once into the local arrData so that, after the null check, the later forEach
 * can use it without safe calls. Each chat entry defaults its eight text fields to "", pageNumber
 * is copied, and a missing response or list gives ChatListModel().
 */
fun ChatListResponse?.item(): ChatListModel {
    val arrData = this?.data
    if (this != null && arrData != null){
        return ChatListModel(
            token = token ?: "",
            hash = hash ?: "",
            data = mutableListOf<ChatListModel.ChatListItem>().apply {
                arrData.forEach {
                    add(
                        ChatListModel.ChatListItem(
                            image = it.image ?: "",
                            subject = it.subject ?: "",
                            body = it.body ?: "",
                            created = it.created ?: "",
                            userId = it.userId ?: "",
                            username = it.username ?: "",
                            fullName = it.fullName ?: "",
                            interlocutor = it.interlocutor ?: ""
                        )
                    )
                }
            }.toList(),
            pageNumber = pageNumber
        )
    }

    return ChatListModel()
}

/**
 * Same pattern as ChatListResponse.item(): each new-message entry keeps image, subject, fullName
 * and userId with "" fallbacks, and a null response or list gives ChatNewMsgModel().
 */
fun ChatNewMsgResponse?.item(): ChatNewMsgModel {
    val arrData = this?.data
    return if (this != null && arrData != null) {
        ChatNewMsgModel(
            token = token ?: "",
            hash = hash ?: "",
            data = mutableListOf<ChatNewMsgModel.DataModel>().apply {
                arrData.forEach {
                    add(
                        ChatNewMsgModel.DataModel(
                            image = it.image ?: "",
                            subject = it.subject ?: "",
                            fullName = it.fullName ?: "",
                            userId = it.userId ?: ""
                        )
                    )
                }
            }.toList()
        )
    } else {
        ChatNewMsgModel()
    }
}

/**
 * Wraps the boolean result as it arrives; token and hash default to "", and a missing response or
 * data gives BooleanModel().
 */
fun BooleanResp?.item(): BooleanModel {
    return if (this != null && data != null){
        BooleanModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data?.let {
                BooleanModel.BooleanModelData(result = it.result)
            }
        )
    }else BooleanModel()
}

/**
 * Each library entry keeps name, link and desc with "" fallbacks, collected into an ArrayList in
 * response order; a null response or data gives LibModel().
 */
fun LibResponse?.item(): LibModel {
    return if (this != null && data != null){
        LibModel(
            token = token ?: "",
            hash = hash ?: "",
            data = ArrayList(mutableListOf<LibModel.LibItem>().apply {
                data?.forEach {
                    add(LibModel.LibItem(
                        name = it.name ?: "",
                        link = it.link ?: "",
                        desc = it.desc ?: ""
                    ))
                }
            })
        )
    } else LibModel()
}

/**
 * Maps the e-mail code reply: msg defaults to "" and result to false, isError is copied and
 * errorMsg falls back to "". data has been checked above, so the Data object is always built from
 * a present value.
 */
fun EmailCodeResponse?.item(): EmailCodeModel {
    return if (this != null && data != null){
        EmailCodeModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data.let {
                EmailCodeModel.Data(
                    msg = it?.msg ?: "",
                    result = it?.result ?: false
                )
            },
            isError = isError,
            errorMsg = errorMsg ?: ""
        )
    } else EmailCodeModel()
}

/**
 * Same shape as EmailCodeResponse.item(): login and msg default to "", result to false, isError is
 * copied and errorMsg falls back to "". A missing response or data gives ChangePassModel().
 */
fun ChangePassResponse?.item(): ChangePassModel {
    return if (this != null && data != null){
        ChangePassModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data.let {
                ChangePassModel.ChangePassModelData(
                    login = it?.login ?: "",
                    result = it?.result ?: false,
                    msg = it?.msg ?: ""
                )
            },
            isError = isError,
            errorMsg = errorMsg ?: ""
        )
    } else ChangePassModel()
}

/**
 * Fully qualified because the imported SSORefreshResponse is the user-package class mapped to
 * SSOModel above; this one maps the LMS class into SSORefreshModel, copying the nine token fields
 * into UserSSOModel. A missing response or data gives SSORefreshModel().
 */
fun com.obnedor.megacampus.pay.api.response.lms.SSORefreshResponse?.item(): SSORefreshModel {
    return if (this != null && data != null){
        SSORefreshModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data.let {
                LoginModel.UserLoginModel.UserSSOModel(
                    tokenSSO = it.tokenSSO,
                    expiresIn = it.expiresIn,
                    refreshExpiresIn = it.refreshExpiresIn,
                    refreshTokenSSO = it.refreshTokenSSO,
                    tokenType = it.tokenType,
                    notBeforePolicy = it.notBeforePolicy,
                    sessionState = it.sessionState,
                    scope = it.scope,
                    updatedIn = it.updatedIn
                )
            }
        )
    } else SSORefreshModel()
}

/**
 * Maps each chat settings entry with its contact and message fields defaulting to "" and unread to
 * 0; isError is copied and errorMsg passes without a fallback. A missing response or list gives
 * ChatSettingsModel().
 */
fun ChatSettingsResponse?.item(): ChatSettingsModel {
    val arrData = this?.data
    return if (this != null && arrData != null){
        ChatSettingsModel(
            token = token ?: "",
            hash = hash ?: "",
            data = mutableListOf<ChatSettingsModel.Data>().apply {
                arrData.forEach {
                    add(
                        ChatSettingsModel.Data(
                            chatType = it.chatType ?: "",
                            firstName = it.firstName ?: "",
                            middleName = it.middleName ?: "",
                            lastName = it.lastName ?: "",
                            position = it.position ?: "",
                            phone = it.phone ?: "",
                            email = it.email ?: "",
                            photoLink = it.photoLink ?: "",
                            lastMessage = it.lastMessage ?: "",
                            date = it.date ?: "",
                            unread = it.unread ?: 0
                        )
                    )
                }
            },
            isError = isError,
            errorMsg = errorMsg
        )
    } else ChatSettingsModel()
}

/**
 * Keeps the status and the avatar value, each defaulting to ""; a missing response or data gives
 * ChangeAvatarModel().
 */
fun ChangeAvatarResp?.item(): ChangeAvatarModel {
    return if (this != null && data != null){
        ChangeAvatarModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data.let {
                ChangeAvatarModel.Data(
                    status = it?.status ?: "",
                    avatar = it?.avatar ?: ""
                )
            }
        )
    } else ChangeAvatarModel()
}

/**
 * Maps the alert: isActive defaults to false and type, title, message and buttonTitle to "", so an
 * alert without the flag comes out inactive. A missing response or data gives MainAlertModel().
 */
fun MainAlertResp?.item(): MainAlertModel {
    return if (this != null && data != null){
        MainAlertModel(
            token = token ?: "",
            hash = hash ?: "",
            data = data.let {
                MainAlertModel.Data(
                    isActive = it?.isActive ?: false,
                    type = it?.type ?: "",
                    title = it?.title ?: "",
                    message = it?.message ?: "",
                    buttonTitle = it?.buttonTitle ?: ""
                )
            }
        )
    } else MainAlertModel()
}


/**
 * The private to...Request() builders below each cast data to the payload class of their request;
 * they are called only from ParamsType.item(), whose when branch has already matched that class,
 * so the cast holds on that path. The login request sends just username and password, with no
 * token.
 */
private fun ParamsType.toLoginRequest(): LoginRequest {
    val dataParams = data as LoginData
    return LoginRequest(
        data = LoginRequest.LoginRequestData(
            username = dataParams.username,
            password = dataParams.password
        )
    )
}

/**
 * The refresh request likewise has no outer token; it carries only the refresh token from
 * RefreshData.
 */
private fun ParamsType.toRefreshRequest(): RefreshRequest {
    val dataParams = data as RefreshData
    return RefreshRequest(
        data = RefreshRequest.Data(
            refreshToken = dataParams.refreshToken
        )
    )
}

/**
 * Here the token is passed as it is, with no "" fallback, so a null token reaches HashRequest
 * unchanged; function, dateFirst, dateLast and groupId are copied from HashData.
 */
private fun ParamsType.toHashRequest(): HashRequest {
    val dataParams = data as HashData
    return HashRequest(
        token = token,
        data = HashRequest.Data(
            function = dataParams.function,
            dateFirst = dataParams.dateFirst,
            dateLast = dataParams.dateLast,
            groupId = dataParams.groupId
        )
    )
}

/**
 * Schedule request: the token defaults to "", and groupId, the dateFirst and dateLast range and
 * webinarPageNum are copied from SchedData.
 */
private fun ParamsType.toSchedRequest(): SchedRequest {
    val dataParams = data as SchedData
    return SchedRequest(
        token = token ?: "",
        data = SchedRequest.Data(
            groupId = dataParams.groupId,
            dateFirst = dataParams.dateFirst,
            dateLast = dataParams.dateLast,
            webinarPageNum = dataParams.webinarPageNum
        )
    )
}

/**
 * Copies studentId and uniType; the token falls back to "", as in most builders that follow.
 */
private fun ParamsType.toUserRequest(): UserRequest {
    val dataParams = data as UserData
    return UserRequest(
        token = token ?: "",
        data = UserRequest.Data(
            studentId = dataParams.studentId,
            uniType = dataParams.uniType
        )
    )
}

/**
 * The balance request carries only the student id besides the token.
 */
private fun ParamsType.toBalanceRequest(): BalanceRequest {
    val dataParams = data as BalanceData
    return BalanceRequest(
        token = token ?: "",
        data = BalanceRequest.Data(studentId = dataParams.studentId)
    )
}

/**
 * The study plan request likewise carries only the student id besides the token.
 */
private fun ParamsType.toStudyPlanRequest(): StudyPlanRequest {
    val dataParams = data as StudyPlanReqData
    return StudyPlanRequest(
        token = token ?: "",
        data = StudyPlanRequest.Data(studentId = dataParams.studentId)
    )
}

/**
 * Copies studentId, upDisciplineId, groupPeriodId and learningMode from StudyMaterialsData, with
 * the token defaulting to "".
 */
private fun ParamsType.toStudyMaterialsRequest(): StudyMaterialsRequest {
    val dataParams = data as StudyMaterialsData
    return StudyMaterialsRequest(
        token = token ?: "",
        data = StudyMaterialsRequest.Data(
            studentId = dataParams.studentId,
            upDisciplineId = dataParams.upDisciplineId,
            groupPeriodId = dataParams.groupPeriodId,
            learningMode = dataParams.learningMode
        )
    )
}

/**
 * Copies payment, type and groupId for the payment link request.
 */
private fun ParamsType.toPaymentURLRequest(): PaymentURLRequest {
    val dataParams = data as PaymentURLData
    return PaymentURLRequest(
        token = token ?: "",
        data = PaymentURLRequest.Data(
            payment = dataParams.payment,
            type = dataParams.type,
            groupId = dataParams.groupId
        )
    )
}

/**
 * Copies subject, message, img and studentId for the error message request.
 */
private fun ParamsType.toErrorMessageRequest(): ErrorMessageRequest {
    val dataParams = data as ErrorMessageData
    return ErrorMessageRequest(
        token = token ?: "",
        data = ErrorMessageRequest.Data(
            subject = dataParams.subject,
            message = dataParams.message,
            img = dataParams.img,
            studentId = dataParams.studentId
        )
    )
}

/**
 * Copies studentId, page, sort, uniType and chatType for one chat page request.
 */
private fun ParamsType.toChatRequest(): ChatRequest {
    val dataParams = data as ChatData
    return ChatRequest(
        token = token ?: "",
        data = ChatRequest.Data(
            studentId = dataParams.studentId,
            page = dataParams.page,
            sort = dataParams.sort,
            uniType = dataParams.uniType,
            chatType = dataParams.chatType
        )
    )
}

/**
 * Outgoing chat message: attached files are copied key by key into a new map of ChatFileRequest
 * (name, type, data) and then turned into a read-only map with toMap(), so the request holds its
 * own map rather than the one in ChatMsgData.
 */
private fun ParamsType.toChatMsgRequest(): ChatMsgRequest {
    val dataParams = data as ChatMsgData
    return ChatMsgRequest(
        token = token ?:"",
        data = ChatMsgRequest.RequestData(
            studentId = dataParams.studentId,
            message = dataParams.message,
            chatType = dataParams.chatType,
            files = mutableMapOf<String, ChatMsgRequest.RequestData.ChatFileRequest>().apply {
                dataParams.files.forEach { pair ->
                    put(
                        pair.key,
                        ChatMsgRequest.RequestData.ChatFileRequest(
                            name = pair.value.name,
                            type = pair.value.type,
                            data = pair.value.data
                        )
                    )
                }
            }.toMap()
        )
    )
}

/**
 * Copies studentId and groupDisciplineVersionId for the GetDiscReassign request.
 */
private fun ParamsType.toGetDiscReassignRequest(): GetDiscReassignRequest {
    val dataParams = data as GetDiscReassignData
    return GetDiscReassignRequest(
        token = token ?: "",
        data = GetDiscReassignRequest.Data(
            studentId = dataParams.studentId,
            groupDisciplineVersionId = dataParams.groupDisciplineVersionId
        )
    )
}

/**
 * Copies the phone and email to be changed.
 */
private fun ParamsType.toChangeUserDetailsRequest(): ChangeUserDetailsRequest {
    val dataParams = data as ChangeUserDetailsData
    return ChangeUserDetailsRequest(
        token = token ?: "",
        data = ChangeUserDetailsRequest.Data(
            phone = dataParams.phone,
            email = dataParams.email
        )
    )
}

/**
 * Copies studentId, userAssessmentViewId and photo for the photo token request.
 */
private fun ParamsType.toPhotoTokenRequest(): PhotoTokenRequest {
    val dataParams = data as PhotoTokenData
    return PhotoTokenRequest(
        token = token ?: "",
        data = PhotoTokenRequest.Data(
            studentId = dataParams.studentId,
            userAssessmentViewId = dataParams.userAssessmentViewId,
            photo = dataParams.photo
        )
    )
}

/**
 * The chat list request carries only the page number.
 */
private fun ParamsType.toChatListRequest(): ChatListRequest {
    val dataParams = data as ChatListData
    return ChatListRequest(
        token = token ?: "",
        data = ChatListRequest.Data(page = dataParams.page)
    )
}

/**
 * Copies interlocutor, page and chatType for a chat with one interlocutor.
 */
private fun ParamsType.toChatTeacherRequest(): ChatTeacherRequest {
    val dataParams = data as ChatTeacherData
    return ChatTeacherRequest(
        token = token ?: "",
        data = ChatTeacherRequest.Data(
            interlocutor = dataParams.interlocutor,
            page = dataParams.page,
            chatType = dataParams.chatType
        )
    )
}

/**
 * The filter request carries only the search term.
 */
private fun ParamsType.toChatListFilterRequest(): ChatListFilterRequest {
    val dataParams = data as ChatListFilterData
    return ChatListFilterRequest(
        token = token ?: "",
        data = ChatListFilterRequest.Data(
            term = dataParams.term
        )
    )
}

/**
 * Copies studentId, subMode and groupDisciplineVersionId for the satisfied request.
 */
private fun ParamsType.toStudentSatisfiedRequest(): StudentSatisfiedRequest {
    val dataParams = data as StudentSatisfiedData
    return StudentSatisfiedRequest(
        token = token ?: "",
        data = StudentSatisfiedRequest.Data(
            studentId = dataParams.studentId,
            subMode = dataParams.subMode,
            groupDisciplineVersionId = dataParams.groupDisciplineVersionId
        )
    )
}

/**
 * Copies studentId and uniType for the library request.
 */
private fun ParamsType.toLibRequest(): LibRequest {
    val dataParams = data as LibData
    return LibRequest(
        token = token ?: "",
        data = LibRequest.Data(
            studentId = dataParams.studentId,
            uniType = dataParams.uniType
        )
    )
}

/**
 * The e-mail code request sends only the address and no token.
 */
private fun ParamsType.toEmailCodeRequest(): EmailCodeRequest {
    val dataParams = data as EmailCodeData
    return EmailCodeRequest(
        data = EmailCodeRequest.Data(email = dataParams.email)
    )
}

/**
 * The password change request also has no token; email, key and password are copied.
 */
private fun ParamsType.toChangePassRequest(): ChangePassRequest {
    val dataParams = data as ChangePassData
    return ChangePassRequest(
        data = ChangePassRequest.Data(
            email = dataParams.email,
            key = dataParams.key,
            password = dataParams.password
        )
    )
}

/**
 * The chat settings request carries only the student id besides the token.
 */
private fun ParamsType.toChatSettingsRequest(): ChatSettingsRequest {
    val dataParams = data as ChatSettingsData
    return ChatSettingsRequest(
        token = token ?: "",
        data = ChatSettingsRequest.Data(
            studentId = dataParams.studentId
        )
    )
}

/**
 * Copies studentId and avatar for the avatar change request.
 */
private fun ParamsType.toChangeAvatarRequest(): ChangeAvatarRequest {
    val dataParams = data as ChangeAvatarData
    return ChangeAvatarRequest(
        token = token ?: "",
        data = ChangeAvatarRequest.Data(
            studentId = dataParams.studentId,
            avatar = dataParams.avatar
        )
    )
}



/**
 * Builds the request body for any LMS call from one ParamsType: the runtime class of data picks
 * the builder, and the result is returned as the caller's chosen type V. For example, params whose
 * data is a SchedData produce a SchedRequest, so the caller has to ask for V = SchedRequest. A
 * data class with no branch throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <V> ParamsType.item(): V {
    // Adding a new LMS request needs a payload class, a private builder and a branch here; without
    // the branch such a payload falls into else and throws.
    val request = when(data){
        is UserData -> this.toUserRequest()
        is SchedData -> this.toSchedRequest()
        is HashData -> this.toHashRequest()
        is LoginData -> this.toLoginRequest()
        is RefreshData -> this.toRefreshRequest()
        is BalanceData -> this.toBalanceRequest()
        is StudyPlanReqData -> this.toStudyPlanRequest()
        is StudyMaterialsData -> this.toStudyMaterialsRequest()
        is PaymentURLData -> this.toPaymentURLRequest()
        is ErrorMessageData -> this.toErrorMessageRequest()
        is ChatData -> this.toChatRequest()
        is ChatMsgData -> this.toChatMsgRequest()
        is GetDiscReassignData -> this.toGetDiscReassignRequest()
        is ChangeUserDetailsData -> this.toChangeUserDetailsRequest()
        is PhotoTokenData -> this.toPhotoTokenRequest()
        is ChatListData -> this.toChatListRequest()
        is ChatTeacherData -> this.toChatTeacherRequest()
        is ChatListFilterData -> this.toChatListFilterRequest()
        is StudentSatisfiedData -> this.toStudentSatisfiedRequest()
        is LibData -> this.toLibRequest()
        is EmailCodeData -> this.toEmailCodeRequest()
        is ChangePassData -> this.toChangePassRequest()
        is ChatSettingsData -> this.toChatSettingsRequest()
        is ChangeAvatarData -> this.toChangeAvatarRequest()

        else -> throw ClassCastException()
    }
    // The cast to V is unchecked and erased at run time, so asking for the wrong V does not fail
    // here; a ClassCastException appears later, where the caller first uses the value as V.
    return request as V
}
//endregion LMS
