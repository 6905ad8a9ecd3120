/*
 * Re-syncs the bag for a payment view model. It clears the repository's last update time and then
 * reloads the cart with an out-of-stock callback. When the cart has a nominated delivery selected,
 * it first re-sends that choice. Otherwise it sets refreshEvent to true straight away.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.DeliverySpeedRequest
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository

internal suspend fun bagSync(viewModel: PaymentBaseViewModel) {
    with(viewModel) {
        bagRepository.lastUpdateTime = 0L
        val cart = bagRepository.cartLiveData.getValue()

        // Only an explicit true takes this branch, so a null cart or null nominated details goes
        // to the else branch.
        if (cart?.nominatedDeliveryDetails?.nominatedDeliverySelected == true) {
            val validityHandler = BagValidityResultHandler(viewModel)
            // The date and time of day are read again from cartLiveData rather than from cart, and
            // either may be null.
            val deliverySpeedRequest = DeliverySpeedRequest(
                "NOM",
                bagRepository.cartLiveData.getValue()?.nominatedDeliveryDetails?.nominatedDate,
                bagRepository.cartLiveData.getValue()?.nominatedDeliveryDetails?.nominatedTimeOfDay,
                bagRepository.sessionId
            )

            // The validity handler, which sets refreshEvent from the offer check, is given to
            // NominatedDeliveryCallback here instead of refreshEvent being set directly.
            bagRepository.updateDeliverySpeed(
                deliverySpeedRequest,
                NominatedDeliveryCallback(viewModel, validityHandler, deliverySpeedRequest)
            )
            CartRepository.getInstance().loadCartData(
                OutOfStockCallback(viewModel),
                true,
                true,
                true,
                false,
                resetNominated = true
            )
        } else {
            // Without a nominated selection there is no offer to check, so refresh is signalled as
            // true at once.
            refreshEvent.setValue(true)

            // Both branches end with the same cart reload, using resetNominated = true.
            CartRepository.getInstance().loadCartData(
                OutOfStockCallback(viewModel),
                true,
                true,
                true,
                false,
                resetNominated = true
            )
        }
    }
}
