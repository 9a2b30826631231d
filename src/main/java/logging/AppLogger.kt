/*
 * Writes every message under one tag, and instance and getLogger both return this same object.
 */
package logging

import android.util.Log

/**
 * 应用日志: log/d/debug 为调试级别, i/info 为信息级别, error/logError 为错误级别;
 * 带参数时按 String.format 格式化
 */
object AppLogger {
    const val TAG = "AppLogger"

    val instance: AppLogger
        get() = this

    fun getLogger(): AppLogger = this

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(t: Throwable, msg: String) {
        Log.d(TAG, msg, t)
    }

    fun d(msg: String, vararg args: Any?) {
        Log.d(TAG, format(msg, args))
    }

    fun d(t: Throwable, msg: String, vararg args: Any?) {
        Log.d(TAG, format(msg, args), t)
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(msg: String, vararg args: Any?) {
        Log.i(TAG, format(msg, args))
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * Formatting happens only when arguments are given: d("100%") logs as is, while d("%d items",
     * 3) logs 3 items.
     */
    private fun format(msg: String, args: Array<out Any?>): String =
        if (args.isEmpty()) msg else msg.format(*args)
}
