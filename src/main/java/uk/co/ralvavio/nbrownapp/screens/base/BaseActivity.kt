/*
 * Shared base for the app's activities: it sends startup, closure and upgrade checks to
 * NbStartupActivity, AppClosureActivity and AppUpgradeActivity, wires and badges the toolbar's
 * account, wishlist and bag action views, and reports screen reader state to analytics.
 * onCreateOptionsMenu stores the menu, and the badge updaters read that stored menu, so they
 * change nothing until the menu exists. Navigation is set up once through initNavHost, which fills
 * nbNavigator, currentNavHost and navController before it calls the overridable setupNavGraph;
 * toolbar click handlers read navController later. On resume the remote closure and upgrade config
 * is checked first, then the screen reader state is compared with the cached value.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import actions.WishlistActions
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsProvider
import analytics.MPulseEvents
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.config.AnalyticsEventData
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2
import app.prefs.PrefsHelper
import remoteconfig.RemoteConfigService
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.StartupManager
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.navigation.EmptyStringAction
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.appClosure.AppClosureActivity
import uk.co.ralvavio.nbrownapp.screens.appUpgrade.AppUpgradeActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenCallbacks
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity(), WishlistActions {

    /**
     * Set only by initNavHost; whether it is initialized is what makes initNavHost run at most
     * once per activity.
     */
    lateinit var currentNavHost: NavHostFragment

    companion object BaseCompanion {

        const val DEFAULT_FLAGS = 0

        fun trackBackArrowClick() {
            val event = AnalyticsEventData(
                eventName = "top_nav_click", interaction = "back_arrow_click"
            )
            AnalyticsProvider.getInstance().trackEvent(event)
        }

        /**
         * Returns true after it has finished the whole task and launched NbStartupActivity. That
         * happens when the CMS content or the remote config update flag has no value yet, and
         * callers should then stop their own setup. The startup activity itself is excluded so it
         * does not relaunch itself, and a caller package equal to the given test string skips the
         * check.
         */
        fun redirectToStartupIfNotReady(activity: BaseActivity): Boolean {
            val cmsResponse = CmsContentRepositoryProvider.getInstance().contentReady.value
            val config = RemoteConfigRepository.getRepository().updateInProgress.value
            val quickRestart = activity.callingPackage == "com.example.shop.test"
            if (!quickRestart && activity !is NbStartupActivity && (cmsResponse == null || config == null)) {
                activity.finishAffinity()
                activity.startActivity(Intent(activity, NbStartupActivity::class.java))
                return true
            }
            return false
        }

    }

    lateinit var nbNavigator: AppNavigator
    lateinit var navController: NavController
    lateinit var mainScreenHelper: MainScreenCallbacks
    /**
     * Lets callers test mainScreenHelper before reading it, because reading an unset lateinit
     * throws.
     */
    fun hasMainScreenHelper() = ::mainScreenHelper.isInitialized
    lateinit var appConfig: StartupManager
    lateinit var remoteConfigService: RemoteConfigService
    lateinit var analyticsService: AnalyticsTracker
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Release builds use the app name with its spaces removed as the page group, so "Shop App"
        // becomes "ShopApp"; debug builds all share one fixed group.
        if (!DevFlags.isDebugBuild) {
            val pageGroup = getString(R.string.app_name).replace(" ", "")
            MPulseEvents.setPageGroup(pageGroup)
        } else {
            MPulseEvents.setPageGroup("brand_debug")
        }
        AppsFlyerLib.getInstance().sendPushNotificationData(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Kept so that updateBagBadge and updateWishlistBadge can find their badge views later;
        // before this runs, both do nothing.
        this.menu = menu

        val accountMenuItem = menu?.findItem(R.id.btn_account_icon)

        if (accountMenuItem != null) {
            val actionView: View? = accountMenuItem.actionView
            val accountActionIcon = actionView?.findViewById<View?>(R.id.accountActionIcon)
            // The listener goes on the icon inside the action view, because a menu item with an
            // action view does not deliver its own item clicks.
            accountActionIcon?.setOnClickListener(MenuItemClickListener(this, accountMenuItem, 0))
        }

        val wishlistMenuItem = menu?.findItem(R.id.btn_wishlist_icon)
        if (wishlistMenuItem != null) {
            val actionView: View? = wishlistMenuItem.actionView
            val wishlistActionIcon = actionView?.findViewById<View?>(R.id.plp_wishlist_button)
            wishlistActionIcon?.setOnClickListener(MenuItemClickListener(this, wishlistMenuItem, 1))
            // The badge starts from the repository's current count, and a missing value counts as
            // 0, which hides the badge.
            val quantityInBag = WishListRepository.getInstance().itemCount.value ?: 0
            updateWishlistBadge(quantityInBag)
        }

        val bagMenuItem = menu?.findItem(R.id.bag_icon_fragment)
        if (bagMenuItem != null) {
            val bagItem = bagMenuItem.actionView
            val bagActionIcon = bagItem?.findViewById<View?>(R.id.bagIV)
            bagActionIcon?.setOnClickListener(MenuItemClickListener(this, bagMenuItem, 2))
            // The bag badge likewise starts from the current LiveData value, or from 0 when there
            // is none yet.
            val quantityInBag = BagUtils.getInstance().bagQuantityLiveData.value ?: 0
            updateBagBadge(quantityInBag)
        }
        return super.onCreateOptionsMenu(menu)
    }

    fun updateBagBadge(quantity: Int) {
        val itemsInCartView = this.menu?.findItem(R.id.bag_icon_fragment)
            ?.actionView
            ?.findViewById<AppCompatTextView>(R.id.itemsInBagTV)
        // Display a "9+" badge if more than 9 items are in the bag.
        if (quantity > 0) {
            // Example: 7 shows "7" and 12 shows "9+"; 0 or a negative count hides the badge. If
            // the menu or the view is missing, every step does nothing.
            val itemsInBag = if (quantity > 9) "9+" else quantity.toString()
            itemsInCartView?.text = itemsInBag
            itemsInCartView?.isVisible = true
        } else {
            itemsInCartView?.isVisible = false
        }
    }

    fun updateWishlistBadge(quantity: Int) {
        val itemsInCartView = this.menu?.findItem(R.id.btn_wishlist_icon)
            ?.actionView
            ?.findViewById<AppCompatTextView>(R.id.itemsInWishListTV)

        // Display a "9+" badge if more than 9 items are in the wishlist.
        if (quantity > 0) {
            // Same rule as the bag badge: 3 shows "3", 10 shows "9+" and 0 hides it.
            val itemsInBag = if (quantity > 9) "9+" else quantity.toString()
            itemsInCartView?.text = itemsInBag
            itemsInCartView?.isVisible = true
        } else {
            itemsInCartView?.isVisible = false
        }
    }

    fun clearNavigationIcon() {
        findViewById<Toolbar?>(R.id.toolbar)?.navigationIcon = null
    }

    override fun onResume() {
        super.onResume()

        // Runs only when a closure/upgrade config is available. Closure takes precedence over
        // upgrade, and only when neither applies is a session that is not ready sent back through
        // startup, except on the startup activity itself.
        RemoteConfigRepository.getRepository().getClosureUpgradeConfig()?.let {
            // This return leaves onResume entirely, so on these two screens the screen reader
            // check below is skipped as well, and neither screen relaunches itself.
            if (this is AppClosureActivity || this is AppUpgradeActivity) {
                return
            }
            if (it.appClosure) {
                startActivity(Intent(this, AppClosureActivity::class.java))
            } else {
                val appVersionCode = 72081
                // An upgrade is forced when the hard-coded appVersionCode is at or below the
                // threshold or appears in the list. For example, a threshold of 72081 or higher,
                // or a list containing 72081, opens the upgrade screen.
                val hasVersionUpgrade = appVersionCode <= it.forcedUpgradeVersionAndOlder ||
                        it.forcedUpgradeVersions.contains(appVersionCode)

                if (hasVersionUpgrade) {
                    startActivity(Intent(this, AppUpgradeActivity::class.java))
                } else if (!(this is NbStartupActivity || StartupManager.isSessionReady())) {
                    // Passing false lets the has_checked_config guard in restartThroughStartup
                    // stop this same intent from being restarted again.
                    restartThroughStartup(false)
                }
            }
        }

        // Report changes of the screen reader state to analytics
        val focusedChecker = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Counts as on only when accessibility is enabled and at least one spoken-feedback service
        // is enabled.
        val accessibilityEnabled =
            focusedChecker.isEnabled && focusedChecker.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            ).isNotEmpty()
        // When the cached value is null, one of the two branches always matches, so the state gets
        // recorded. Otherwise it is rewritten only when it differs: for example, cached false with
        // spoken feedback now on leads to setScreenReaderEnabled(true).
        if (AnalyticsProvider.isScreenReaderOn != true && accessibilityEnabled) {
            setScreenReaderEnabled(true)
        } else if (AnalyticsProvider.isScreenReaderOn != false && !accessibilityEnabled) {
            setScreenReaderEnabled(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Release Glide's in-memory caches
        val glide = Glide.get(this)
        glide.clearMemory()
    }

    fun getContentView(): View {
        // The !! makes this throw rather than return null when android.R.id.content is not found.
        return findViewById<View>(android.R.id.content)!!
    }

    /**
     * The default passes no toolbar, so it only hides the action bar title and installs no
     * navigation click handler. Overrides can pass a real toolbar.
     */
    open fun setupNavGraph() {
        setUpToolbar(null, EmptyStringAction.instance)
    }

    // Makes the given toolbar (if any) the action bar; its navigation button calls onNavigate
    // with the current route.
    fun setUpToolbar(toolbar: Toolbar?, onNavigate: (String) -> Unit) {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A click passes the current route, or "" when there is no destination. navController must
        // be set by the time of the click, or reading it throws.
        toolbar?.setNavigationOnClickListener { onNavigate(navController.currentDestination?.route ?: "") }
    }

    final override fun startActivity(intent: Intent?) {
        intent?.component?.className // get destination name
        super.startActivity(intent)
    }

    // Ignore a NullPointerException thrown while starting the postponed transition
    final override fun startPostponedEnterTransition() {
        try {
            super.startPostponedEnterTransition()
        } catch (npe: NullPointerException) {
            Logger2.logger.logException(npe)
        }
    }

    // Fetch the icon at the given URL in the background, then save it under the given file name
    fun loadIconFromUrl(url: String, fileName: String) {
        // An empty url does nothing, and a malformed one makes URL throw here on the calling
        // thread.
        if (url.isNotEmpty()) {
            val imageURL = URL(url)
            // The fetch starts at once in the background as a Deferred, and the main-thread save
            // coroutine receives that Deferred rather than a finished bitmap, so the caller is
            // never blocked.
            val bmp = GlobalScope.async { FetchImageCoroutine(imageURL)() }
            GlobalScope.launch(Dispatchers.Main) { SaveBitmapCoroutine(bmp, this@BaseActivity, fileName)() }
        }
    }

    fun setScreenReaderEnabled(isOn: Boolean) {
        // Records the state in four places: the shared AnalyticsProvider field, a boolean
        // preference, a Firebase user property and the default event parameters, each as true or
        // false.
        AnalyticsProvider.isScreenReaderOn = isOn
        PrefsHelper.putBoolean(
            context = this,
            fileName = "FB_ANALYTICS_SHARED_PREFERENCES_FILENAME",
            key = "CHECKED_SCREEN_READER_ON",
            value = isOn
        )
        val bundle = Bundle().apply {
            putString("voice_over", isOn.toString())
        }
        FirebaseAnalytics.getInstance(this).setUserProperty("screen_reader", isOn.toString())
        AnalyticsProvider.getInstance().analytics?.setDefaultEventParameters(bundle)
    }

    fun restartThroughStartup(force: Boolean) {
        // The has_checked_config extra on this activity's intent marks that it has already been
        // sent through startup once. Without force, a second call returns here, so one intent
        // cannot loop through startup.
        if (intent.getBooleanExtra(checkedConfig, false) && !force) {
            return
        }
        intent.putExtra(checkedConfig, true)
        val forwardToIntent = intent
        val startupIntent = Intent(this, NbStartupActivity::class.java)
        // The current intent, which now carries the flag, travels along as forwarding_intent, and
        // this activity finishes before the startup screen starts.
        startupIntent.putExtra("forwarding_intent", forwardToIntent)
        finish()
        startActivity(startupIntent)
    }

    fun setBackArrowNavigation() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_action_back)
        toolbar?.navigationContentDescription = getString(R.string.back_accessible)
        // The cast requires this activity to be a BaseActivityForFragment; called from any other
        // subclass, it throws ClassCastException.
        toolbar?.setNavigationOnClickListener(BackClickListener(this as BaseActivityForFragment, 1))
    }

    fun initNavHost(id: Int, addGraph: (NavHostFragment) -> Unit) {
        try {
            // A second or later call returns at once, so addGraph and setupNavGraph run only once
            // per activity.
            if (::currentNavHost.isInitialized) {
                return
            }
            // Order matters here: the graph must be added before navController is read, and
            // setupNavGraph runs last because the toolbar handlers it installs read navController.
            nbNavigator = AppNavigator(this, remoteConfigService)
            // A missing fragment, or a fragment of another type, fails this cast and ends up in
            // the catch block.
            currentNavHost = supportFragmentManager.findFragmentById(id) as NavHostFragment
            addGraph(currentNavHost)
            navController = currentNavHost.navController
            setupNavGraph()
        } catch (e: Exception) {
            // On failure the graph's destinations are logged as id to route, for example {1=home,
            // 2=null}, but only if the host was found. The whole task is then restarted at the
            // startup screen.
            val printedDestinations: MutableMap<String, String?> = HashMap()
            if (::currentNavHost.isInitialized) {
                val nodes = currentNavHost.navController.graph.nodes
                for (i in 0 until nodes.size()) {
                    val key: Int = nodes.keyAt(i)
                    val destination = nodes.valueAt(i)
                    printedDestinations[key.toString()] = destination.route
                }
            }
            AnalyticsErrorLogger.logNonFatal(printedDestinations.toString(), "Error", Throwable(e))
            finishAffinity()
            startActivity(Intent(this, NbStartupActivity::class.java))
        }
    }

    /**
     * Intent extra key that restartThroughStartup both reads and writes.
     */
    val checkedConfig = "has_checked_config"
    val savedIconLightFileName = "savedIconLight.png"
    val savedIconDarkFileName = "savedIconDark.png"
    val accountIconLightFileName = "accountIconLight.png"
    val accountIconDarkFileName = "accountIconDark.png"

    private val excludedActivityNames = listOf(
        AppClosureActivity::class.java.name,
        AppUpgradeActivity::class.java.name,
        null
    )

}
