package app.prefs

/** The app's shared-preferences reader and writer, as the payment step reaches it. */
object PreferenceHolder {
    val prefs get() = PrefsHelper
}
