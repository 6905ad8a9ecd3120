package location

/** The app's location callback is Play services' own. */
typealias LocationCallback = com.google.android.gms.location.LocationCallback
