package uk.co.ralvavio.nbrownapp.credit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.time.Year
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness

/**
 * The credit application as the checkout opens it: with the native journey on, a signed-in customer without credit taps
 * Apply on the payment step; the sign-in's token carries the consumer-credit scope, and the application opens at step one
 * on the account the sign-in published. Tapping on through step one (move-in date), step two (a credit-limit choice) and step
 * three (both documents, the terms accepted) ends on the complete screen with the stub's check result.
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
        compose.onNodeWithText(text(R.string.application_step_1_of_3)).assertExists()
        // Step one shows the signed-in customer's own details.
        compose.onNodeWithText("30 / 09 / 1990").assertExists()

        // Step one: when sam moved in (over two years ago, so no previous address), then Apply.
        tapButton(text(R.string.month))
        compose.onNodeWithText("January").scrolledTo().performClick()
        tapButton(text(R.string.year))
        val moveInYear = Year.now().minusYears(10).toString()
        compose.onNodeWithText(moveInYear).scrolledTo().performClick()
        tapButton(text(R.string.apply))
        showsWithin(text(R.string.application_step_2_of_3))

        // Step two: a credit-limit choice, then Continue.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(text(R.string.credit_application_step_2_radio_button_1_title)))).onFirst().scrolledTo().performClick()
        tapButton(text(R.string.continue_string))
        showsWithin(text(R.string.application_step_3_of_3))

        // Step three: read both documents, accept the terms, Continue.
        showsWithin("Next document (1 of 2)")
        tapButton("Next document (1 of 2)")
        compose.onNode(isToggleable()).scrolledTo().performClick()
        tapButton(text(R.string.continue_string))
        // Ten years at the address and a basket under the limit: the stub's check passes, so the complete screen shows the limit.
        showsWithin(text(R.string.continue_checkout))
        compose.onNodeWithText("£1000").assertExists()
        assertEquals(emptyList<Throwable>(), StartHarness.crashes)
    }

    private fun text(id: Int) = StartHarness.app().getString(id)

    /** A button whose label sits on a child node: the clickable node holding [label]. */
    private fun tapButton(label: String) {
        val matcher: SemanticsMatcher = hasClickAction() and (hasText(label) or hasAnyDescendant(hasText(label)))
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onFirst().scrolledTo().performClick()
        compose.waitForIdle()
    }

    /** Scrolled into view where it sits in a scrolling list (a step's page scrolls; a short one may not). */
    private fun SemanticsNodeInteraction.scrolledTo() =
        if (fetchSemanticsNode().let { n -> generateSequence(n.parent) { it.parent }.any { SemanticsActions.ScrollBy in it.config } }) performScrollTo() else this

    private fun showsWithin(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
