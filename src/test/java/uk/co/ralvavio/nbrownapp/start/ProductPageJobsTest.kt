package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/** The product page's jobs beyond the bag, from the launcher icon on: its reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class ProductPageJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private lateinit var main: MainActivity
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /**
     * On a phone Retrofit hands enqueued calls' results to the main thread (its Android platform's main-looper executor);
     * on the JVM it picks no executor and the review loader's callbacks would set live data from OkHttp's thread.
     */
    private val retrofitPlatform = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private var jvmExecutor: Any? = null

    private fun callbacksOnTheMainThread(executor: Any?) {
        unsafe.putObject(unsafe.staticFieldBase(retrofitPlatform), unsafe.staticFieldOffset(retrofitPlatform), executor)
    }

    @After
    fun restoreRetrofit() = callbacksOnTheMainThread(jvmExecutor)

    private fun start() {
        jvmExecutor = unsafe.getObject(unsafe.staticFieldBase(retrofitPlatform), unsafe.staticFieldOffset(retrofitPlatform))
        callbacksOnTheMainThread(Class.forName("retrofit2.AndroidMainExecutor").getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is android.content.ActivityNotFoundException }) crashes += e }
        BagUtils.getInstance().cartLiveData.value = null
        val connectivity = StartHarness.app().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        main = StartHarness.open(MainActivity::class.java, StartHarness.launch(intent)!!, 1000)
    }

    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, main.window.decorView)

    private fun texts(): List<String> = roots().flatMap { StartHarness.visibleTexts(it) }

    private fun shows(text: String): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            if (texts().any { it.contains(text) }) return true
            Thread.sleep(50)
        }
        println("Screen shows: ${texts()}")
        return false
    }

    private fun find(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(text: String) {
        assertTrue("no \"$text\" on screen", shows(text))
        var view: View? = roots().firstNotNullOf { find(it, text) }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("\"$text\" takes no tap", view!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openProduct(category: String, name: String) {
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_shop
        tap("Women")
        tap(category)
        tap(name)
    }

    @Test
    fun theProductPagesReviewsOpenAndSeeAllListsEveryReview() {
        start()
        openProduct("Dresses", "Floral Midi Dress")
        // The reviews sheet: the ratings summary and the top reviews from the review platform (the stub back end).
        tap(main.getString(R.string.reviews))
        assertTrue(shows(main.getString(R.string.customer_reviews)))
        assertTrue(shows("True to size and the print is beautiful."))
        ShadowDialog.getLatestDialog().onBackPressed()
        // All reviews: its own page, loading the product's reviews again.
        tap("See all reviews")
        assertTrue(shows("Fabric is light, ideal for summer."))
        assertTrue(shows("True to size and the print is beautiful."))
    }

    @Test
    fun aGuestWhoWritesAReviewIsAskedToSignInFirst() {
        StartHarness.remoteConfig("reviewsWrite" to "true")
        start()
        openProduct("Dresses", "Floral Midi Dress")
        tap(main.getString(R.string.write_a_review))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
