package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the cart again after a restore pass. When the pass recorded an error the fetch-bag step
 * already holds its failure, so the refreshed bag reports to no one.
 */
class RefreshBagTask(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = if (viewModel.restoreState == null) InitFetchBagCallback(viewModel) else null
        viewModel.bagRepository.fetchCart(callback, true)
    }
}
