package app.errors

/** Sends caught exceptions to crash reporting, tagged with what failed and how badly. */
interface CrashReportingService {

    fun report(exception: Exception, errorEvent: ErrorEvent? = null, severity: Severity = Severity.ERROR)

    fun handleException(e: Throwable) = report(e as? Exception ?: Exception(e))
}
