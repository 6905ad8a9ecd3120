package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

class FetchBagCoroutine(
    private val viewModel: CheckoutViewModel
) {
    operator
    fun invoke() {
        // Loads the cart as a non-silent checkout load; InitFetchBagCallback continues with
        // reconciliation.
        viewModel.bagRepository.loadCartData(
            InitFetchBagCallback(viewModel),
            true,
            true,
            isSilentRefresh = false,
            isFromCheckout = true
        )
    }
}
