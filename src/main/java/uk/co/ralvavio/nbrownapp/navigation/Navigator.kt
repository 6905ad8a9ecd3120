package uk.co.ralvavio.nbrownapp.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.config.ConfigSingletonHolder
import app.playstore.StoreOpener
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewLauncher

/**
 * The main screen's deep-link targets: native destinations go through the activity's AppNavigator,
 * web pages (also the account pages the app has no native screen for) open in the app's web view.
 */
class Navigator(val activity: BaseActivity) {

    companion object {
        /** The main screen's launcher for activities whose result it waits on: sign-in goes through AppNavigator.openLogin. */
        var resultLauncher: ActivityResultLauncher<Intent>?
            get() = AppNavigator.loginLauncher
            set(value) { AppNavigator.loginLauncher = value }
    }

    fun openSignIn() = activity.nbNavigator.openLogin(null)

    fun openOrders(showBackButton: Boolean, orderId: Int?) = openWebPage(if (orderId != null) "orders/$orderId" else "orders")

    fun openOffers() = openWebPage("offers")

    fun openPreferences() = openWebPage("preferences")

    fun openContactUs() = openUrl(ConfigSingletonHolder.getSharedInstance().getFullUrl())

    fun openCategory(id: String) = activity.nbNavigator.openCmsPage(id)

    fun openProduct(sku: String) = activity.nbNavigator.openPdp(sku)

    fun openProductList(args: PlpNavArgs) = activity.nbNavigator.openPlp(args)

    /** Opens checkout over the main screen, as the bag's other way into it does (one checkout screen at a time). */
    fun openCheckout() = activity.startActivity(
        Intent(activity, CheckoutActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))

    fun openAppStore() = StoreOpener.openStoreListing(activity)

    fun navigateTo(destination: NavDestination) = NavigationController.navigateTo(activity.nbNavigator, destination)

    fun navigateToRoute(route: String, popBackStack: Boolean) = activity.nbNavigator.navigatePopIf(route, popBackStack)

    fun openUrl(url: String) = UrlWebViewLauncher.start(activity, url, false)

    private fun openWebPage(path: String) = openUrl(ConfigSingletonHolder.getSharedInstance().appendToBaseUrl(path))
}
