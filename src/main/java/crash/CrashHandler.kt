/*
 * Passes uncaught exceptions first to an optional listener, whose own failure is swallowed so the
 * previous handler still runs.
 */
package crash

/**
 * 未捕获异常：先交给 crashListener 记录，再交给原来的处理器
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    var crashListener: ((Throwable) -> Unit)? = null

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(t: Thread, e: Throwable) {
        runCatching { crashListener?.invoke(e) }
        defaultHandler?.uncaughtException(t, e)
    }
}
