/*
 * Reads and writes a private preferences file named after the package; writes use apply, so they
 * are saved in the background. getSpInt takes the default before the key.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用的 SharedPreferences, 文件名为包名
 */
fun Context.sharedPrefs(): SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)

fun Context.getSpInt(default: Int, key: String): Int = sharedPrefs().getInt(key, default)

fun Context.putSpInt(key: String, value: Int) {
    sharedPrefs().edit().putInt(key, value).apply()
}

fun Context.putSpString(key: String, value: String) {
    sharedPrefs().edit().putString(key, value).apply()
}
