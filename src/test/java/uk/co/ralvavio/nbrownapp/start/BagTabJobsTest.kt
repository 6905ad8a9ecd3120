package uk.co.ralvavio.nbrownapp.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BagObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/** The Bag tab's item sheet, from the launcher icon on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class BagTabJobsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    private lateinit var main: MainActivity
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    private fun start() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (generateSequence(e) { it.cause }.none { it is android.content.ActivityNotFoundException }) crashes += e }
        // The app's singletons, database and preferences outlive a test in this JVM: start as a new install would.
        BagUtils.getInstance().cartLiveData.value = null
        LocalBagRepository.deleteAll()
        RalvaVioDatabase.database.wishListDao().deleteAll()
        val connectivity = StartHarness.app().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true")
        main = StartHarness.open(MainActivity::class.java, StartHarness.launch(intent)!!, 1000)
    }

    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, main.window.decorView)

    private fun texts(): List<String> = roots().flatMap { said(it) }

    private fun said(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val texts = listOfNotNull((view as? TextView)?.text, view.contentDescription).map { it.toString() }.filter { it.isNotBlank() } +
            composed((view as? androidx.compose.ui.node.RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode)
        return if (view is ViewGroup) texts + (0 until view.childCount).flatMap { said(view.getChildAt(it)) } else texts
    }

    private fun composed(node: SemanticsNode?): List<String> = if (node == null) emptyList() else
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composed(it) }

    /** Lets the app work (main looper, compose frames, background calls) until [text] shows, for up to ten seconds. */
    private fun shows(text: String): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
            if (texts().any { it.contains(text) }) return true
            Thread.sleep(50)
        }
        println("Screen shows: ${texts()}")
        return false
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if ((view is TextView && view.text.toString() == text) || view.contentDescription?.toString() == text) return view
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

    private fun tab(id: Int) {
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user scrolls the item sheet's options to the one at [position]. */
    private fun scrollSheetTo(position: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.rv_edit_item_drawer_bottom_sheet)!!.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBagTabChangesAnItemsQuantityThenRemovesIt() {
        start()
        // A size 12 Floral Midi Dress through the bag repository, as the product page's button puts it.
        val added = java.util.concurrent.atomic.AtomicReference<String>()
        BagViewModel2.addToBag(BagUtils.getInstance(), BagObject("AW10112", 1, "AW1011201", 39f), object : ResultCallback {
            override fun onSuccess(data: Any?) = added.set("added")
            override fun onError(status: Int, message: String) = added.set("$status $message")
        }, main)
        CheckoutSteps.idleUntil { added.get() != null }
        assertEquals("added", added.get())
        val cartId = BagUtils.getInstance().cartLiveData.value!!.cartId!!
        tab(R.id.navigation_bag)
        assertTrue(shows("Total: £42.99"))
        // The row's edit button opens its options sheet; a second dress makes the order free to deliver (over £50).
        tap(main.getString(R.string.edit))
        scrollSheetTo(2)
        tap(main.getString(R.string.quantity))
        tap("2")
        assertTrue(shows("Total: £78.00"))
        assertEquals(mapOf("AW10112" to 2), backend.backend.bag(cartId))
        tap(main.getString(R.string.edit))
        scrollSheetTo(4)
        tap(main.getString(R.string.swipe_delete))
        CheckoutSteps.idleUntil { backend.backend.bag(cartId).isEmpty() && "Floral Midi Dress" !in texts() }
        assertEquals(emptyMap<String, Int>(), backend.backend.bag(cartId))
        assertFalse(texts().contains("Floral Midi Dress"))
    }
}
