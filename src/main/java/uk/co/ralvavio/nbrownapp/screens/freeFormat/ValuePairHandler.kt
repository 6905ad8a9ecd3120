package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event

class ValuePairHandler(private val fragment: FreeFormatFragment) : (Event<Pair<String, String?>>) -> Unit {

    /**
     * Pass an unhandled value pair on to {FreeFormatFragment.onBannerDeeplink}
     * @param param Event holding the value pair
     */
    override fun invoke(param: Event<Pair<String, String?>>) {
        // Nothing is forwarded when contentIfNotHandled is null. first and second go to
        // onBannerDeeplink in that order.
        param.getContentIfNotHandled()?.let { pair ->
            fragment.onBannerDeeplink(pair.first, pair.second)
        }
    }

}
