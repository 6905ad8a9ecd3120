package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.MutableLiveData
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker

class CheckoutDeliveryFragment : HiltFragmentAnalytics() {
    lateinit var analyticsService: AnalyticsTracker

    /** The postcode the delivery step searches with; empty until one is entered or returned. */
    val postcodeInput = MutableLiveData("")

    /** A postcode returned from the address screen becomes the delivery step's postcode input. */
    fun onPostcodeChanged(postcode: String) {
        postcodeInput.value = postcode
    }
}
