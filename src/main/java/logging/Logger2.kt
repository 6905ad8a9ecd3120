package logging

import android.util.Log

/**
 * The same log as [Logger], under the name most of the app's classes call; [logger] hands out the
 * shared writer and [verbose] turns on the extra stack traces some callers log.
 */
object Logger2 {

    @JvmField
    var verbose = false

    @JvmField
    val logger: Logger = Logger

    @JvmStatic fun d(vararg parts: Any?) { Logger.write(Log.DEBUG, parts) }
    @JvmStatic fun debug(vararg parts: Any?) { Logger.write(Log.DEBUG, parts) }
    @JvmStatic fun i(vararg parts: Any?) { Logger.write(Log.INFO, parts) }
    @JvmStatic fun info(vararg parts: Any?) { Logger.write(Log.INFO, parts) }
    @JvmStatic fun a(vararg parts: Any?) { Logger.write(Log.ASSERT, parts) }
    @JvmStatic fun warn(vararg parts: Any?) { Logger.write(Log.WARN, parts) }
    @JvmStatic fun e(vararg parts: Any?) { Logger.write(Log.ERROR, parts) }
    @JvmStatic fun error(vararg parts: Any?) { Logger.write(Log.ERROR, parts) }
    @JvmStatic fun log(vararg parts: Any?) { Logger.write(Log.INFO, parts) }
    @JvmStatic fun logError(vararg parts: Any?) { Logger.write(Log.ERROR, parts) }
    @JvmStatic fun logException(vararg parts: Any?) { Logger.write(Log.ERROR, parts) }
}
