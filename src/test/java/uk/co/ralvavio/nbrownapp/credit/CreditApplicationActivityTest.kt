package uk.co.ralvavio.nbrownapp.credit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness

/**
 * The credit application as the checkout opens it: with the native journey on, a signed-in customer without credit taps
 * Apply on the payment step; the sign-in's token carries the consumer-credit scope, and the application opens at step one
 * on the account the sign-in published.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class CreditApplicationActivityTest {
    @get:Rule
    val backend = StubBackendRule(8480)

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun signOut() = SignIn.out()

    @Test
    fun aSignedInCustomerWithoutCreditAppliesFromThePaymentStep() {
        StartHarness.remoteConfig("feature_native_cash_to_credit" to "true")
        val (checkout, payment) = CheckoutSteps.openPaymentStepSignedIn("sam@example.com", "password2")
        payment.binding.layoutCreditAccount.newAccount.applyButton.performClick()
        val started = StartHarness.waitForStarted(checkout, 20)
        assertEquals(CreditApplicationActivity::class.java.name, started?.component?.className)
        StartHarness.open(CreditApplicationActivity::class.java, started!!)
        compose.onNodeWithText("Application step 1 of 3").assertExists()
        // Step one shows the signed-in customer's own details.
        compose.onNodeWithText("30 / 09 / 1990").assertExists()
        assertEquals(emptyList<Throwable>(), StartHarness.crashes)
    }
}
