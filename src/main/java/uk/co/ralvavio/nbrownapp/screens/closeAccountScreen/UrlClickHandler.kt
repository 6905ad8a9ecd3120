package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import app.config.FeatureFlags

class UrlClickHandler(private val fragment: CloseAccountFragment) : (Any?) -> Unit {
    override fun invoke(url: Any?) {
        // With the flag on, the URL is ignored; nothing happens if mainActivity is
        // null.
        if(FeatureFlags.isMakeAPaymentEnabled()){
            fragment.mainActivity?.nbNavigator?.openMakeAPayment()
        }
        else{
            fragment.openUrl(url as String)
        }
    }
}
