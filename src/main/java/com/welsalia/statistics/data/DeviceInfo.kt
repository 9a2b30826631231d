/*
 * Holds device details, defaulting each field to the running device's values from Build, each
 * overridable through the constructor.
 */
package com.welsalia.statistics.data

import android.os.Build

data class DeviceInfo(
    var model: String = Build.MODEL,
    var board: String = Build.BOARD,
    var brand: String = Build.BRAND,
    var systemVersion: String = Build.VERSION.RELEASE,
    var androidVersion: Int = Build.VERSION.SDK_INT
)
