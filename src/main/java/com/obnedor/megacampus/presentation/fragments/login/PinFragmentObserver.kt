/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, so each value handed to onChanged
 * is passed straight to that function.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class PinFragmentObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both go through the wrapped function, so two adapters around equal
     * functions count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        val isInstance = other is Observer<*> && other is FunctionAdapter
        if (!isInstance) {
            return false
        }
        val delegate = getFunctionDelegate()
        val otherDelegate = (other as FunctionAdapter).getFunctionDelegate()
        return otherDelegate == delegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
