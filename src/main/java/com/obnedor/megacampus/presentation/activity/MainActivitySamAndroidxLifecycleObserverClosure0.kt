/*
 * Adapts a Kotlin function of one argument into a LiveData Observer, passing each onChanged value
 * straight to that function.
 */
package com.obnedor.megacampus.presentation.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainActivitySamAndroidxLifecycleObserverClosure0 (private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
  public override fun onChanged(value: Any?): Unit = function(value)

  override fun getFunctionDelegate(): Function<*> = function

  // Two adapters are equal when they wrap the same function
  override fun equals(other: Any?): Boolean =
      other is Observer<*> && other is FunctionAdapter &&
          getFunctionDelegate() == other.getFunctionDelegate()

  /**
   * The hash is taken from the wrapped function, in line with equals, so two adapters over one
   * function count as the same observer.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
