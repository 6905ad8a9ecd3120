/*
 * Refreshes the page once CMS data is loaded. If the data is already loaded, it refreshes at once.
 * Otherwise it watches the load status, starts loading, and refreshes when the status turns true.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider

internal class CheckLoadedAndRefresh(private val activity: MainActivity, private val refreshPage: () -> Unit): () -> Unit {
    override operator fun invoke() {
        val config = activity.cmsConfig
        if (!config.isCmsLoaded) {
            // Clearing the status before observing makes the first delivery null, so an earlier
            // value cannot trigger a refresh before this load finishes.
            config.cmsDataInitialisationStatus.value = null
            activity.cmsConfig.cmsDataInitialisationStatus.observe(activity, FunctionObserver {
                val isLoaded = it as Boolean?
                val cmsViewModelProvider = CmsContentRepositoryProvider.getInstance(CmsContentRepository.Companion)
                cmsViewModelProvider.cmsDataInitialisationStatus.j(activity)
                if (isLoaded == true && cmsViewModelProvider.isCmsLoaded) {
                    refreshPage()
                }
            })
            activity.loadCmsData()
        } else {
            refreshPage()
        }
    }
}
