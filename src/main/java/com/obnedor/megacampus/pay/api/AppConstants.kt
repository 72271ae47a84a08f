/*
 * Holds fixed settings and shared process-wide state for the payment client. Nested objects hold
 * compile-time constants for service addresses, argument keys, digit counts, page sizes, error
 * codes and timeouts. The companion object holds mutable values that any code can read and
 * overwrite through AppConstants. All of these are reached through the class name, without
 * creating an instance. The companion's vars live only in memory, so they go back to their initial
 * values each time the process starts.
 */
package com.obnedor.megacampus.pay.api

class AppConstants {
    object Delay {
        const val LIMIT = 1000L
        /**
         * 86400000 ms works out to 24 × 60 × 60 × 1000, one full day, whatever the name says.
         */
        const val HOURS_MILLIS = 86400000L

    }

    object Config {
        const val BASE_URL = "https://baas-api.mkb.ru"
        const val SYN_FRIENDS_URL = "https://api.friends.campus.example/api/"
        const val MEGA_CAMPUS_URL =  "https://lms.campus.example/new_api/json/"
    }

    /**
     * Holds the same three addresses as Config. The two objects are independent, so editing one
     * leaves the other unchanged.
     */
    object Api {
        const val BASE_URL = "https://baas-api.mkb.ru"
        const val SYN_FRIENDS_URL = "https://api.friends.campus.example/api/"
        const val MEGA_CAMPUS_URL =  "https://lms.campus.example/new_api/json/"
    }

    object Args {
        const val ID = "arg_id"
        const val NAME = "arg_name"
        const val TITLE = "arg_title"
        const val IS_SHOW_ICON = "is_show_icon"
        const val SENDING_ID = "sending_id"
        const val BALANCE = "balance"
        const val USER_DATA = "user_data"
        const val SSO_DATA = "sso_data"
        const val USER_EMAIL = "user_email"
        const val PUSH_TOKEN_DATA = "push_token_data"
        const val USER_TOKEN_DATA = "user_token"
        const val QUESTION = "faq_question"
        const val ANSWER = "faq_answer"
        const val ID_QUESTION = "id_question"
        const val DEVICE_ID = "device_id"
        const val PARTNER_ID = "partner_id"
        const val PRODUCT_ID = "product_id"

    }

    object Code {
        const val SUM_DIGIT = 6
    }

    object Pin {
        const val SUM_DIGIT = 4
    }

    object PageItems {
        const val LIMIT = 50
    }

    object PageItemsTotal {
        const val LIMIT = 1000
    }

    object ErrorCode {
        const val DATA_ERROR = 400
        const val SERVER_ERROR = 500
        const val PAY = 1000
    }

    object TimOut {
        const val CONNECT_TIMEOUT = 30L
        const val READ_TIMEOUT = 60L
        const val CALL_TIMEOUT = 30L
        const val FOLLOW_REDIRECT = false
        const val TIME_SESSION = 100L
    }

    /**
     * Every var here is a single shared value, so a write from one place is seen by all later
     * readers. Only ACTUAL and LAST are const and cannot be reassigned.
     */
    companion object {
        var isErrorAddCodeWord = false
         var partnerId = "<partner-id>"
         var productId = "<product-id>"
        var appVersionName = ""
        var verifyToken = ""
        var accessToken = ""
        var refreshToken = ""
        var ssoToken = ""
        var codeWord = ""
        var pinCode = ""
        var userData = ""
        var ssoData = ""
        var userEmail = ""
        var pushTokenData = ""
        var userTokenData = ""
        var deviceId = ""
        var offertusUrl = "https://mkb.ru/doc/f229fae8-827f-446d-96a5-dc66ed261142"
        var cardCurrentId = ""
        var cardTransactionId = ""
        var politicUrl = "https://mkb.ru/doc/f68d6df1-cdaa-45d4-be2e-f5f5f9f8c16f"
        var tariffsUrl = "https://mkb.ru/doc/ab76a5a8-e28f-455f-8019-e97cc348d2a7"
        var moneyUrl = "https://lms.campus.example/documents/about_electronic_money.pdf"
        var safetyUrl = "https://lms.campus.example/documents/about_measures_for_the_safe_use_of_bank_cards.pdf"
        const val ACTUAL = "actual"
        const val LAST = "last"
    }
}
