package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepositoryFactory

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
        CheckoutRepositoryFactory.createDeliveryInfoRepository()
            .fetchDeliveryDetails(DeliveryDetailsCallback2(
                viewModel = viewModel,
                notifyResult = shouldUpdateApiResult
            ))
    }
}
