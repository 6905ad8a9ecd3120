package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import androidx.compose.ui.platform.j0_2

class HomeFeedRefreshCoroutine(private val fragment: HomeFeedFragment) {
    suspend operator fun invoke() {
        // The shown list is cleared before the reload is requested.
        fragment.adapter
            .differ.submitList(null, j0_2(null, 3))

        fragment.viewModel.reloadFeed()
    }
}
