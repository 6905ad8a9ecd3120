package uk.co.ralvavio.nbrownapp.network.repositories.bag

/**
 * Results go to StaleCartRefreshCallback, which updates the view model's fetch timestamps.
 */
suspend fun FetchCartCoroutine(viewModel: BaseCartRepository) {
    viewModel.remoteCartRepository.fetchBag(
        viewModel.sessionId,
        viewModel.getGuestCartId(),
        true,
        false,
        StaleCartRefreshCallback(viewModel)
    )
}
