package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crash reporting through Firebase Crashlytics: the event and severity go in as custom keys. */
class CrashReporter(val crashKeys: FirebaseCrashlytics) : CrashReportingService {

    override fun report(exception: Exception, errorEvent: ErrorEvent?, severity: Severity) {
        crashKeys.setCustomKey("errorEvent", errorEvent?.text.orEmpty())
        crashKeys.setCustomKey("severity", severity.name)
        crashKeys.recordException(exception)
    }
}
