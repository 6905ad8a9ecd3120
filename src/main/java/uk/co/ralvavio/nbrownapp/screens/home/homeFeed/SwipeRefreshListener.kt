package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh: reloads the CMS content off the main thread, then the feed (HomeFeedLoadCoroutine).
 */
class SwipeRefreshListener(private val fragment: HomeFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.lifecycleScope.launch(Dispatchers.IO) { HomeFeedLoadCoroutine(fragment)() }
    }
}
