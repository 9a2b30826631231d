/*
 * Tracks the current activity and counts started activities to detect a return from the
 * background.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录顶层页面，并在应用从后台回到前台时回调[onBackToForeground]
 */
open class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    var topActivity: Activity? = null
        private set
    private var startedCount = 0
    private var inBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        topActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // The callback fires only after a stop brought the count to zero. On the first launch
        // inBackground is still false. When switching screens, the new activity starts before the
        // old one stops, so the count never reaches zero.
        if (startedCount++ == 0 && inBackground) {
            inBackground = false
            onBackToForeground(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) inBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The field is cleared only if the destroyed activity is still the recorded one, so a
        // newer activity stays recorded.
        if (topActivity === activity) topActivity = null
    }

    open fun onBackToForeground(activity: Activity) {}
}
