/*
 * Maps each emitted schedule value to schedule days through a Realm lookup and emits them to
 * mScheduleDays, where ShowScheduleDays picks them up.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import kotlinx.coroutines.CoroutineScope

internal class SaveScheduleDays(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vm.mSched.collect { value ->
            try {
                val res = RealmOperations().getRealmSchedule(value)
                fragment.vm.mScheduleDays.emit(res)
            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }
    }
}
