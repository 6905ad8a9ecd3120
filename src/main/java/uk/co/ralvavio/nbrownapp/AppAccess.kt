/*
 * Gives static access to the running MainApplication and picks the wishlist screen from a remote
 * config toggle.
 */
package uk.co.ralvavio.nbrownapp

import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import remoteconfig.RemoteConfigServiceImpl

/**
 * Provides static access to app singletons.
 */
object AppAccess {
    fun getApplication(): MainApplication = MainApplication.application

    @get:JvmName("application")
    val application: MainApplication get() = MainApplication.application

    /**
     * Returns WISHLIST_COMPOSE when feature_wishlist_service is enabled, otherwise WISHLIST; the
     * cast requires the service to be RemoteConfigServiceImpl.
     */
    fun wishlistDestination() = if ((getApplication().remoteConfigService as RemoteConfigServiceImpl).featureToggles.isEnabled("feature_wishlist_service")) NavDestination.WISHLIST_COMPOSE else NavDestination.WISHLIST
}
