/*
 * Syncs the cart after login. While the NativeCheckout pref syncCartAlreadyNative is false, it
 * shows a loading status and runs a full cart load, and CartSyncCallback clears that status.
 * Otherwise it asks BagUtils to refresh for the current route if the bag is stale.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.loadCartData

internal fun SyncCartCoroutine(activity: MainActivity) {
    val bagUtils = BagUtils.getInstance()

    val context = AppAccess.getApplication().applicationContext
    val syncCartAlreadyNative = PrefsHelper.getBoolean(context, "NativeCheckout", "syncCartAlreadyNative", false)

    if (!syncCartAlreadyNative) {
        // These are direct LiveData sets, so the caller must be on the main thread, as
        // LoginStateHandler ensures.
        activity.viewModel.isLoading.value = true
        activity.viewModel.statusMessage.value = activity.getString(R.string.sync_cart_processing)

        bagUtils.loadCartData(
            CartSyncCallback(activity),
            includePreview = true,
            includeRecommended = true,
            isGuest = !activity.loginUserHelper.isLoggedIn,
        )
    } else {
        bagUtils.refreshIfStale(activity.getCurrentRouteName())
    }
}
