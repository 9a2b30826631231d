/*
 * Closes the hosting activity with a cancelled result, or only logs when the fragment has no
 * activity or its activity is already finishing.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Activity
import logging.AppLogger

class CloseActivityAction(private val target: ClassInfoAddFragment) : () -> Unit {
    override fun invoke() {
        val activity = target.activity
        if (activity != null && !activity.isFinishing) {
            // The result is set before finish so that the caller receives RESULT_CANCELED.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        } else {
            AppLogger.log("IntentUtils activity is null or is finishing")
        }
    }
}
