package analytics

/**
 * The one session the screen trackers share; the first tracker creates it.
 */
class ScreenSession {
    companion object {
        var instance: ScreenSession? = null
    }
}
