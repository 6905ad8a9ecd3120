package uk.co.ralvavio.nbrownapp

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import basket.CreditCompat
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonClass
import compat.LoginCompat
import cardinal.Cardinal
import cardinal.CardinalEnvironment
import remoteconfig.RemoteConfigServiceImpl
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.config2.DebugConfigService
import app.errors.CrashReportingService
import remoteconfig.RemoteConfigService
import uk.co.ralvavio.nbrownapp.core.compat.WishlistCompat
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewLauncher
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker
import app.di.Success
import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker

/**
 * The application: holds the app-wide singletons the screens reach through the companion, fills
 * its injected members from the singleton component and starts the SDKs before the first screen.
 */
@HiltAndroidApp
class MainApplication : Hilt_MainApplication(), LoginCompat, CreditCompat, WishlistCompat {

    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    @Inject
    lateinit var crashReportingService: CrashReportingService

    @Inject
    lateinit var debugConfigService: DebugConfigService

    @Inject
    lateinit var wishlistRepo: Lazy<WishlistMarker>

    @Inject
    lateinit var productRepo: Lazy<ProductsDataMarker>

    // The account state the credit and wishlist code reads: held from the start, so a sign-in publishes to it.
    @Inject
    lateinit var authRepository: AuthMarker

    // App Check on the "appCheck" app, for the clients that send its token.
    @Inject
    lateinit var appCheck: Lazy<FirebaseAppCheck>

    // Set by MainActivity from its own injected repositories.
    var wishlistRepository: Any? = null
    var productRepository: Any? = null

    // The 3-D Secure SDK the card payment authenticates through.
    val cardinal: Cardinal get() = Cardinal.getInstance()

    // A flag handed from the launcher to the main screen; cleared once the launcher is done.
    var pendingFlag: String? = null

    init {
        instance = this
    }

    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        // App Check runs on its own named app, which provider 12 looks up by this name.
        if (FirebaseApp.getApps(this).none { it.name == "appCheck" }) {
            FirebaseApp.initializeApp(this, FirebaseApp.getInstance().options, "appCheck")
        }
        // The values shipped with the app (every URL and flag) until a fetched config is activated.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        startAppsFlyer()
        cardinal.configure(if (DevFlags.isDebugBuild) CardinalEnvironment.STAGING else CardinalEnvironment.PRODUCTION)
    }

    /**
     * AppsFlyer, with its OneLink listener: a link under the OneLink path prefix (which the main screen leaves alone)
     * opens the deep-link value it carries, handed to the main screen through [pendingDeepLink]. Started here, before
     * the first screen, so the SDK reads the link the launcher is opened with.
     */
    private fun startAppsFlyer() {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.subscribeForDeepLink(DeepLinkListener { result ->
            if (result.status == DeepLinkResult.Status.FOUND) {
                result.deepLink?.deepLinkValue?.let { pendingDeepLink.postValue(it) }
            }
        })
        appsFlyer.init(getString(R.string.apps_flyer_dev_key), null, this)
        appsFlyer.start(this)
    }

    /**
     * The offer number of a wishlist item: the one stored with it, else the one of its product
     * details, else 0.
     */
    suspend fun resolveOfferNumber(item: WishListItem): Int {
        if (item.offerNumber != 0) return item.offerNumber
        val result = (productRepo.get() as ProductRepositoryImpl).getProductDetailsForItems(arrayListOf(Sku5(item.sku5)))
        val products = (result as? Success<*, *>)?.value as? uk.co.ralvavio.nbrownapp.products.data.product.GetProductsResponse
        return products?.products?.firstOrNull()?.offerNumber?.toIntOrNull() ?: 0
    }

    // Local items whose sku5 is not among the remote skus.
    fun excludeListedItems(local: List<WishListItem>, remoteSkus: List<String>): List<WishListItem> =
        local.filter { it.sku5 !in remoteSkus }

    // The bag as the credit check sends it: one item per bag entry, costing unit price times quantity.
    val bagSummary: basket.Cart
        get() = basket.Cart(uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils.getInstance().getCartItems().orEmpty().map {
            basket.CartItem(Sku5(it.productNo.orEmpty()), it.productOptionNo.orEmpty(), it.quantity ?: 0,
                (it.unitPrice ?: java.math.BigDecimal.ZERO) * java.math.BigDecimal(it.quantity ?: 0))
        })

    fun navigateToWebView(activity: Activity, url: String) {
        UrlWebViewLauncher.start(activity, url, false)
    }

    fun openUrlInWebView(activity: Activity, url: String) {
        UrlWebViewLauncher.start(activity, url, true)
    }

    // The wishlist service's copy goes into the local table row for row (off the main thread, and
    // without sending it back to the service), where the service keeps the wishlist. With remote
    // config feature_wishlist_service off the local table is the wishlist itself, which
    // WishListRepository writes with each row's sku9: the service's copy (no sku9) leaves it as it is.
    override fun clearWishlist() {
        if (wishlistOnTheService()) RalvaVioDatabase.database.wishListDao().deleteAll()
    }

    override fun addWishlistItem(productId: String, sku7: String, quantity: String) {
        if (wishlistOnTheService()) RalvaVioDatabase.database.wishListDao().put(WishListItem().apply { initProduct(productId, sku7, "", 0) })
    }

    private fun wishlistOnTheService() = (remoteConfigService as RemoteConfigServiceImpl).remoteConfig.getBoolean("feature_wishlist_service")

    @JsonClass(generateAdapter = true)
    data class WebViewPrivacyPolicyUrlConfig(val baseUrl: String, val privacyPolicyPath: String)

    companion object {
        @get:JvmName("instanceField")
        @JvmStatic
        lateinit var instance: MainApplication
            private set

        @JvmField
        val pendingDeepLink = MutableLiveData<String?>()

        // A deep link the main screen should open next; null once it is handled.
        @JvmField
        val appState = MutableStateFlow<String?>(null)

        @JvmStatic
        fun getInstance(): MainApplication = instance

        @JvmStatic
        fun instance(): MainApplication = instance

        @get:JvmName("applicationField")
        val application: MainApplication get() = instance

        @JvmStatic
        fun getApplication(): MainApplication = instance

        @JvmStatic
        val appContext: Context get() = instance.applicationContext

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        fun getRemoteConfigService(): RemoteConfigService = instance.remoteConfigService

        // Session replay follows the remote flag; read again each time remote config is activated.
        var sessionReplayEnabled = false
            private set

        @JvmStatic
        fun updateGlassbox(app: MainApplication) {
            sessionReplayEnabled = (app.remoteConfigService as RemoteConfigServiceImpl).remoteConfig.getBoolean("glassbox_enabled")
        }

        val cardinal: Cardinal get() = Cardinal.getInstance()

        @JvmStatic
        fun wishlistScreen(): NavDestination = AppAccess.wishlistDestination()
    }
}
