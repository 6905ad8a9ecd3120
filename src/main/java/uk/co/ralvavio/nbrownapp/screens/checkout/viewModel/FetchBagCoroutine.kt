/*
 * Loads the bag through BaseCartRepository with the view model's bag repository and two true
 * flags, reporting to InitFetchBagCallback.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository

class FetchBagCoroutine(
    private val viewModel: CheckoutViewModel
) {
    operator
    fun invoke() {
        BaseCartRepository.loadBag(viewModel.bagRepository,
            InitFetchBagCallback(viewModel),
            true,
            true,
        )
    }
}
