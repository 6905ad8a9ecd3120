/*
 * Starts a home feed fetch through the fragment's feed service when invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

class FeedRefreshHandler(private val fragment: HomeFeedFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.fetchHomeFeed(fragment.feedService)
    }
}
