/*
 * Lifecycle callbacks that keep LiveActivityRegistry current: an activity is added when created
 * and removed when destroyed, and all other events are ignored. Activities created before these
 * callbacks are registered on the Application never enter the set.
 */
package com.welsalia.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录存活中的页面到 LiveActivityRegistry
 */
class StatisticsActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LiveActivityRegistry.activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        LiveActivityRegistry.activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
