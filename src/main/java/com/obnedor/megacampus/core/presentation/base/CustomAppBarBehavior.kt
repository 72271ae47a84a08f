/*
 * Adds a flag to the Material app bar behavior; when the flag is cleared, nested scrolls stop
 * moving the app bar.
 */
package com.obnedor.megacampus.core.presentation.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/** The app bar's behavior, whose scrolling a screen can switch off. */
class CustomAppBarBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    private var scrollable = true

    fun setScrollBehavior(enabled: Boolean) {
        scrollable = enabled
    }

    /**
     * With the flag false, the super check is skipped and the bar declines the scroll. The flag is
     * read only when a nested scroll starts.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int
    ): Boolean = scrollable && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
}
