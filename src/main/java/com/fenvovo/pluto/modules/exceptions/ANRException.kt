/*
 * Exception that takes the given thread's stack trace as its own, so it reports where that thread
 * was.
 */
package com.fenvovo.pluto.modules.exceptions

class ANRException(thread: Thread) : Exception("ANR detected in Pluto-No-Op") {
    val threadStateMap = ""

    init {
        this.stackTrace = thread.stackTrace
    }
}
