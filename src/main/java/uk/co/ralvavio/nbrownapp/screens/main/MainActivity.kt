/*
 * Hosts the app's navigation graph behind a toolbar and a five-tab bottom bar, and keeps the
 * selected tab, tab badges, error panel and snackbars in step with the route shown. Incoming
 * links, from the launch intent, from onNewIntent or held on the application, go through
 * handleDeepLink, which maps a URL path to a link type and then to a Navigator call. Bottom-bar
 * taps reach navigateToTab, while code-driven tab changes go through selectTab, whose flag tells
 * the item listener not to navigate again. The lifecycle methods start the session once CMS
 * content is ready, refresh the bag count and share this activity's result launcher with
 * Navigator. onCreate has to set up the binding before any method that touches views.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.soltefen.mobile.Glassbox
import app.databinding.MainActivityBinding
import app.databinding.MainActivityBindingImpl
import app.databinding.SuggestedUpdateBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.message.Event
import ui.message.SnackbarMessage
import extensions.isActivityAlive
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.http.parseUrlEncodedParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.OneTimeObserver
import app.prefs.PrefsHelper as PreferencesHelper
import app.ui.components.TextOrResource
import remoteconfig.RemoteConfigServiceImpl
import tracking.AccountNumberTracker
import tracking.EventState
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker as WishlistRepository

import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.NetworkMonitor
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.HeaderFooterInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.PushNotificationClickEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.helpers.ErrorViewContent
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository as WishListItemHelper
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginUserHelper
import uk.co.ralvavio.nbrownapp.navigation.NavigationListener
import uk.co.ralvavio.nbrownapp.navigation.NavigationListenerCoroutine
import uk.co.ralvavio.nbrownapp.navigation.Navigator
import uk.co.ralvavio.nbrownapp.navigation.Screen
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker as ProductRepository
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatNavArgs
import uk.co.ralvavio.nbrownapp.screens.home.HomeNavArgs
import uk.co.ralvavio.nbrownapp.screens.home.HomeScrollState
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerNavArgs
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetHelper
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.deeplinks.CategoryDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.CloseAccountDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.ContactUsDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.DeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.DeepLinkPatterns
import uk.co.ralvavio.nbrownapp.utils.deeplinks.FreeFormatDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.InfluencerDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.LoyaltyHomeDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.OffersDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.OrdersDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.PreferencesDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.ProductDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.ProductListDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.SignInDeepLink
import uk.co.ralvavio.nbrownapp.utils.deeplinks.WebDeepLink

@AndroidEntryPoint
class MainActivity @JvmOverloads constructor(
    val loginUserHelper: LoginUserHelper = LoginUserHelper.getInstance(),
) : Hilt_MainActivity() {

    companion object {
        /**
         * Builds the launch intent; targetRoute ends up as the route that onNewIntent reads to
         * pick the screen to open.
         */
        fun createIntent(context: Context, message: String? = null, targetRoute: String = ""): Intent =
            MainIntents.createIntent(context, message, targetRoute)

        /**
         * Gives the same intent as createIntent, with startDestination passed as the target route.
         */
        fun createIntentWithDefaults(context: Context, message: String? = null, startDestination: String = ""): Intent =
            MainIntents.createIntent(context, message, startDestination)

        fun createDeepLinkIntent(context: Context, deepLink: String?, source: String? = null, pushTitle: String? = null, pushMessage: String? = null): Intent =
            MainIntents.createDeepLinkIntent(context, deepLink, source, pushTitle, pushMessage)

        /**
         * Static wrappers let Java callers change the tab or a badge on a given instance without
         * reaching its private methods.
         */
        @JvmStatic
        fun setSelectedNavItem(activity: MainActivity, itemId: Int) = activity.selectTab(itemId)

        @JvmStatic
        fun updateNavBadge(activity: MainActivity, itemId: Int, count: Int) = activity.updateBadge(itemId, count)
    }

    @Inject
    lateinit var wishlistRepo: WishlistRepository

    @Inject
    lateinit var productRepo: ProductRepository

    private val mainViewModel: MainViewModel by viewModels()
    val viewModel: MainViewModel get() = mainViewModel
    var shouldCheckWishlistService = true
    private val cmsManager = CmsContentRepositoryProvider.getInstance()
    val navigator by lazy { Navigator(this) }
    private var retrySnackbar: Snackbar? = null
    private val bagRepository = BagRepository.getInstance()
    private val wishListItemHelper = WishListItemHelper.getInstance()

    /**
     * This is shared by navigateToTab and onBackPressed; each value is wrapped in an Event so that
     * the home screen can react to one scroll reset once.
     */
    private val homeScrollState = MutableLiveData<Event<HomeScrollState>>()
    val pendingNavEvent = MutableLiveData<Event<HomeNavArgs>>()
    lateinit var binding: MainActivityBinding
    private var isFirstResume: Boolean = true
    private var isTabSelectedInCode: Boolean = false
    private var isSessionStarted: Boolean = false
    private var isInitialLoad: Boolean = true
    private val resultLauncher: ActivityResultLauncher<Intent> =
        if (AppCompatActivity::class == Fragment::class) {
            (this as Fragment).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        } else {
            // Registration happens while the activity is being constructed, because the result API
            // only accepts registration before the activity is started; onStart then hands this
            // launcher to Navigator.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultCallback(this))
        }

    private fun selectTab(itemId: Int) {
        // The flag is raised only when the id really changes, so it pairs with a selection change
        // that the listener set up in onCreate clears again.
        if (binding.bottomNavigation.selectedItemId != itemId) {
            // Lets the item selected listener know the change did not come from the user
            isTabSelectedInCode = true
            binding.bottomNavigation.selectedItemId = itemId
        }
    }

    private fun updateBadge(itemId: Int, count: Int) {
        // A count of zero or less removes the badge completely instead of showing 0; a positive
        // count creates the badge if needed and recolours it each time.
        if (count > 0) {
            val badge = binding.bottomNavigation.getOrCreateBadge(itemId)
            badge.backgroundColor = ContextCompat.getColor(this, R.color.nb_info)
            badge.number = count
            badge.isVisible = true
        } else {
            binding.bottomNavigation.removeBadge(itemId)
        }
    }

    fun showErrorView(
        errorType: ErrorType? = null,
        showErrorTypeMessage: Boolean? = null,
        errorContent: ErrorViewContent? = null,
        extraSetup: () -> Unit = {},
        refreshPage: () -> Unit = {},
        hideOnRetry: Boolean = true,
    ) {
        // The error panel lives inside the app bar content and stays visible until retry (with
        // hideOnRetry) or a back press hides it.
        val layoutErrorView = binding.appBarContent
        val onRetry = { refreshPage() }
        // The default message and icon depend only on whether this is a network error; any
        // non-null resource in errorContent then replaces each one separately.
        var messageRes = if (errorType == ErrorType.NETWORK_ERROR) {
            R.string.error_connecting_to_server
        } else {
            R.string.there_was_an_error_loading_this_product_please_retry
        }
        var iconRes = if (errorType == ErrorType.NETWORK_ERROR) {
            R.drawable.ic_signal_cellular_connected_no_internet
        } else {
            R.drawable.ic_info_circle
        }
        if (errorContent != null) {
            errorContent.messageRes?.let { messageRes = it }
            errorContent.iconRes?.let { iconRes = it }
        }
        layoutErrorView.errorImage.setImageResource(iconRes)
        // With showErrorTypeMessage true, the error type's own text wins and the resource is only
        // the fallback; a null or false flag always uses the resource.
        val message = if (showErrorTypeMessage == true) {
            errorType?.message ?: getString(messageRes)
        } else {
            getString(messageRes)
        }
        layoutErrorView.errorMessage.text = message
        layoutErrorView.root.visibility = View.VISIBLE
        // extraSetup runs after the panel is made visible, so it can change the views that were
        // just filled in.
        extraSetup()
        layoutErrorView.retryButton.setOnClickListener {
            if (hideOnRetry) {
                // The panel is hidden before refreshPage runs, so a refresh that fails again can
                // show it once more.
                layoutErrorView.root.visibility = View.GONE
            }
            onRetry()
        }
    }

    /**
     * Only user taps arrive here; tabs changed from code go through selectTab and skip it.
     */
    private fun navigateToTab(itemId: Int) {
        if (itemId == R.id.navigation_home) {
            val currentDestination = navController.currentDestination?.route
            val homeDestination = Screen.HOME.asString()
            // Tapping Home while already on home posts a scroll reset for the home screen, and
            // navigate is still called after that.
            if (currentDestination == homeDestination) {
                homeScrollState.postValue(Event(HomeScrollState(false)))
            }
            navController.navigate(homeDestination)
        } else if (itemId == R.id.navigation_search) {
            navController.navigate(Screen.SEARCH.asString())
        } else if (itemId == R.id.navigation_shop) {
            navController.navigate(Screen.SHOP.asString())
        } else if (itemId == R.id.navigation_wishlist) {
            navController.navigate(MainApplication.wishlistScreen().asString())
        } else if (itemId == R.id.navigation_bag) {
            navController.navigate(Screen.BAG.asString())
        }
    }

    fun handleDeepLink(deepLink: String?) {
        // A null or empty link does nothing, which lets callers pass a missing intent extra
        // straight in.
        if (deepLink.isNullOrEmpty()) {
            return
        }
        val linkPath = Uri.parse(deepLink).path
        if (linkPath != null && linkPath.startsWith(getString(R.string.onelink_pathprefix))) {
            // Links under the OneLink path prefix are not handled here
            return
        }
        // Check if the link came from a push notification, and if it does
        // send the push opened event
        val pushContent = intent.extras?.getString("pushContent", "")
        val pushCampaign = intent.extras?.getString("pushCampaign", "")
        if (!pushContent.isNullOrEmpty() && !pushCampaign.isNullOrEmpty()) {
            analyticsService.trackEvent(PushNotificationClickEvent(pushContent, pushCampaign))
        }

        val uri = Uri.parse(deepLink)
        // The path is normalised before matching: "/shop/show.action" loses the suffix to become
        // "/shop/", then both slashes go, giving "shop".
        val path = (uri.path ?: "").removeSuffix("show.action").removePrefix("/").removeSuffix("/")
        // A numeric last path segment is the id used by several link types
        val id = path.split("/").last().toIntOrNull()
        // The first product pattern that finds a match supplies group 1, which is then checked
        // against the Sku5 format before Sku7; if neither fits, sku stays null.
        val sku = DeepLinkPatterns.product.firstNotNullOfOrNull { it.find(path) }?.let { match ->
            val value = match.groups[1]!!.value
            if (Sku5.regex.containsMatchIn(value)) {
                Sku5(value)
            } else if (Sku7.regex.containsMatchIn(value)) {
                Sku7(value)
            } else {
                null
            }
        }

        // The first pattern group that matches decides the link type
        val action: DeepLink = when {
            // Order matters: a path that matches several pattern groups takes the earliest branch,
            // and a product SKU is only used once every named type has failed to match.
            DeepLinkPatterns.signIn.any { it.containsMatchIn(path) } -> SignInDeepLink
            DeepLinkPatterns.orders.any { it.containsMatchIn(path) } -> OrdersDeepLink(id)
            DeepLinkPatterns.closeAccount.any { it.containsMatchIn(path) } -> CloseAccountDeepLink
            DeepLinkPatterns.freeFormat.any { it.containsMatchIn(path) } && id != null -> FreeFormatDeepLink(id)
            DeepLinkPatterns.offers.any { it.containsMatchIn(path) } -> OffersDeepLink
            DeepLinkPatterns.influencer.any { it.containsMatchIn(path) } && id != null -> InfluencerDeepLink(id)
            DeepLinkPatterns.loyaltyHome.any { it.containsMatchIn(path) } -> LoyaltyHomeDeepLink
            DeepLinkPatterns.preferences.any { it.containsMatchIn(path) } -> PreferencesDeepLink
            DeepLinkPatterns.category.any { it.containsMatchIn(path) } && id != null -> CategoryDeepLink(id)
            DeepLinkPatterns.productList.any { it.containsMatchIn(path) } -> {
                // The raw path is used here, not the normalised one, and it is decoded with plus
                // signs kept literal, so "a+b" stays "a+b".
                var query = uri.path!!.removePrefix("/").decodeURLQueryComponent(plusIsSpace = false)
                if (uri.queryParameterNames.isNotEmpty()) {
                    // The query is rebuilt with each value re-encoded; a key with several values
                    // gives repeated pairs, so size=10 and size=12 become "size=10&size=12" after
                    // "dresses?".
                    val parameters = uri.encodedQuery!!.parseUrlEncodedParameters()
                    val values = parameters.entries().associate { it.key to it.value.toList() }
                    query = query + "?" + values.map { (key, list) ->
                        list.joinToString("&") { value -> "${key.encodeURLParameter()}=${value.encodeURLParameter()}" }
                    }.joinToString("&")
                }
                ProductListDeepLink(query)
            }
            DeepLinkPatterns.contactUs.any { it.containsMatchIn(path) } -> ContactUsDeepLink
            sku != null -> ProductDeepLink(sku)
            else -> WebDeepLink(uri.toString())
        }

        if (action is SignInDeepLink) {
            navigator.openSignIn()
        } else if (action is OrdersDeepLink) {
            navigator.openOrders(true, action.orderId)
        } else if (action is CloseAccountDeepLink) {
            val mainNavigator = navigator
            // Close-account navigation only happens when the navigator's activity is a
            // MainActivity.
            if (mainNavigator.activity is MainActivity) {
                mainNavigator.navigateTo(Screen.CLOSE_ACCOUNT)
            }
        } else if (action is FreeFormatDeepLink) {
            val mainNavigator = navigator
            val endpoint = action.id

            // Free-format and influencer pages are opened by route, with the numeric id carried in
            // their nav args.
            mainNavigator.navigateToRoute(Screen.FREE_FORMAT.toRoute(FreeFormatNavArgs(endpoint)), false)
        } else if (action is OffersDeepLink) {
            navigator.openOffers()
        } else if (action is InfluencerDeepLink) {
            val mainNavigator = navigator
            val endpoint = action.id

            mainNavigator.navigateToRoute(Screen.INFLUENCER.toRoute(InfluencerNavArgs(endpoint)), false)
        } else if (action is LoyaltyHomeDeepLink) {
            navigator.navigateTo(Screen.LOYALTY_HOME)
        } else if (action is PreferencesDeepLink) {
            navigator.openPreferences()
        } else if (action is CategoryDeepLink) {
            navigator.openCategory(action.id.toString())
        } else if (action is ProductDeepLink) {
            navigator.openProduct(action.sku.value)
        } else if (action is ProductListDeepLink) {
            // The rebuilt path-plus-query string becomes the search URL for the product list
            // screen.
            val mainNavigator = navigator
            val query = CatalogueSearchQuery(searchUrl = action.query)
            val navArgs = PlpNavArgs(query, null)
            mainNavigator.openProductList(navArgs)
        } else if (action is WebDeepLink) {
            navigator.openUrl(action.url)
        } else if (action is ContactUsDeepLink) {
            navigator.openContactUs()
        }
    }

    /**
     * When no destination exists, this returns the string "null", not null, because toString is
     * called on a nullable value.
     */
    private fun currentRoute() = navController.currentDestination?.route.toString()
    fun getCurrentRouteName() = currentRoute()

    private fun startSession() {
        // The loading flag is set on the calling thread before the session call runs on the
        // background dispatcher.
        mainViewModel.isLoading.value = true
        CoroutineScope(Dispatchers.Default).launch {
            mainViewModel.startSession()
        }
    }

    fun selectBagTab(navigate: Boolean) {
        // Without navigate, only the highlighted tab changes, for callers that have already moved
        // to the bag route.
        if (navigate) {
            navController.navigate(Screen.BAG.asString())
        }
        selectTab(R.id.navigation_bag)
    }

    /**
     * Set the selected item in bottomNavMenu to home.
     * Optionally update navigation route to Homescreen
     *
     *  @param navigate whether to also navigate to the home route
     */
    fun showHome(message: String?, navigate: Boolean) {
        if (navigate) {
            navController.navigate(Screen.HOME.asString())
        }

        // The tab is changed through selectTab, so the listener does not start a second navigation
        // to home.
        if (binding.bottomNavigation.selectedItemId != R.id.navigation_home) {
            selectTab(R.id.navigation_home)
        }
        if (!message.isNullOrEmpty()) {
            showMessage(SnackbarMessage(TextOrResource(message), length = -1))
        }
    }

    fun selectShopTab(navigate: Boolean) {
        if (navigate) {
            navController.navigate(Screen.SHOP.asString())
        }
        selectTab(R.id.navigation_shop)
    }

    fun selectWishlistTab(navigate: Boolean) {
        if (navigate) {
            navController.navigate(MainApplication.wishlistScreen().asString())
        }
        selectTab(R.id.navigation_wishlist)
    }

    /**
     * The snackbar is kept in a field so that showStartUpMessage can dismiss it before showing a
     * new one; a null message shows empty text.
     */
    fun showRetrySnackbar(message: String?, onRetry: () -> Unit) {
        if (this.isActivityAlive()) {
            retrySnackbar = Snackbar.make(binding.clMainContainer, message ?: "", Snackbar.LENGTH_INDEFINITE)
                .setAction(this.getString(R.string.error_retry_action)) { onRetry() }
            retrySnackbar?.show()
        }
    }

    fun dispatchNavEvent(message: SnackbarMessage) = showMessage(message)

    private fun showMessage(message: SnackbarMessage) {
        // Messages can ask for the loading indicator to be cleared before they appear.
        if (message.resetLoading) {
            mainViewModel.isLoading.value = false
        }
        showSnackbarFromResult(message)
    }

    /**
     * checkConnection true first dismisses any retry snackbar; when offline, it marks the view
     * model offline and offers a retry that calls this method again, and any start message is only
     * shown when connected.
     */
    private fun showStartUpMessage(checkConnection: Boolean) {
        mainViewModel.isLoading.value = false
        // The start message comes from the "BUNDLE" extra that the intent factories put there.
        val startMessage = intent.getBundleExtra("BUNDLE")?.getString("MESSAGE_TO_SHOW_ON_START")
        if (checkConnection) {
            retrySnackbar?.dismiss()
            if (!NetworkMonitor.isConnected()) {
                mainViewModel.isOffline.value = true
                showRetrySnackbar(ErrorType.NETWORK_ERROR.message) {
                    showStartUpMessage(true)
                }
            } else if (startMessage != null) {
                showMessage(SnackbarMessage(TextOrResource(startMessage), length = -1))
            }
        } else if (startMessage != null) {
            showMessage(SnackbarMessage(TextOrResource(startMessage), length = -1))
        }
    }

    fun setToolbarTitle(title: String, showBackButton: Boolean) {
        supportActionBar?.setTitle(title)
        // The back-button state goes through the view model, which is bound to the layout in
        // onCreate.
        mainViewModel.showBackButton.value = showBackButton
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // A back press first hides the error panel, and it still goes on to navigate.
        if (binding.appBarContent.root.visibility == View.VISIBLE) {
            binding.appBarContent.root.visibility = View.GONE
        }

        val currentDestination = navController.currentDestination?.route

        if (currentDestination == Screen.HOME.asString()) {
            // On home, a scrolled state takes the back press: the scroll reset is posted and
            // nothing else happens. peekContent reads the event without consuming it.
            homeScrollState.value?.let {
                val state = it.peekContent()
                if (state != null && state.isScrolled) {
                    homeScrollState.postValue(Event(HomeScrollState(false)))
                    return
                }
            }
        }

        // If the nav controller cannot go up, the activity's own up handling is tried next, and
        // the activity finishes only when that also declines.
        if (!navController.navigateUp()) {
            if (!super.onSupportNavigateUp()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = MainApplication.getInstance()
        // The injected repositories are handed to the application only when both are still unset
        // there; if only one is set, neither is replaced.
        if (application.wishlistRepository == null && application.productRepository == null) {
            application.wishlistRepository = wishlistRepo
            application.productRepository = productRepo
        }

        // When this returns true, nothing below runs and binding stays uninitialised, so no
        // view-touching method may be reached on this instance.
        if (BaseActivity.redirectToStartupIfNotReady(this)) {
            return
        }

        // The binding is built around a view inflated by hand with no parent, then set as the
        // content view.
        binding = MainActivityBindingImpl(null, layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setViewModel(mainViewModel)

        setSupportActionBar(binding.vToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        initNavHost(R.id.main_fragment_container, MainNavGraphInitializer)

        // A null tint list lets the menu icons keep their own drawable colours.
        binding.bottomNavigation.itemIconTintList = null

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (isTabSelectedInCode) {
                isTabSelectedInCode = false
            } else {
                navigateToTab(item.itemId)
            }
            true
        }

        loginUserHelper.userLoggedIn.observe(this) { loggedIn ->
            if (loggedIn != true) {
                // Any state other than logged in, null included, clears the bag badge.
                updateBadge(R.id.navigation_bag, 0)
            }
        }

        // Each sign-in moves what the guest had (local wishlist, bag) to the customer's services.
        val loginStateHandler = LoginStateHandler(this)
        // The handler gets every login state change while the activity is at least started.
        loginUserHelper.loginState.observe(this) { loginStateHandler(it) }

        mainViewModel.selectedTab.observe(this) { itemId ->
            selectTab(itemId)
        }

        val showMessageHandler = ShowMessageHandler(this)
        mainViewModel.events.observe(this) { event -> showMessageHandler(event) }

        val bagItemCount = bagRepository.bagQuantityLiveData
        bagItemCount.observe(this) { count ->
            updateBadge(R.id.navigation_bag, count)
        }
        // A second observer on the same bag count is wrapped in OneTimeObserver together with the
        // live data, separate from the badge updates.
        bagItemCount.observe(this, OneTimeObserver(BagRedirectObserver()::onChanged, bagItemCount))

        // The remote feature flag chooses the wishlist badge source: the injected repository's
        // count flow, or the legacy item helper's live data.
        if ((remoteConfigService as RemoteConfigServiceImpl).remoteConfig.getBoolean("feature_wishlist_service")) {
            lifecycleScope.launch {
                wishlistRepo.wishListCount.collect { count ->
                    updateBadge(R.id.navigation_wishlist, count)
                }
            }
        } else {
            wishListItemHelper.itemCount.observe(this) { count ->
                updateBadge(R.id.navigation_wishlist, count)
            }
        }

        // Runs with a connection check, so an offline start shows the retry snackbar instead of
        // the start message.
        showStartUpMessage(true)

        val appUpdateConfig = RemoteConfigRepository.getRepository().getClosureUpgradeConfig()
        if (appUpdateConfig != null) {
            // Offer the recommended upgrade only once
            if (72081 <= appUpdateConfig.recommendedUpgradeVersionAndOlder &&
                !getSharedPreferences("recommended_upgrade", MODE_PRIVATE)
                    .getBoolean("recommended_upgrade_shown", false)
            ) {
                // The flag is written before the sheet is shown, so closing the sheet or leaving
                // the activity early still counts as shown.
                getSharedPreferences("recommended_upgrade", MODE_PRIVATE).edit()
                    .putBoolean("recommended_upgrade_shown", true)
                    .apply()
                val sheetBinding = SuggestedUpdateBinding.inflate(LayoutInflater.from(this))
                sheetBinding.suggestedUpdateTitle.titleView.text = getString(R.string.app_update_available)
                sheetBinding.downloadButton.setOnClickListener { navigator.openAppStore() }
                val sheet = BottomSheetDialog(this)
                sheet.setContentView(sheetBinding.root)
                sheet.setCancelable(true)
                BottomSheetHelper().setupBottomSheet(sheet, {})
                sheet.show()
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            mainViewModel.observeConnectivity()
        }

        // On API 30 and above, the height stored excludes the bottom system-bar inset: bounds of
        // 2400 with an inset of 48 save 2352.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars(),
            )
            val bottom = insets.bottom
            val height = bounds.height() - bottom

            PreferencesHelper.putInt(this, "screensize_filename", "screenHeight", height)
            PreferencesHelper.putInt(this, "screensize_filename", "screenWidth", bounds.width())
        } else {
            // Older versions store the container's size after layout; this listener stays
            // attached, so every later layout pass writes the size again.
            binding.clMainContainer.viewTreeObserver.addOnGlobalLayoutListener {
                PreferencesHelper.putInt(
                    this,
                    "screensize_filename",
                    "screenHeight",
                    binding.clMainContainer.height,
                )
                PreferencesHelper.putInt(
                    this,
                    "screensize_filename",
                    "screenWidth",
                    binding.clMainContainer.width,
                )
            }
        }

        lifecycleScope.launch {
            mainViewModel.refreshUser()
        }

        // A link held on the application takes priority over the intent's "deeplink" extra, and it
        // is cleared so later activities do not replay it.
        var deeplink = MainApplication.pendingDeepLink.value
        if (deeplink != null) {
            // Make sure that we're clearing up the initial deeplink value
            MainApplication.pendingDeepLink.postValue(null)
        } else {
            // If this isn't present fire off the deeplink from the intent.
            deeplink = intent.getStringExtra("deeplink")
        }

        handleDeepLink(deeplink)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.default_toolbar_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * setIntent comes first so that handleDeepLink and showStartUpMessage read the extras of the
     * new intent instead of the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            setIntent(intent)
            // An explicit target route in the bundle wins; the "deeplink" extra is only used when
            // there is none.
            var targetRoute =
                getIntent().getBundleExtra("BUNDLE")?.getString("TARGET_ROUTE") ?: ""
            if (targetRoute.isEmpty()) {
                targetRoute = getIntent().getStringExtra("deeplink") ?: ""
            }
            // The home route is handled directly; any other non-empty value is treated as a link
            // URL.
            if (targetRoute == Screen.HOME.asString()) {
                showHome(null, true)
            } else if (targetRoute.isNotEmpty()) {
                handleDeepLink(targetRoute)
            }
            // No connection check happens here, so only a start message carried by the new intent
            // is shown.
            showStartUpMessage(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true
        // Opening the account screen first resets to the home tab and route, so account sits above
        // home and back returns there.
        if (item.itemId == R.id.btn_account_icon) {
            if (navController.currentDestination?.route != Screen.ACCOUNT.asString()) {
                if (binding.bottomNavigation.selectedItemId != R.id.navigation_home) {
                    selectTab(R.id.navigation_home)
                }
                navigateToTab(R.id.navigation_home)
                navigator.navigateTo(Screen.ACCOUNT)
            }
            // The tap is tracked even when the account screen is already showing.
            analyticsService.trackEvent(HeaderFooterInteractionEvent("Account"))
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onPause() {
        super.onPause()

        // Clearing the flag lets the next onResume start a session again.
        isSessionStarted = false
    }

    override fun onResume() {
        super.onResume()

        // The account-number event is sent at most once per waiting state; every resume sets the
        // state back to NONE, whether or not the event was sent.
        if (AccountNumberTracker.accountNumber != null &&
            AccountNumberTracker.eventState == EventState.EVENT_WAITING_TO_BE_SENT
        ) {
            AccountNumberTracker.eventState = EventState.NONE
            val accountNumber = AccountNumberTracker.accountNumber!!
            val userAccountNumberEvent = "USER_ACCOUNT_NUMBER_" + accountNumber
            Glassbox.reportCustomEvent(userAccountNumberEvent, null)
            AccountNumberTracker.accountNumber = null
        } else {
            AccountNumberTracker.eventState = EventState.NONE
        }

        // Nothing happens until CMS content has either loaded or failed, and nothing happens while
        // the view model reports being offline.
        if (cmsManager.contentReady.value != null || cmsManager.downloadFailed.value != null) {
            if (mainViewModel.isOffline.value != true) {
                // The session starts when content is ready and no session has started since the
                // last pause; a failed download, or a session already started, shows the retry
                // snackbar instead.
                if (cmsManager.contentReady.value == true && !isSessionStarted) {
                    startSession()
                    isSessionStarted = true
                } else {
                    showRetrySnackbar(ErrorType.NETWORK_ERROR.message) {
                        showStartUpMessage(true)
                    }
                    isSessionStarted = false
                }
            }
        }

        if (LoginHelperHolder.getInstance().isLoggedIn()) {
            // For a logged-in user, the first resume skips the refresh and later resumes refresh
            // the bag only if stale, passing the current route.
            if (!isFirstResume) {
                BagRepository.getInstance().refreshIfStale(currentRoute())
            } else {
                isFirstResume = false
            }
        } else {
            // Logged-out users get their bag count reset on every resume.
            BagRepository.getInstance().updateBagCount(false, null)
        }
    }

    override fun onStart() {
        super.onStart()

        // The launcher is shared through a static field on Navigator, so whichever instance was
        // started most recently owns it.
        Navigator.resultLauncher = resultLauncher
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when the field still holds this instance's launcher avoids wiping one that
        // a newer MainActivity has already installed.
        if (Navigator.resultLauncher === resultLauncher) Navigator.resultLauncher = null
    }

    override fun setupNavGraph() {
        // The toolbar's back arrow goes through onBackPressed, so the error-panel and home-scroll
        // handling apply to it as well.
        setUpToolbar(binding.vToolbar) {
            onBackPressed()
        }
        // The bottom navigation follows the route shown, however it was reached (back, links, code)
        val navigationListener = NavigationListener(this, NavigationHandler(this))
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            navigationListener.onDestinationChanged(controller, destination)
        }
        // The toolbar hides on the screens that draw their own (compose wishlist and product list, credit application)
        lifecycleScope.launch { NavigationListenerCoroutine(this@MainActivity, binding.vToolbar).run() }
    }
}
