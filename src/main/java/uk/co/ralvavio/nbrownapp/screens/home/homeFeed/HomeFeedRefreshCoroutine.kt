/*
 * Clears the adapter's list, then asks the view model to load the home feed again.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

class HomeFeedRefreshCoroutine(private val fragment: HomeFeedFragment) {
    suspend operator fun invoke() {
        fragment.adapter
            .differ.submitList(null) {}

        fragment.viewModel.refreshHome()
    }
}
