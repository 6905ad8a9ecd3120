/*
 * Routes the app's screen changes from one host activity. Each open method either navigates inside
 * the main screen's navigation graph through the inherited navigatePopIf and navigateHome helpers,
 * or starts a separate activity through startActivityWithBackStack, so that a launch from the
 * startup screen keeps the main screen underneath. Paths that need a login check LoginHelperHolder
 * first and send the user to the login screen through an ActivityResultLauncher instead.
 * resultLauncher is registered at construction, so the navigator must be created while its
 * activity can still register for results; the login launcher is a companion field shared by every
 * instance.
 */
package uk.co.ralvavio.nbrownapp.navigation

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.config.FeatureFlags
import ui.message.Event
import page.navigation.PageNavigator
import checkout.payment.PaymentSession
import remoteconfig.RemoteConfigService
import uk.co.ralvavio.nbrownapp.helpers.DeepLinkHandler
import uk.co.ralvavio.nbrownapp.helpers.LinkParseResult
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpNavArgs as AppPlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.home.HomeNavArgs
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginIntents
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PdpNavArgs
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.UnlimitedDeliveryPDPArgs
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7
import app.productlist.Product2

/**
 * Helper class for navigation within the app
 */
class AppNavigator(
    activity: BaseActivity,
    private val featureFlags: RemoteConfigService? = null
) : NavigationController(activity) {

    // Fragment hosts register through the fragment, everything else through the activity
    val resultLauncher: ActivityResultLauncher<Intent> = when {
        Activity::class.java as Class<*> == Fragment::class.java -> (activity as Fragment).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BackNavigationResultCallback(
                this
            )
        )
        else -> activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BackNavigationResultCallbackCopy(
                this
            )
        )
    }

    /**
     * With a valid offline token the payment screen opens at once; otherwise the login screen is
     * launched through resultLauncher with request code 1001, and whatever follows the login is
     * left to that launcher's callback.
     */
    fun startPaymentFlow() {
        if (LoginHelperHolder.getInstance().isOfflineTokenValid()) {
            openMakeAPayment()
        } else {
            val intent = LoginIntents.createIntent(activity, 1001)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Requires the host to be a MainActivity, or the cast throws. The home arguments are posted as
     * a one-shot Event after navigating, and a null prefilled SKU is sent as -1, so
     * openHome(false, null) posts the same arguments as openHomeDefault.
     */
    fun openHome(initFromSearchScreen: Boolean, deeplinkPrefilledSku: Int?) {
        navigateHome(this, true)
        (activity as MainActivity).pendingNavEvent.postValue(Event(HomeNavArgs(initFromSearchScreen, deeplinkPrefilledSku ?: -1)))
    }

    fun openHomeDefault() {
        navigateHome(this, true)
        (activity as MainActivity).pendingNavEvent.postValue(Event(HomeNavArgs(false, -1)))
    }

    /**
     * Used to navigate to Make A Payment
     */
    fun openMakeAPayment() {
        // PaymentSession is a shared instance, and it is cleared on every launch of the payment
        // screen before the activity starts.
        PaymentSession.getInstance().clear2()
        startActivityWithBackStack(Intent(activity, NativeMakeAPaymentActivity::class.java))
    }

    /**
     * Used to open the PLP screen
     */
    fun openPlp(args: PlpNavArgs) {
        // The compose PLP is used only when a RemoteConfigService was supplied and its
        // feature_compose_plp flag is true; a null service or a false flag falls back to the older
        // PLP route.
        if (featureFlags?.getBoolean("feature_compose_plp") == true) {
            val newArgs = AppPlpNavArgs(
                searchUrl = args.searchQuery?.searchUrl,
                searchTerm = args.searchQuery?.searchTerm,
                pageTitle = args.pageTitle,
                initFromSearchScreen = args.initFromSearchScreen,
                productsList = args.productsList.map {
                    // Each listed product is copied into a product tile model, with its sku
                    // wrapped in Sku7 and fields renamed, such as isInWishlist to isSaved and
                    // ratings to averageRating; a null searchQuery leaves both searchUrl and
                    // searchTerm null.
                    Product(
                        sku7 = Sku7(it.sku),
                        price = it.displayPrice,
                        wasPrice = it.wasPrice,
                        savingPrice = it.savingPrice,
                        name = it.name,
                        imageUrl = it.imageUrl,
                        isSaved = it.isInWishlist,
                        averageRating = it.ratings,
                        hasMultipleColours = it.isMultipleColours,
                    )
                }
            )
            // Both branches pass false as the pop flag to navigatePopIf.
            navigatePopIf(NavDestination.PLP_COMPOSE.toRoute(newArgs), false)
        } else {
            navigatePopIf(NavDestination.PLP.toRoute(args), false)
        }
    }

    fun openPdp(sku: String, popBackStack: Boolean = false, viewMoreProducts: List<Product2> = emptyList()) {
        // SKUs that FeatureFlags marks as delivery subscriptions open the unlimited delivery page
        // instead of the ordinary product page, in both branches below.
        val isDeliverySubscription = FeatureFlags.isDeliverySubscriptionSku(sku)

        // Outside MainActivity the chosen route becomes the start destination of a new
        // MainActivity, and popBackStack has no effect there; inside MainActivity the route is
        // navigated to in place with popBackStack passed on.
        if (activity !is MainActivity) {
            startActivityWithBackStack(
                when {
                    isDeliverySubscription -> {
                        MainActivity.createIntentWithDefaults(
                            activity,
                            startDestination = NavDestination.UNLIMITED_DELIVERY.toRoute(UnlimitedDeliveryPDPArgs(sku = sku)),
                        )
                    }

                    else -> {
                        // viewMoreProducts reaches the product page as listOfOtherProducts, and is
                        // empty by default.
                        MainActivity.createIntentWithDefaults(
                            activity,
                            startDestination = NavDestination.PDP.toRoute(PdpNavArgs(sku = sku, listOfOtherProducts = viewMoreProducts)
                            ),
                        )
                    }
                }
            )
        } else {
            when {
                isDeliverySubscription -> {
                    navigatePopIf(
                        NavDestination.UNLIMITED_DELIVERY.toRoute(UnlimitedDeliveryPDPArgs(sku = sku)),
                        popBackStack
                    )
                }

                else -> {
                    navigatePopIf(
                        NavDestination.PDP.toRoute(PdpNavArgs(sku = sku, listOfOtherProducts = viewMoreProducts)),
                        popBackStack
                    )
                }
            }
        }
    }

    /**
     * Used to open the normal webview screen
     */

    fun openUrl(url: String, forceLogin: Boolean) {

        // Login is demanded only when forceLogin is set and the user is not logged in; in that
        // case this call does not open the URL, and the login goes through the shared
        // loginLauncher.
        if (!LoginHelperHolder.getInstance().isLoggedIn() && forceLogin) {
            openLogin(12313)
        } else {
            UrlWebViewActivity.start(activity, url, false)
        }
    }

    /**
     * Used to process and open a link from a given url
     */
    fun createDialog(title: String?, url: String) : LinkParseResult{
        // The url is the link followed; the title names the page it opens.
        return DeepLinkHandler(this).tryExecuteLink(activity, url, title)
    }

    /**
     * Shows an error dialog; a null title falls back to the generic one, and finishOnClose
     * closes the screen once the dialog is dismissed.
     */
    fun showErrorDialog(message: String?, title: String? = null, finishOnClose: Boolean = false) {
        // The OK button has no listener of its own and only dismisses the dialog, which fires the
        // dismiss listener, so finishOnClose finishes the activity whether the user taps OK or
        // dismisses the dialog another way.
        androidx.appcompat.app.AlertDialog.Builder(activity, uk.co.ralvavio.nbrownapp.StyleResources.NBAlertDialog)
            .setTitle(title ?: activity.getString(uk.co.ralvavio.nbrownapp.StringResources.something_went_wrong))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { if (finishOnClose) activity.finish() }
            .show()
    }

    /**
     * Used to start an activity; from the startup screen the main screen is placed beneath it
     */
    fun startActivityWithBackStack(intent: Intent) {

        // From the startup screen, TaskStackBuilder starts MainActivity with default arguments
        // together with the target, so pressing back from the target returns to the main screen;
        // from any other screen the intent is started normally on top of the current one.
        if (activity is NbStartupActivity) {
            TaskStackBuilder.create(activity)
                .addNextIntent(MainActivity.createIntentWithDefaults(activity, null))
                .addNextIntent(intent)
                .startActivities()
        } else {
            activity.startActivity(intent)
        }
    }

    fun openLogin(requestCode: Int?) {
        // A null request code falls back to 1001, the same code that startPaymentFlow uses.
        val code = requestCode ?: 1001
        val intent = LoginIntents.createIntent(activity, code)
        // If no launcher has been stored in loginLauncher, no login screen opens and nothing is
        // reported to the caller.
        loginLauncher?.launch(intent)
    }

    companion object {
        /**
         * Held in the companion, so one launcher is shared by every AppNavigator and outlives any
         * single instance; nothing in this class assigns it.
         */
        var loginLauncher: ActivityResultLauncher<Intent>? = null
    }

    /**
     * The resultLauncher parameter shadows the property of the same name, so the gallery's result
     * goes to the caller's launcher, not to the callback registered at construction.
     */
    fun openImageGallery(
        images: List<String>,
        position: Int,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(activity, ImageGalleryActivity::class.java)
        // The URLs go in as a String array under extra_image_urls, with the position under
        // extra_load_position; the gallery must read the same keys.
        intent.putExtra(
            "extra_image_urls",
            images.toTypedArray(),
        )
        intent.putExtra("extra_load_position", position)
        resultLauncher.launch(intent)
    }

    fun openCmsPage(deepLink: String): String? {
        // Only the text before the first "/" is used, so "12/sale" looks up page 12. A non-numeric
        // or empty first segment is reported as a missing page.
        val id = deepLink.split("/").first().toIntOrNull() ?: return "Trying to get a page that doesn't exist"
        // findPageById is called on the class, while this instance is made only to be passed to
        // openPageSimple.
        val pageNavigator = PageNavigator(activity)
        val page = PageNavigator.findPageById(id)
        // Returns null when the page was found and opened, and an error message otherwise, so a
        // non-null result tells the caller nothing was opened.
        if (page != null) {
            PageNavigator.openPageSimple(pageNavigator, page)
            return null
        } else {
            return "Trying to get a page that doesn't exist"
        }
    }


}
