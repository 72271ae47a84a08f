/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to that
 * function.
 */
package com.obnedor.megacampus.chat

import kotlin.jvm.internal.FunctionAdapter

internal class ChooseChatFragmentSamAndroidxLifecycleObserverClosure0(private val function:
                                  Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    /**
     * Equality and hash code both follow the wrapped function, so two adapters over the same
     * function count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate() = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
