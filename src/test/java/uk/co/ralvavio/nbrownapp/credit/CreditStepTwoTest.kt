/*
 * Hosts the step-two credit-limit content in a Compose test, after registering ComponentActivity
 * with Robolectric's package manager. The view model reads the customer name, address and credit
 * response from its SavedStateHandle. The content collects its uiState and sends clicks through
 * CreditLimitSelectionHandler and ContinueClickHandler. Hand-written fakes capture analytics
 * events and navigation routes in lists. That lets the test check that Continue without a choice
 * shows an error and stays put, and that after a choice it navigates once with every argument
 * inside the route.
 */
package uk.co.ralvavio.nbrownapp.credit

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.internal.CreditLimitContent
import navargs.NavArgJsonConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditStepThreeDestination
import uk.co.ralvavio.nbrownapp.credit.feature.step2.ContinueClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditLimitSelectionHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.Step2Choice
import uk.co.ralvavio.nbrownapp.utils.Address

/** Step two on screen: Continue needs a credit-limit choice; with one, step three opens with the choice and the customer's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditStepTwoTest {
    private val compose = createComposeRule()
    /**
     * Registers ComponentActivity with the shadow package manager so the compose rule, which
     * launches that activity, can resolve it.
     */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)
    /**
     * A new instance per test method means events and routes start empty in each test.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val routes = mutableListOf<String>()
    /**
     * Only trackEvent records anything; the other overrides do nothing.
     */
    private val analytics = object : AnalyticsTracker {
        override fun flush() {}
        override fun getSessionId() = ""
        override fun sendEvent(flag: Boolean?, category: String?, action: String?, label: String?) {}
        override fun setScreenName(screenName: String?) {}
        override fun trackEvent(event: AnalyticsEvent) { events += event }
    }
    /**
     * Every navigate overload records a route string, taken either directly or from the Direction.
     * Every back-stack method does nothing and reports false.
     */
    private val navigator = object : DestinationsNavigator {
        override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) { routes += direction.route }
        override fun navigate(route: String, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) { routes += route }
        override fun navigate(direction: Direction, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) { routes += direction.route }
        override fun navigate(route: String, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) { routes += route }
        override fun navigateUp() = false
        override fun popBackStack() = false
        override fun popBackStack(route: Route, inclusive: Boolean, saveState: Boolean) = false
        override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean) = false
        override fun clearBackStack(route: Route) = false
        override fun clearBackStack(route: String) = false
    }

    @Test
    fun continueNeedsAChoiceThenOpensStepThreeWithIt() {
        // The "/" in the first address line checks that the serialised address stays inside a
        // single route segment.
        val address = Address(addressLine1 = "2/4 Market Street", town = "Manchester", postcode = "M1 1AA")
        // The limit "1000" is read back from the route later, which proves the response reached
        // step three.
        val response = CreditCheckResponse("AC100001", "1000", CreditCheckResult.PASS, "0.00", "1.9", "24.9", "24.9")
        // Uses the first declared Brand constant.
        val viewModel = CreditApplicationStepTwoViewModel(analytics, BuildConfigServiceImpl(Brand.values().first(), BuildConfigValues(false, "5.0.3", 1)),
            SavedStateHandle(mapOf("customerName" to "Alex", "customerAddress" to address, "creditCheckResponse" to response)))
        // Resolves string resources by id, so the assertions follow the resource text.
        val text = { id: Int -> ApplicationProvider.getApplicationContext<Application>().getString(id) }
        // collectAsState recomposes the content whenever the view model's uiState changes. The
        // error appearing and then clearing below depends on that.
        compose.setContent {
            CompositionLocalProvider(LocalAnalyticsTracker provides analytics) {
                val uiState = viewModel.uiState.collectAsState()
                CreditLimitContent(uiState.value, CreditLimitSelectionHandler(viewModel), ContinueClickHandler(viewModel, navigator), {})
            }
        }
        // Continue is pressed before any limit option has been chosen.
        compose.onNodeWithText(text(CreditStrings.continue_string)).performScrollTo().performClick()
        // onFirst is used because the error title text can match more than one node in the error
        // state.
        compose.onAllNodesWithText(text(CreditStrings.credit_step_2_error_title)).onFirst().assertExists()
        // Without a choice, the click must not navigate.
        assertTrue(routes.isEmpty())

        // In the error state each option's error icon takes the click.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(text(CreditStrings.credit_application_step_2_radio_button_1_title))))
            .onFirst().performScrollTo().performClick()
        // Choosing an option clears the view model's error flag, and after recomposition no node
        // shows the error title.
        assertFalse(viewModel.uiState.value.hasError)
        compose.onAllNodesWithText(text(CreditStrings.credit_step_2_error_title)).assertCountEquals(0)
        compose.onNodeWithText(text(CreditStrings.continue_string)).performScrollTo().performClick()

        // The address's "/" is encoded, so the route keeps its five segments.
        val segments = routes.single().split("/")
        // Segment 0 is step three's base route, and segment 1 is the customer name exactly as
        // given.
        assertEquals(listOf(CreditStepThreeDestination.baseRoute, "Alex"), segments.take(2))
        // The argument segments are URI-decoded and parsed back with NavArgJsonConverter. The
        // address must round-trip unchanged, "/" included.
        assertEquals(address, NavArgJsonConverter(Address::class.java).fromRouteString(Uri.decode(segments[2])))
        // Of the decoded response, only the credit limit is compared.
        assertEquals("1000", NavArgJsonConverter(CreditCheckResponse::class.java).fromRouteString(Uri.decode(segments[3])).creditLimit)
        // Choosing the first option yields "true" as the last route segment.
        assertEquals("true", segments[4])
        // mapNotNull drops events without an Interaction_Value. The remaining two come from the
        // option choice and then the successful Continue, in that order, so the failed first
        // Continue tracked no event carrying that param.
        assertEquals(listOf("UCLI - Keep it simple", "Continue UCLI"), events.mapNotNull { it.params.getString("Interaction_Value") })
    }
}
