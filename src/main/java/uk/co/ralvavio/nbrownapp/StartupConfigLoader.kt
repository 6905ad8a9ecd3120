/*
 * Loads the current brand's URL config into BaseUrlManager, marks it loaded when it has a base
 * URL, then initialises CMS content once through StartupManager.
 */
package uk.co.ralvavio.nbrownapp

import app.config.BaseUrlManager
import kotlinx.coroutines.delay
import app.brand.BrandHelper

class StartupConfigLoader(
    private val urlConfigRepo: BaseUrlManager,
    private val startupManager: StartupManager
) {
    suspend fun load() {
        val isConfigLoaded = urlConfigRepo.configLoaded.value
        // Waits 500 ms only when configLoaded is explicitly false; a null value skips the wait.
        if (isConfigLoaded == false) delay(500)

        val config = urlConfigRepo.loadConfig(with(BrandHelper) { getCurrentBrandAlias() })

        urlConfigRepo.config = config

        if (config?.baseURL != null) urlConfigRepo.configLoaded.postValue(true)

        if (!startupManager.initialised) startupManager.initialiseAct(startupManager.context)
    }
}
