package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.DeliveryDetailsRepository

/**
 * shouldUpdateApiResult is passed unchanged to DeliveryDetailsCallback2, which handles the fetched
 * delivery details.
 */
class RefreshApiResultCoroutine(
    private val viewModel: CheckoutViewModel,
    private val shouldUpdateApiResult: Boolean
) {
    operator
    fun invoke() {
        DeliveryDetailsRepository.getInstance()
            .fetchDeliveryDetails(DeliveryDetailsCallback2(
                viewModel = viewModel,
                shouldUpdateApiResult = shouldUpdateApiResult
            ))
    }
}
