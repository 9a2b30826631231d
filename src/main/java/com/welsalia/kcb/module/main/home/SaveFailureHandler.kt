/*
 * Failure callback for the schedule save: it logs the full stack trace, then shows a save-failed
 * toast on the fragment.
 */
package com.welsalia.kcb.module.main.home

import toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class SaveFailureHandler(private val fragment: HomeFragment) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        AppLogger.log("save class schedule fail: ${e.stackTraceToString()}")
        ToastHelper.show(fragment, "课程表信息保存失败")
    }
}
