/*
 * A shared list of activities that callers add and remove.
 */
package com.welsalia.base.util

import android.app.Activity

/**
 * 记录打开中的页面
 */
object ActivityLifecycleUtil {
    val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        // Only the first matching entry is removed, so an activity added twice stays listed once.
        activities.remove(activity)
    }
}
