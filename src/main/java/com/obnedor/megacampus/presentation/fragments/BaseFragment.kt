/*
 * Gives the app's screens nullable access to the hosting MainActivity and its NavController,
 * Java-facing accessors with fixed JVM names, and navigateSafe. navController catches the failure
 * of findNavController and returns null when the fragment has no navigation host. navigateSafe
 * builds on it and records any error instead of throwing.
 */
package com.obnedor.megacampus.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.obnedor.megacampus.presentation.ui.actions.IPopup

/** Base of the app's screens: the hosting MainActivity, navigation and analytics. */
open class BaseFragment : CommonFragment() {

    val act: MainActivity? get() = activity as? MainActivity

    /**
     * The property act already compiles to getAct, so this function needs a different JVM name to
     * avoid a signature clash.
     */
    @JvmName("getActivityOrNull")
    fun getAct(): MainActivity? = act

    /** The hosting activity's popup window. */
    val popup: IPopup get() = requireActivity() as IPopup

    /**
     * runCatching turns the exception from findNavController into null, so callers only need a
     * null check.
     */
    val navController: NavController? get() = runCatching { findNavController() }.getOrNull()

    @JvmName("getNavControllerOrNull")
    fun getNavController(): NavController? = navController

    @JvmName("getAnalytics")
    fun getMFBA(): FirebaseAnalytics? = mFBA

    @JvmName("setAnalytics")
    fun setMFBA(analytics: FirebaseAnalytics?) {
        mFBA = analytics
    }

    /** Navigates by an action or destination id, if the current destination allows it. */
    fun navigateSafe(id: Int, args: Bundle? = null) {
        try {
            val nc = navController ?: return
            val action = nc.currentDestination?.getAction(id)
            // Navigates only if the id is an action of the current destination or a node the
            // graph's findNode resolves. Otherwise nothing happens, for example when a second tap
            // arrives after the destination has already changed.
            if (action != null || nc.graph.findNode(id) != null) nc.navigate(id, args)
        } catch (e: Exception) {
            // Any navigation exception is recorded through Crash and not thrown to the caller.
            Crash.recordException(e)
        }
    }
}
