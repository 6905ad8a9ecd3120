/*
 * Handles a login result, and a null result does nothing. When the activity asks for a wishlist
 * check and the remote flag is on, it moves the locally stored wishlist to the service once,
 * marked by a pref. It then starts the cart sync if native checkout is enabled.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import app.config.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import remoteconfig.RemoteConfigServiceImpl
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.SyncWishlistItemsAction
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginResultObject

class LoginStateHandler(private val activity: MainActivity) : Function1<LoginResultObject?, Unit> {
    override fun invoke(loginResult: LoginResultObject?) {
        if (loginResult != null) {
            if (activity.shouldCheckWishlistService) {
                val mainApplication = AppAccess.getApplication()
                // The cast throws if remoteConfigService is any other implementation.
                val isPhase2Enabled = (mainApplication.remoteConfigService as RemoteConfigServiceImpl)
                    .remoteConfig
                    .getBoolean("feature_wishlist_service")

                if (isPhase2Enabled) {
                    val isWishlistServiceEnabled = PrefsHelper.getBoolean(AppAccess.getApplication().applicationContext, "MainApplication", "wishlistServiceEnabled", false)

                    // Move the locally stored wishlist to the service only once
                    if (!isWishlistServiceEnabled) {
                        val wishlists = WishListRepository.getInstance().refreshItems()
                        // refreshItems runs on the calling thread. Only the upload runs on
                        // Dispatchers.Default.
                        CoroutineScope(Dispatchers.Default).launch {
                            SyncWishlistItemsAction(mainApplication, wishlists).run()
                        }
                    }

                    // The pref is set right after the upload is launched, without waiting for it.
                    // Later logins skip the migration whatever its outcome.
                    PrefsHelper.putBoolean(AppAccess.getApplication().applicationContext, "MainApplication", "wishlistServiceEnabled", true)
                }

                // The flag is cleared even when the remote flag is off. The check then runs at
                // most once until shouldCheckWishlistService is set true again.
                activity.shouldCheckWishlistService = false
            }

            if (FeatureFlags.isNativeCheckoutEnabled) {
                // Runs on Main because SyncCartCoroutine sets LiveData values directly, which
                // needs the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    SyncCartCoroutine(activity)
                }
            }
        }
    }
}
