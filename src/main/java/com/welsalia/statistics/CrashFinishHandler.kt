/*
 * Reports the crash and waits for the report to finish, then, if the config asks for it, finishes
 * every activity in the live registry.
 */
package com.welsalia.statistics

import android.app.Activity
import kotlinx.coroutines.runBlocking

class CrashFinishHandler constructor(
    private val statisticsConfig: StatisticsConfig
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // This is a handler for crash, report it always
        runBlocking {
            ExceptionReporter(exception).report()
        }
        if (statisticsConfig.isNeedCloseActivityWhenCrash) {
            // toList iterates over a copy, so the loop does not walk the registry itself while
            // each activity finishes.
            LiveActivityRegistry.activities.toList().forEach {
                (it as Activity).finish()
            }
        }
    }
}
