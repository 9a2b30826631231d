/*
 * Success callback for the schedule save: it shows a toast, then sets RESULT_OK and finishes the
 * host activity if one exists and is not finishing; otherwise it only logs.
 */
package com.welsalia.kcb.module.main.home

import android.app.Activity
import toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class SaveSuccessHandler(private val fragment: HomeFragment) : suspend (CoroutineScope, Unit?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, unit: Unit?) {
        ToastHelper.show(fragment, "课程表信息保存成功")
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing) {
            activity.run { setResult(Activity.RESULT_OK); finish() }
        } else {
            AppLogger.log("IntentUtils activity is null or is finishing")
        }
    }
}
