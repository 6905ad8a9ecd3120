package logging

import android.util.Log

/**
 * The app's log. Each call writes one line to Android's log under the app's tag; the parts given
 * (a message, or a tag and a message) are joined with spaces, and a Throwable among them is logged
 * with its stack trace.
 */
object Logger {

    const val TAG = "nbrownapp"

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic fun create(): Logger = this
    @JvmStatic fun d(vararg parts: Any?) { write(Log.DEBUG, parts) }
    @JvmStatic fun debug(vararg parts: Any?) { write(Log.DEBUG, parts) }
    @JvmStatic fun i(vararg parts: Any?) { write(Log.INFO, parts) }
    @JvmStatic fun info(vararg parts: Any?) { write(Log.INFO, parts) }
    @JvmStatic fun a(vararg parts: Any?) { write(Log.ASSERT, parts) }
    @JvmStatic fun warn(vararg parts: Any?) { write(Log.WARN, parts) }
    @JvmStatic fun warnWithCause(vararg parts: Any?) { write(Log.WARN, parts) }
    @JvmStatic fun e(vararg parts: Any?) { write(Log.ERROR, parts) }
    @JvmStatic fun error(vararg parts: Any?) { write(Log.ERROR, parts) }
    @JvmStatic fun errorWithCause(vararg parts: Any?) { write(Log.ERROR, parts) }
    @JvmStatic fun log(vararg parts: Any?) { write(Log.INFO, parts) }
    @JvmStatic fun logError(vararg parts: Any?) { write(Log.ERROR, parts) }
    @JvmStatic fun logException(vararg parts: Any?) { write(Log.ERROR, parts) }

    /** Writes [parts] at [priority]; returns the line written. */
    @JvmStatic
    fun write(priority: Int, parts: Array<out Any?>): String {
        val throwable = parts.lastOrNull { it is Throwable } as Throwable?
        val line = parts.filter { it !== throwable }.joinToString(" ") { it.toString() }
            .ifEmpty { throwable?.toString().orEmpty() }
        if (throwable != null) {
            Log.println(priority, TAG, line + "\n" + Log.getStackTraceString(throwable))
        } else {
            Log.println(priority, TAG, line)
        }
        return line
    }
}
