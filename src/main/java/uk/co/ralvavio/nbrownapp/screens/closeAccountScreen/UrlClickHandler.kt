package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import app.config.FeatureFlags

class UrlClickHandler(private val fragment: CloseAccountFragment) : (Any?) -> Unit {
    override fun invoke(url: Any?) {
        // With the flag on, the URL is ignored; nothing happens if mainActivity or navigator is
        // null.
        if(FeatureFlags.isMakeAPaymentEnabled()){
            fragment.mainActivity?.navigator?.navigateToMakeAPayment()
        }
        else{
            fragment.openUrl(url as String)
        }
    }
}
