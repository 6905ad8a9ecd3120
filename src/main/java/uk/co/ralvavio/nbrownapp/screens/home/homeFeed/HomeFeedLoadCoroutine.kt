/*
 * Refreshes CMS content on the caller's dispatcher, then clears and reloads the feed on the main
 * thread through HomeFeedRefreshCoroutine.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFeedLoadCoroutine(private val fragment: HomeFeedFragment) {
    suspend operator fun invoke() {
        val context = fragment.requireContext()
        fragment.cmsConfig.refreshContent(context)
        withContext(Dispatchers.Main) {
            HomeFeedRefreshCoroutine(fragment)()
        }
    }
}
