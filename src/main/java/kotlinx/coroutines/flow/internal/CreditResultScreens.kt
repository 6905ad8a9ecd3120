/*
 * Builds the result screens shown after a credit application: an approved screen, a declined
 * screen and a loading row. Each screen composable reads its view model's uiState flow as Compose
 * state and passes it to a stateless content composable along with action objects built from the
 * analytics tracker and the hosting Activity. Each screen also installs a BackHandler and calls
 * TrackScreenView. The content composables take plain values and callbacks, so they can be
 * rendered without a view model.
 */
package kotlinx.coroutines.flow.internal

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import creditcheck.CreditCheckResult
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.credit.feature.complete.ContinueAndFinishAction
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteSurface
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteUiState
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditCompleteContent
import uk.co.ralvavio.nbrownapp.credit.feature.complete.FinishActivityAction
import uk.co.ralvavio.nbrownapp.credit.feature.complete.GoToAccountAction
import uk.co.ralvavio.nbrownapp.credit.feature.declined.BrandTitleScaffold
import uk.co.ralvavio.nbrownapp.credit.feature.declined.ContinueShoppingAction
import uk.co.ralvavio.nbrownapp.credit.feature.declined.ContinueShoppingClickAction
import uk.co.ralvavio.nbrownapp.credit.feature.declined.CreditApplicationDeclinedViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.declined.DeclinedScreenContent

/**
 * The top bar and the content both render from the same uiState.
 */
@Composable
fun CompleteScreen(uiState: CreditApplicationCompleteUiState, onContinueClick: () -> Unit, onGoToMyAccountClick: () -> Unit = {}) {
    // CreditCompleteContent is called with the state and both callbacks, and what it returns is
    // then invoked with the Scaffold's inner padding, so the body is laid out below the top bar.
    Scaffold(
        topBar = { CreditApplicationCompleteSurface(uiState) },
        content = { CreditCompleteContent(uiState, onContinueClick, onGoToMyAccountClick)(it) }
    )
}

/**
 * Collects the view model state and wires it into CompleteScreen. The Continue button, the My
 * Account button and the back press each get their own action object.
 */
@Composable
fun CreditApplicationCompleteScreen(model: CreditApplicationCompleteViewModel = hiltViewModel()) {
    // The cast throws ClassCastException if this is composed outside an Activity context.
    val context = LocalContext.current as Activity
    // The State object itself is passed to ContinueAndFinishAction below, not a snapshot of its
    // value, while uiState on the next line delegates to this same State.
    val state = model.uiState.collectAsState()
    // With the by delegate, each read of uiState reads state.value, so a new emission from the
    // view model recomposes this screen with the fresh status.
    val uiState by state
    val analytics = LocalAnalyticsTracker.current

    CompleteScreen(
        uiState = uiState,
        onContinueClick = ContinueAndFinishAction(analytics, context, state),
        onGoToMyAccountClick = GoToAccountAction(analytics)
    )
    // Back press is replaced by the same action as finishing, not the default pop.
    BackHandler {
        // A new FinishActivityAction is built for the current Activity on each back press and
        // invoked at once.
        FinishActivityAction(context)()
    }
    // Only PASS and ASSUMED_PASS record a screen view, with different page types; every other
    // status records nothing.
    when (uiState.creditStatus) {
        // Both tracked branches pass the same screenClass and screenName and differ only in
        // triggeringKey.
        CreditCheckResult.PASS -> TrackScreenView(
            screenClass = "CreditApplicationCompleteScreen",
            screenName = "Credit Application Complete",
            triggeringKey = "credit-registration-accepted",
        )
        CreditCheckResult.ASSUMED_PASS -> TrackScreenView(
            screenClass = "CreditApplicationCompleteScreen",
            screenName = "Credit Application Complete",
            triggeringKey = "credit-registration-referred",
        )
        else -> Unit
    }
}

/**
 * Centers a 24 dp spinner and the given text in one full-width row. The spinner's 16 dp horizontal
 * padding also sets the gap before the text, and its track uses the secondary colour at half
 * alpha.
 */
@Composable
fun LoadingContent(loadingText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            color = MaterialTheme.colors.primary,
            backgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.5f),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(24.dp)
                .height(24.dp)
        )
        Text(
            text = loadingText,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        )
    }
}

/**
 * Passes the brand name to both the top bar and the body, so the two always show the same brand.
 */
@Composable
fun CreditDeclinedContent(creditBrandName: String, onGoToCheckout: () -> Unit) {
    Scaffold(
        topBar = {
            BrandTitleScaffold(creditBrandName)
        },
        content = { DeclinedBodyContent(onGoToCheckout = onGoToCheckout, creditBrandName = creditBrandName) }
    )
}

/**
 * Collects the declined view model state for the brand name. The button and the back press each
 * get a separately built action from the analytics tracker and the Activity.
 */
@Composable
fun CreditApplicationDeclinedScreen(model: CreditApplicationDeclinedViewModel = hiltViewModel()) {
    // As on the approved screen, this cast throws ClassCastException outside an Activity context.
    val context = LocalContext.current as Activity
    val analytics = LocalAnalyticsTracker.current
    val uiState by model.uiState.collectAsState()

    CreditDeclinedContent(
        creditBrandName = uiState.creditBrandName,
        onGoToCheckout = ContinueShoppingAction(analytics, context)
    )
    // Back press runs the continue-shopping action, so it is handled like the checkout button.
    BackHandler {
        ContinueShoppingClickAction(analytics, context)()
    }
    // Unlike the approved screen, the screen view here is recorded with no status check.
    TrackScreenView(
        screenClass = "CreditApplicationDeclinedScreen",
        screenName = "Credit Application Declined",
        triggeringKey = "credit-registration-declined",
    )
}


/**
 * The declined body: title, the denial paragraphs and the button that takes the customer back.
 */
@Composable
fun DeclinedBodyContent(onGoToCheckout: () -> Unit, creditBrandName: String) {
    // The padding comes after verticalScroll, so the 16 dp inset scrolls with the content.
    // spacedBy puts 20 dp between the title, the denial text and the button.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(text = stringResource(R.string.application_denied_title), fontSize = 26.sp, fontWeight = FontWeight.Bold)
        DeclinedScreenContent()
        // The full-width button calls onGoToCheckout directly, which the declined screen supplies
        // as a ContinueShoppingAction.
        Button(onClick = onGoToCheckout, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.continue_shopping))
        }
    }
}
