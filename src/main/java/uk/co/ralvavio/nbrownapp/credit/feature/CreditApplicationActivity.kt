/*
 * Hosts the credit application flow as Compose UI: onCreate applies the theme, makes the injected
 * analytics tracker available to composables through AnalyticsStateHolder.state, and builds a
 * navigation host over CreditDestinations.creditApplicationRoute that can show destinations as
 * modal bottom sheets. Screens start other activities through activityLauncher, and each result
 * goes to whatever resultCallback holds when it arrives, so a caller sets the callback before
 * launching. trackTermsAnalytics and trackInteraction send events through the same tracker, which
 * Hilt injects during super.onCreate.
 */
package uk.co.ralvavio.nbrownapp.credit.feature

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.Theme.AppTheme
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsStateHolder
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.ContentAction
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationTermsEvent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel

@AndroidEntryPoint(ComponentActivity::class)
class CreditApplicationActivity : Hilt_CreditApplicationActivity() {
    /**
     * Holds one handler at a time: assigning it replaces the previous one, and a result that
     * arrives while it is null is dropped.
     */
    var resultCallback: ((result: ActivityResult) -> Unit)? = null

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is STARTED, as the Activity Result API requires.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            resultCallback?.invoke(result)
        }

    /**
     * Compares the displayed title with the string resources to get a fixed English label, so the
     * label does not depend on the device language. For example, a title equal to
     * R.string.paperless gives "Paperless", while an unmatched title gives an empty label and the
     * event is still sent.
     */
    fun trackTermsAnalytics(termsTitle: String, interactionValue: ContentAction) {
        val label = when (termsTitle) {
            getString(R.string.an_explanation_of_a_credit_account) -> "Explanation of Credit Account"
            getString(R.string.credit_checks_and_your_information) -> "Credit Checks & Your Information"
            getString(R.string.how_we_make_credit_decisions) -> "Credit Decisions"
            getString(R.string.paperless) -> "Paperless"
            else -> ""
        }
        analyticsService.trackEvent(CreditApplicationTermsEvent(termsTitle = label, interactionValue = interactionValue))
    }

    fun trackInteraction(interactionValue: CreditApplicationLabel) {
        analyticsService.trackEvent(
            CreditApplicationCtaEvent(interactionValue = interactionValue),
        )
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                CompositionLocalProvider(AnalyticsStateHolder.state provides analyticsService) {
                    // skipHalfExpanded makes the sheet go straight between hidden and fully
                    // expanded.
                    val sheetState = rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        animationSpec = SwipeableDefaults.AnimationSpec,
                        skipHalfExpanded = true,
                    )
                    // Remembered so that recomposition keeps the same navigator, and with it the
                    // same sheet state, for the navController below.
                    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
                    // Giving the controller the bottom sheet navigator lets bottom-sheet
                    // destinations render inside the ModalBottomSheetLayout.
                    val navController = rememberNavController(bottomSheetNavigator)

                    ModalBottomSheetLayout(
                        bottomSheetNavigator = bottomSheetNavigator,
                        modifier = Modifier.fillMaxSize(),
                        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    ) {
                        DestinationsNavHost(
                            navGraph = CreditDestinations.creditApplicationRoute,
                            engine = rememberAnimatedNavHostEngine(),
                            navController = navController,
                            dependenciesContainerBuilder = {
                                // The step one view model is shared across the graph, scoped to its back stack entry
                                dependency(CreditDestinations.creditApplicationRoute) {
                                    // getBackStackEntry throws if the graph route is not on the
                                    // back stack. Keying on navBackStackEntry looks the entry up
                                    // again when the current entry changes.
                                    val parentEntry = remember(navBackStackEntry) {
                                        navController.getBackStackEntry(CreditDestinations.creditApplicationRoute.route)
                                    }
                                    // Using the graph entry as the ViewModelStoreOwner gives each
                                    // destination the same instance, which lives until that entry
                                    // is popped.
                                    hiltViewModel<CreditApplicationStepOneViewModel>(parentEntry)
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
