/*
 * Reads a long from, or writes one value to, the sharedPrefs() preferences; putValue keeps Int,
 * Long, Boolean and Float typed, stores anything else as its toString() text, and saves with the
 * editor's asynchronous apply().
 */
package util

import android.content.Context
import prefs.sharedPrefs

object PrefsHelper {
    fun getLong(context: Context, key: String, default: Long): Long =
        context.sharedPrefs().getLong(key, default)

    fun putValue(context: Context, key: String, value: Any) {
        context.sharedPrefs().edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
