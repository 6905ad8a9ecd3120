/*
 * Loads CMS content into the activity's config, then runs the network check on the main thread.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CmsLoader(private val activity: MainActivity) {
    suspend fun load() {
        activity.cmsConfig.loadContent(activity)
        // The check writes the loading flag and may show a snackbar, so it must run on the main
        // dispatcher rather than the caller's context.
        withContext(Dispatchers.Main) {
            NetworkErrorChecker(activity)
                .check()
        }
    }
}
