package uk.co.ralvavio.nbrownapp.screens.freeFormat

/**
 * Forwards banner deeplinks to the free format fragment.
 */
class FreeFormatDeeplinkHandler(val fragment: FreeFormatFragment) : (String, String?) -> Unit {

    override operator fun invoke(deeplink: String, title: String?) {
        // A null title is passed on as is.
        fragment.onBannerDeeplink(deeplink, title)
    }
}
