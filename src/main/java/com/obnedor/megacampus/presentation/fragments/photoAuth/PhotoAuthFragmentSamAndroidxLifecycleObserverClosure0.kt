/*
 * Turns a (T) -> Unit function into a lifecycle Observer that forwards each changed value to it.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
* Обсервер, оборачивающий функцию и реализующий FunctionAdapter,
* чтобы сравнение и хеш шли по обёрнутой функции.
 * */
internal class PhotoAuthFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when its delegate equals ours, so
        // two wrappers of one function count as equal.
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
