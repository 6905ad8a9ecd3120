package logging

// The app's log under the other names some callers use.
typealias AppLogger = Logger
typealias LogUtils = Logger

fun logDebug(vararg parts: Any?) = Logger.d(*parts)

fun create(): Logger = Logger

/** Writes a caught error, with its stack trace, to the app's log. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable?) = Logger.logException(error)
}
