/*
 * Callback that takes a CheckoutCart and sets the view model's refreshEvent to the result of
 * CartRepository.isOfferActive for the cart's nominated date and nominated-day slots.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository

/**
 * Publishes whether the nominated-day offer is active for the returned cart.
 */
internal class BagValidityResultHandler(private val viewModel: PaymentBaseViewModel) : (CheckoutCart) -> Unit {
    override fun invoke(cart: CheckoutCart) {
        // A missing nominated date is passed on as null.
        val nominatedOfferActive = CartRepository.isOfferActive(
            cart.nominatedDeliveryDetails?.nominatedDate,
            cart.nominatedDaySlots
        )

        viewModel.refreshEvent.setValue(nominatedOfferActive)
    }
}
