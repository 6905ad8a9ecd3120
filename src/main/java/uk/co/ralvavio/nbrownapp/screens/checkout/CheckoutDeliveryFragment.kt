package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker

class CheckoutDeliveryFragment : HiltFragmentAnalytics() {
    lateinit var analyticsService: AnalyticsTracker
}
