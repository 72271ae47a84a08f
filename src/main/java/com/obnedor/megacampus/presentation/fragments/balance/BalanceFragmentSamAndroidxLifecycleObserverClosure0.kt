/*
 * Wraps a Kotlin lambda as a LiveData Observer, so each onChanged value is handed straight to that
 * lambda.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class BalanceFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Two wrappers around the same lambda compare equal, because equality is decided by the
     * function delegate alone.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
