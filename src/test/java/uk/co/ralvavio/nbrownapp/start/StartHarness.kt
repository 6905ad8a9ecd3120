package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import sun.misc.Unsafe
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/**
 * Drives the app as a user's tap on the launcher icon would: the launcher activity, then whatever
 * it starts, letting the main looper and the app's background work run in between.
 */
object StartHarness {

    fun app(): MainApplication = ApplicationProvider.getApplicationContext()

    /** The main screen the last [start] opened. */
    lateinit var main: MainActivity

    /** What crashed on a background thread since the last [start] (or [recordCrashes]). */
    val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    /** The activities the harness opened: an earlier test's screens would still observe the app's singletons (its cart, its sign-in). */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Starts the app from the launcher icon as a returning user (onboarding done) on a device that is online, from a
     * clean state, and opens the main screen it starts; [from] is the intent the system opens the launcher with (a link's,
     * a notification's).
     */
    fun start(from: Intent = Intent(app(), NbStartupActivity::class.java)): MainActivity {
        recordCrashes()
        // A new process holds no screens from an earlier test.
        opened.forEach {
            dropStaleLayoutPass(it.get())
            it.close()
        }
        opened.clear()
        // A new process holds no cart from an earlier test's back end, nor its bag's fetch times.
        CartRepository.instance = null
        // Nor a wishlist repository built under an earlier test's remote config (it reads feature_wishlist_service once).
        WishListRepository.instance = null
        // Nor the flag of an attestation snackbar an earlier test's closed screen showed (while it is set, no snackbar shows).
        uk.co.ralvavio.nbrownapp.helpers.AppFlags.enabled = false
        // Nor a local bag, wishlist or recently viewed products: their databases outlive a test in this JVM.
        LocalBagRepository.deleteAll()
        RalvaVioDatabase.database.wishListDao().deleteAll()
        kotlinx.coroutines.runBlocking { uk.co.ralvavio.nbrownapp.database.Store.getInstance(app()).getViewedProductsDAO().deleteAllProducts() }
        online()
        val intent = from.putExtra("bypass_onboarding", "true")
        main = open(MainActivity::class.java, launch(intent)!!, 1000)
        return main
    }

    /**
     * A screen from an earlier test may have scheduled a layout pass, which holds a sync barrier in the main looper's queue
     * until it runs; Robolectric empties that queue between tests, barrier and all, and closing the screen then removes the
     * barrier by its token and fails ("synchronization barrier token has not been posted"). Its pass is dropped first.
     */
    private fun dropStaleLayoutPass(activity: Activity) {
        val root = View::class.java.getMethod("getViewRootImpl").invoke(activity.window?.peekDecorView() ?: return) ?: return
        val scheduled = root.javaClass.getDeclaredField("mTraversalScheduled").apply { isAccessible = true }
        val token = root.javaClass.getDeclaredField("mTraversalBarrier").apply { isAccessible = true }.getInt(root)
        if (scheduled.getBoolean(root) && !barrierQueued(token)) scheduled.setBoolean(root, false)
    }

    private fun barrierQueued(token: Int): Boolean {
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(Looper.getMainLooper().queue) as Message?
        while (message != null) {
            if (message.target == null && message.arg1 == token) return true
            message = next.get(message) as Message?
        }
        return false
    }

    /** A background thread's crash ends the app (Crashlytics' handler exits the process): record it in [crashes] instead. */
    fun recordCrashes() {
        crashes.clear()
        // This device has no browser: the sign-in page's launch fails on LoginActivity's worker (the test is the browser).
        // Nor can this JVM load the AppsFlyer SDK's core, a dex its background tasks (launch, push, token reports) load on ART.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is ActivityNotFoundException || appsFlyerCore(it) }) crashes += e }
    }

    private fun appsFlyerCore(e: Throwable) = (e is ExceptionInInitializerError || e is NoClassDefFoundError) &&
        (e.stackTrace.firstOrNull()?.className == "com.appsflyer.internal.AFc1fSDK" || e.message?.contains("com.appsflyer.internal.AFc1fSDK") == true)

    /** The device's network reaches the internet. */
    fun online() {
        val connectivity = app().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /**
     * On a phone Retrofit hands enqueued calls' results to the main thread (its Android platform's main-looper executor);
     * on the JVM it picks no executor and the app's callbacks would set live data from OkHttp's threads. The app's Retrofit
     * instances keep the executor they were built with and outlive a test, so it stays for the run (a test that starts the
     * app waits by letting the main looper run).
     */
    private fun callbacksOnTheMainThread() {
        val platform = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val main = Class.forName("retrofit2.AndroidMainExecutor")
        if (!main.isInstance(unsafe.getObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform)))) {
            unsafe.putObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform),
                main.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        }
    }

    /** Opens the launcher activity and waits (up to [seconds]) for the next activity it starts. */
    fun launch(intent: Intent = Intent(app(), NbStartupActivity::class.java), seconds: Int = 30): Intent? {
        callbacksOnTheMainThread()
        val launcher = Robolectric.buildActivity(NbStartupActivity::class.java, intent).setup().also { opened += it }
        return waitForStarted(launcher.get(), seconds)
    }

    fun waitForStarted(from: Activity, seconds: Int = 30): Intent? {
        val shadowApp = shadowOf(app())
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            shadowApp.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Opens the activity an intent names, as the system would, and lets it settle. */
    fun <T : Activity> open(type: Class<T>, intent: Intent, settleMillis: Long = 3000): T {
        val activity = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
        val end = System.currentTimeMillis() + settleMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    /** Sets Remote Config values over the shipped defaults, as a console change would. */
    fun remoteConfig(vararg values: Pair<String, String>) {
        val defaults: MutableMap<String, Any> = HashMap(DefaultsXmlParser.getDefaultsFromXml(app(), R.xml.remote_config_defaults))
        values.forEach { defaults[it.first] = it.second }
        await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults))
    }

    /** Lets the main looper run until [done], for up to [seconds] (counted in rounds: where Robolectric instruments a package the clock stands still). */
    fun idleUntil(seconds: Int = 15, done: () -> Boolean) {
        var rounds = seconds * 50
        while (!done() && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The main screen, and over it the sheet or dialog the app shows last. */
    fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, main.window.decorView)

    /** What the user reads on the main screen and over it, and what a screen reader says for an image (a banner's alt text). */
    fun texts(): List<String> = roots().flatMap { said(it) }

    private fun said(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val texts = listOfNotNull((view as? TextView)?.text, view.contentDescription).map { it.toString() }.filter { it.isNotBlank() } +
            composed((view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode)
        return if (view is ViewGroup) texts + (0 until view.childCount).flatMap { said(view.getChildAt(it)) } else texts
    }

    /** The texts a compose screen draws (its semantics tree). */
    private fun composed(node: SemanticsNode?): List<String> = if (node == null) emptyList() else
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composed(it) }

    /** Lets the app work (main looper and its background calls) until [text] shows, for up to twenty seconds. */
    fun shows(text: String): Boolean {
        idleUntil(20) {
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            texts().any { it.contains(text) }
        }
        return texts().any { it.contains(text) }.also { if (!it) println("Screen shows: ${texts()}") }
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if ((view is TextView && view.text.toString() == text) || view.contentDescription?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A user's tap on the shown text: the nearest view that listens for clicks takes it. */
    fun tap(text: String) {
        assertTrue("no \"$text\" on screen", shows(text))
        // shows() finds the text inside a longer one too ("10" in a price): wait for a view that reads just the text.
        idleUntil { roots().any { find(it, text) != null } }
        var view: View? = roots().firstNotNullOf { find(it, text) }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("\"$text\" takes no tap", view!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets compose draw its frames until [text] shows (or, with [shown] false, is gone), for up to twenty seconds. */
    fun drawn(text: String, shown: Boolean = true): Boolean {
        repeat(400) {
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            if (texts().any { it == text } == shown) return true
            roots().forEach { layOut(it) }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        println("Screen shows: ${texts()}")
        return false
    }

    /**
     * A device measures and places what compose changed when it draws the next frame; Robolectric draws none, so a
     * lazy list or grid filled after the first layout would never compose its items: do that part of a frame here.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        (view as? RootForTest)?.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun nodes(view: View): List<SemanticsNode> =
        (view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty() +
            if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()

    /** A user's tap on the composed [text]: the nearest node that takes clicks does. */
    fun tapDrawn(text: String) {
        assertTrue("no \"$text\" on screen", drawn(text))
        var node: SemanticsNode? = roots().flatMap { nodes(it) }.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        assertTrue("\"$text\" takes no tap", node!!.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    /** The dress's page, opened from the shop's list, once it has loaded its product and variant (a tap before that does nothing). */
    fun openTheDressPage(): ProductDetailsFragment {
        start()
        return openProductPage("Dresses", "Floral Midi Dress")
    }

    /** A product's page, opened from the shop's Women list [category], once it has loaded its product and variant. */
    fun openProductPage(category: String, product: String): ProductDetailsFragment {
        tab(R.id.navigation_shop)
        tap("Women")
        tap(category)
        tap(product)
        return productPage()
    }

    /** The product page the main screen shows, once it has loaded its product and variant (and recorded the product as viewed). */
    fun productPage(): ProductDetailsFragment {
        val page = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ProductDetailsFragment>().single()
        idleUntil { page.viewModel.productDetails.value != null && page.viewModel.selectedVariant.value != null }
        return page
    }

    /** A user's tap on the main screen's tab [id]. */
    fun tab(id: Int) {
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(task: Task<*>) {
        val end = System.currentTimeMillis() + 5000
        while (!task.isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
