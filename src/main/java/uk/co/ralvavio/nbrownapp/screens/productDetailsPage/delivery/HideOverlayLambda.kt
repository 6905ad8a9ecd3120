/*
 * Used as the extra setup of the network error view in SubscriptionProductCallback to hide the
 * third option layout.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.view.View

/**
 * Hide the third option layout
 */
class HideOverlayLambda(private val fragment: UnlimitedDeliveryFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.thirdOptionLayout.visibility = View.GONE
    }
}
