/*
 * Encodes a string's UTF-8 bytes as single-line Base64 and writes error-level logcat messages.
 */
package com.welsalia.common.util

import android.util.Base64
import android.util.Log

object ErrorLogUtil {
    /** Base64（无换行）编码 */
    fun base64Encode(s: String): String = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)

    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
