package kotlinx.coroutines.flow.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import components.DocumentDisplay
import components.NotificationCard
import components.SecondaryButton
import navigation.Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationErrorEvent
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DocumentLinkContent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DocumentItem
import uk.co.ralvavio.nbrownapp.credit.feature.step1.NavigateBackAction
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditBrandTitleContent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.Step2ComposableSingletons
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
fun StepOneScreen(
    navigator: Navigator,
    viewModel: CreditApplicationStepOneViewModel,
    index: Int
) {
    // Reading through collectAsState recomposes this screen each time the view model emits a new
    // UI state.
    val uiState by viewModel.uiState.collectAsState()

    // index must lie within documents; a value outside that range throws IndexOutOfBoundsException
    // during composition.
    val document = uiState.documents[index]
    DocumentContent(document = document)

    // While this screen is composed, the system back gesture runs the navigator action instead of
    // the default back behaviour.
    BackHandler(
        onBack = remember(navigator) {
            NavigateBackAction(
                navigator = navigator
            )
        }
    )
}

@Composable
fun DocumentContent(document: DocumentItem) {
    // snippet is a string resource id, resolved here for the current configuration.
    DocumentDisplay(
        text = stringResource(id = document.snippet),
        content = { DocumentLinkContent(document) }
    )
}

@Composable
fun TrackScreenView(
    screenClass: String,
    screenName: String,
    key: Any? = null,
    triggeringKey: String? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val tracker = LocalAnalyticsTracker.current
    // Keyed on the current lifecycle owner and on key, so a change to either removes the old
    // observer and registers a new one before tracking resumes.
    DisposableEffect(LocalLifecycleOwner.current, key) {
        // The listener ignores which event arrived, so trackScreen runs on every lifecycle event
        // delivered, including the events replayed to bring a new observer up to the owner's
        // current state.
        val lifecycleObserver = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            tracker.trackScreen(
                screenName = screenName,
                screenClass = screenClass,
                triggeringKeys = triggeringKey
            )
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer when this leaves composition stops further screen tracking from
        // this call and releases the listener held by the owner's lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

@Composable
fun Step2Message(message: String) {
    TopAppBar(
        title = { CreditBrandTitleContent(message) },
        backgroundColor = MaterialTheme.colors.surface
    )
}

@Composable
fun Step2Title() {
    DocumentDisplay(
        text = "Title",
        content = Step2ComposableSingletons.titleContent
    )
}

@Composable
fun DateOfBirthSheet(phoneNumber: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = CreditStrings.date_of_birth_content),
            fontSize = TextSizes.fontSize16,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        PhoneNumberRow(phoneNumber)
    }
}

@Composable
fun ColoredDivider() {
    Divider(
        modifier = Modifier.padding(start = 16.dp),
        color = AppColors.color4
    )
}

@Composable
fun EligibilityErrorCard() {
    val tracker = LocalAnalyticsTracker.current
    
    NotificationCard(
        type = NotificationType.ERROR,
        modifier = Modifier.padding(horizontal = 16.dp),
        title = Step2ComposableSingletons.firstComposable,
        message = Step2ComposableSingletons.thirdComposable
    )
    
    // Track when eligibility error card appears
    tracker.trackEvent(
        CreditApplicationErrorEvent(
            errorField = "eligibilityChoice",
            errorMessage = stringResource(id = CreditStrings.credit_step_2_error_desc)
        )
    )
}

@Composable
fun ExitConfirmationSheet(
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = CreditStrings.exit_confirmation_content),
            fontSize = TextSizes.fontSize16,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        PrimaryButton(
            text = stringResource(id = CreditStrings.continue_application),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinue
        )

        Spacer(modifier = Modifier.height(20.dp))

        SecondaryButton(
            text = stringResource(id = CreditStrings.cancel_application),
            modifier = Modifier.fillMaxWidth(),
            textColor = AppColors.color6,
            onClick = onCancel
        )

        // A shorter bottom gap than the 20dp gaps between the other items.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
