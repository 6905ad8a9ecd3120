package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2

class FetchBagCoroutine(
    private val viewModel: CheckoutViewModel
) {
    operator
    fun invoke() {
        // Loads the cart as a non-silent checkout load; InitFetchBagCallback continues with
        // reconciliation.
        BagViewModel2.loadBag(viewModel.bagRepository,
            InitFetchBagCallback(viewModel),
            true,
            true,
        )
    }
}
