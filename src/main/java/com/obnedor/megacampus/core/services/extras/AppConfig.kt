/*
 * Holds shared app settings in one singleton: fixed flags and codes, mutable session values, and
 * helpers that pick resources, check installed packages, open the store page and build web
 * addresses. Web addresses are derived from apiURL at each call, so changing apiURL changes them
 * too.
 */
package com.obnedor.megacampus.core.services.extras

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.obnedor.megacampus.core.R
import com.obnedor.megacampus.core.extensions.packageInfo

/**
 * Файл с настройками.
 *
 */

object AppConfig {
    const val FLAG_REFRESH_INFO = "info_update"
    const val INFO_ZACHETKA = "zachetka"
    const val ANIMATION_TIME = 2500

    const val DEBUG_MODE = false
    const val DEMO_USER = "demo"
    const val DEMO_USER_MTI = "demomti"
    const val DEBUG_ATTEMPT_CODE = "Teacher"

    const val APP_FLAVOR_MC = "mc"
    const val APP_FLAVOR_MOI = "moi_new"
    const val APP_FLAVOR_MOSAP = "mosap"

    /**
     * These mutable session values live only in this object and start from these defaults in each
     * new process.
     */
    var pinCode = ""
    var isOnline = false
    var refreshToken = ""
    var intInterlocutor = "interlocutor"
    var intInterlocutorFIO = "interlocutorFIO"

    const val RES_ABOUT_DLG = 1
    const val RES_TOP_LOGO_LOGIN = 2
    const val RES_SPLASH_LOGO = 3
    const val RES_LOTTIE_ANIM = 4
    const val RES_APP_NAME = 5
    const val RES_DISCIPLINE_DETAIL_DATA_ERROR = 29

    const val URL_TYPE_WEBSITE = 1
    const val URL_TYPE_FORGOT_PASSWORD = 2

    /**
     * Maps a RES_ code to a resource ID. Any code not listed, such as 6, yields 0, so callers
     * should check for 0 before using the result.
     */
    fun getFlavorResourceID(resType: Int): Int {
        return when (resType) {
            RES_ABOUT_DLG -> R.layout.about_dlg
            RES_TOP_LOGO_LOGIN -> R.drawable.logo_pin_lms
            RES_SPLASH_LOGO -> R.drawable.splash_logo
            RES_LOTTIE_ANIM -> R.string.lottie_anim_name_mc
            RES_APP_NAME -> R.string.app_name_synergy_learning_system
            RES_DISCIPLINE_DETAIL_DATA_ERROR -> {
                R.string.discipline_detail_data_error_title
            }
            else -> 0
        }
    }

    /**
     * A null package name is looked up as an empty string. Only NameNotFoundException becomes
     * false; other exceptions reach the caller.
     */
    fun isPackageInstalled(c: Context, targetPackage: String?): Boolean {
        return try {
            val packageManager = c.packageManager
            packageManager.packageInfo(targetPackage.orEmpty(), PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens the store listing for this app's own package through an ACTION_VIEW intent.
     */
    fun startUpdate(c: Context) {
        val appPackageName = c.packageName

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        c.startActivity(intent)
    }

    fun authority(c: Context): String = "${c.packageName}.fileprovider"

    var apiURL = "https://lms.campus.example/new_api/"

    /** The bank's push service (delivery reports). */
    var baasURL = "https://baas-api.bank.example"

    /**
     * Type 1 strips the trailing new_api/ from apiURL to get the site root. Every other type
     * appends the password-reset path to that root.
     */
    fun getWebURL(type: Int): String {
        return if (type == URL_TYPE_WEBSITE) {
            apiURL.removeSuffix("new_api/")
        } else {
            apiURL.removeSuffix("new_api/") + "/activation/forgetPassword"
        }
    }
}
