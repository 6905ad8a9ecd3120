/*
 * Reloads the page whose id came in the fragment's navigation arguments.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

class RetryHandler(private val fragment: InfluencerFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadPage(fragment.navArgs.id)
    }
}
