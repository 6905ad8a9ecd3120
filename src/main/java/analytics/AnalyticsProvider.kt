package analytics

object AnalyticsProvider {
    /** Whether a spoken-feedback screen reader was on at the last check; null until first checked. */
    var isScreenReaderOn: Boolean? = null

    fun getInstance(): FirebaseTracker {
        // Throws until FirebaseTracker.instance is set, so initialise it before the first call.
        return FirebaseTracker.instance ?: throw Exception("You forgot to initialise")
    }
}
