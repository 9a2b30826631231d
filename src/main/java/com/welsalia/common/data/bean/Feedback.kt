/*
 * Holds one feedback submission; every property is mutable, and only phone is optional, defaulting
 * to null.
 */
package com.welsalia.common.data.bean

data class Feedback(
    var appId: String,
    var channel: String,
    var content: String,
    var deviceNumber: String,
    var mjVersion: Int,
    var phone: String? = null,
)
