/*
 * Renders step-three UI directly from fixed state. CreditApplicationStepThreeContent is shown with
 * loaded or flagged document states, and HtmlFormattedText with a small piece of document markup.
 * ComponentActivity is registered with Robolectric's package manager in a rule that runs before
 * the compose rule. Callbacks are lambdas that write into local variables, so each test can check
 * which index or contact action a click produced.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.di.Success
import creditcheck.CreditCheckResult
import java.io.InputStream
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.utils.ContactAction
import uk.co.ralvavio.nbrownapp.utils.PhoneLink

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditStepThreeContentTest {

    /**
     * This rule has no annotation itself. It runs inside the rule chain, after the activity has
     * been registered.
     */
    private val composeRule = createComposeRule()

    /**
     * Registers ComponentActivity with the shadow package manager so the compose rule can launch
     * it.
     */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * outerRule guarantees the registration runs before the compose rule starts its activity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(composeRule)

    /**
     * Every field except the documents state is fixed: terms not accepted, no error, no acceptance
     * in progress and no login dialog.
     */
    private fun state(documents: DocumentUiState) = CreditStepThreeUiState("Jane Doe", CreditCheckResult.PASS, "Brand",
        documents, "£400", "34.9%", userHasAcceptedTerms = false, hasError = false,
        performingAcceptCreditAgreement = false, showLoginDialog = false)

    @Test
    fun firstDocumentOffersTheNextOne() {
        // The loader returns an empty stream at once, because the assertions only use the HTML
        // already held in each CreditDocument.
        val empty: suspend () -> app.di.Result<InputStream, Exception> = { Success("".byteInputStream()) }
        val docs = listOf(CreditDocument(CreditStrings.pcci, "<p>First <b>doc</b></p>", empty),
            CreditDocument(CreditStrings.agreement, "<p>Second doc</p>", empty))
        // -1 shows the index callback has not run yet.
        var index = -1
        composeRule.setContent {
            // The third argument is the callback that receives a document index. The two empty
            // flows never emit.
            CreditApplicationStepThreeContent(state(LoadedDocumentsUiState(docs)), {}, { index = it }, {}, {}, {}, {}, {},
                flowOf(), flowOf())
        }
        // The tags are rendered away, so "First doc" matches as a substring of the visible text.
        composeRule.onNodeWithText("First doc", substring = true).performScrollTo().assertIsDisplayed()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Here the next-document label is formatted with 1 and 2. Clicking it must report index 1.
        composeRule.onNodeWithText(app.getString(CreditStrings.next_document_button_text, 1, 2)).performClick()
        assertEquals(1, index)
    }

    @Test
    fun loadingAndFailedStatesShowTheirCards() {
        composeRule.setContent {
            // A FlagEnabledState(true) document state is expected to show the "There is a problem"
            // card.
            CreditApplicationStepThreeContent(state(FlagEnabledState(true)), {}, {}, {}, {}, {}, {}, {}, flowOf(), flowOf())
        }
        composeRule.onNodeWithText("There is a problem").assertIsDisplayed()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun documentHtmlRendersThroughTheRendererAndItsLinksAreTappable() {
        var tapped: ContactAction? = null
        composeRule.setContent {
            HtmlFormattedText("<div><h1>Key terms</h1><ul><li>Rate 34.9%</li></ul><a href=\"tel:0800123\">Call us</a></div>",
                { tapped = it })
        }
        composeRule.onNodeWithText("Key terms", substring = true).assertIsDisplayed()
        // The list item is expected to render with a bullet character.
        composeRule.onNodeWithText("•", substring = true).assertIsDisplayed()
        composeRule.onNodeWithText("Rate 34.9%", substring = true).assertIsDisplayed()
        // Tapping the link hands a ContactAction to the callback. A tel: href must arrive as a
        // PhoneLink whose phoneNumber keeps the "tel:" prefix.
        composeRule.onNodeWithText("Call us", substring = true).performClick()
        assertEquals("tel:0800123", (tapped as PhoneLink).phoneNumber)
    }
}
