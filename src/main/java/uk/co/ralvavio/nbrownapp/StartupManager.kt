package uk.co.ralvavio.nbrownapp

import android.content.Context
import app.config.BaseUrlManager
import uk.co.ralvavio.nbrownapp.dev.TestEnvironmentOverrides
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import hp.AppDispatchers

class StartupManager(
    val context: Context,
    val firebaseRepository: RemoteConfigRepository,
    val actRepository: CmsContentRepository,
    val dispatchers: AppDispatchers
) {
    var initialised = false

    // The brand URL config's loading state, which the launcher waits on.
    val state: BaseUrlManager get() = BaseUrlManager.sharedInstance

    // Loads the brand's URL config once remote config is active; see StartupConfigLoader.
    suspend fun loadServicesConfig(context: Context) {
        StartupConfigLoader(BaseUrlManager.sharedInstance, this).load()
    }

    suspend fun initialiseAct(applicationContext: Context) {
        // The flag is set before initialise runs. A failed or cancelled initialise is therefore
        // never repeated by StartupConfigLoader.load.
        initialised = true
        actRepository.initialise(applicationContext)

        // Apply test environment overrides
        TestEnvironmentOverrides.applyOverrides(applicationContext)
    }

    suspend fun refreshConfig() {
        val urlConfigRepo = BaseUrlManager.sharedInstance

        // Ignores the initialised flag, so every refresh with a loaded config reinitialises the
        // content repository.
        if (urlConfigRepo.configLoaded.value == true) {
            initialiseAct(context)
        }

        firebaseRepository.retryContentUpdate(3, DependencyHolder(this, urlConfigRepo))
    }

    companion object {
        const val defaultCode = 0

        /**
         * @return true when the base url config has loaded, the remote config repository flag is set
         * and the CMS content the main screen needs has been loaded (or fallen back to saved data).
         */
        fun isSessionReady(): Boolean {
            // A null value in either flag counts as not ready.
            return BaseUrlManager.sharedInstance.configLoaded.value == true && RemoteConfigRepository.repository.updateInProgress.value == true &&
                CmsContentRepositoryProvider.getInstance().contentReady.value == true
        }
    }
}
