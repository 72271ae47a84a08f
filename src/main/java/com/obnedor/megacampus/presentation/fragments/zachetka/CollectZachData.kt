/*
 * Suspending function object that collects the fragment's vm.zachData, passing each value to a
 * ZachDataCollector built from the given scope and fragment.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import kotlinx.coroutines.CoroutineScope

internal class CollectZachData(
    private val fragment: ZachetkaFragment
) : suspend (CoroutineScope) -> Unit {

    // Collects the shared flow; never returns normally.
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vm.zachData.collect(ZachDataCollector(scope, fragment))
    }
}
