/*
 * Adapts a Kotlin function into a LiveData Observer and forwards each onChanged value to that
 * function.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginFragmentSamAndroidxLifecycleObserverClosure0(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    /**
     * Exposes the wrapped function so that equals and hashCode can compare adapters by it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any observer adapter wrapping the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            return if (other !is FunctionAdapter) {
                false
            } else getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Matches equals, so two adapters around one function hash alike and can replace or remove
     * each other.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
