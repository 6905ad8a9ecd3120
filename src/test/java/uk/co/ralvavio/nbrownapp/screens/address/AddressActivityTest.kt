package uk.co.ralvavio.nbrownapp.screens.address

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness

/**
 * Checkout's "change address" opens AddressActivity, whose nav host starts on the change screen and its list; its
 * "Add new address" opens the new-address form, whose typing reaches the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class],
    // The extra package gives this test a sandbox of its own: in a shared one the start's singletons keep
    // LiveData from earlier tests (a postValue whose runnable died with their looper never delivers again).
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "uk.co.ralvavio.nbrownapp.screens.address"],
)
class AddressActivityTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun addressActivityOpensTheChangeScreenThenTheNewAddressForm() {
        val start = StartHarness.launch(Intent(StartHarness.app(), NbStartupActivity::class.java).putExtra("bypass_onboarding", "true"))
        assertEquals(MainActivity::class.java.name, start?.component?.className)
        // Checkout is reached only once the start has the content and the config in hand.
        val end = System.currentTimeMillis() + 10000
        while ((CmsContentRepositoryProvider.getInstance().contentReady.value == null ||
                RemoteConfigRepository.getRepository().updateInProgress.value == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // As ChangeAddressClickHandler builds it.
        val intent = Intent(StartHarness.app(), AddressActivity::class.java).putExtra("EXTRA_REQUEST_CODE", 3001)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val activity = StartHarness.open(AddressActivity::class.java, intent)

        assertFalse("sent back to the start: " + shadowOf(activity).nextStartedActivity, activity.isFinishing)
        val host = activity.supportFragmentManager.findFragmentById(R.id.address_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as AddressChangeFragment
        assertTrue(screen.binding.reviewsList.isShown)
        assertEquals(activity.getString(R.string.address_change_address), activity.supportActionBar?.title)
        assertTrue(screen.binding.actionButton.isShown)

        // One test, not two: a second start in this sandbox would meet the first one's singletons.
        screen.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = host.childFragmentManager.primaryNavigationFragment as AddressNewOrEditFragment
        assertEquals(activity.getString(R.string.address_add_new), activity.supportActionBar?.title)
        // A new address starts with the full-address search shown and the confirmed box hidden.
        assertTrue(form.binding.fourthInput.headerView.inputEdit.isShown)
        assertFalse(form.binding.fourthInput.footerView.root.isShown)
        assertEquals(activity.getString(R.string.address_recipient), form.binding.secondInput.counterView.text.toString())
        assertTrue(form.binding.saveButton.isShown)

        form.binding.secondInput.inputEdit.setText("Jo Bloggs")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jo Bloggs", form.newOrEditViewModel.inputField.recipient.value)
    }
}
