package analytics

object AnalyticsProvider {
    fun getInstance(): FirebaseTracker {
        // Throws until FirebaseTracker.instance is set, so initialise it before the first call.
        return FirebaseTracker.instance ?: throw Exception("You forgot to initialise")
    }
}
