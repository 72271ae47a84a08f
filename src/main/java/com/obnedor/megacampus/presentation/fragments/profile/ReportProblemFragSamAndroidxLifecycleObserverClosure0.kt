/*
 * Wraps a one-argument lambda as a LiveData Observer, passing each changed value to it. Equality
 * and hashing follow the wrapped lambda, so two wrappers around the same lambda count as the same
 * observer.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Class which bridges a lambda expression as a [Observer]
 */
internal class ReportProblemFragSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()

        return other is Observer<*>
                && other is FunctionAdapter
                && thisFunction == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        val function = getFunctionDelegate()
        return function.hashCode()
    }
}
