/*
 * Fetches delivery details from a delivery info repository created anew on each invoke.
 * CheckoutDeliveryDetailsCallback receives the result for the given view model.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepositoryFactory

/**
 * shouldUpdateApiResult is passed unchanged to CheckoutDeliveryDetailsCallback, which handles the fetched
 * delivery details.
 */
class RefreshApiResultCoroutine(
    private val viewModel: CheckoutViewModel,
    private val shouldUpdateApiResult: Boolean
) {
    operator
    fun invoke() {
        CheckoutRepositoryFactory.createDeliveryInfoRepository()
            .fetchDeliveryDetails(CheckoutDeliveryDetailsCallback(
                viewModel = viewModel,
                notifyResult = shouldUpdateApiResult
            ))
    }
}
