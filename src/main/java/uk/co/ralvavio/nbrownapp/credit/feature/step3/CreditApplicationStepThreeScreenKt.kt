/*
 * Renders the third and last step of a credit application, where the user reviews personalised
 * agreement documents, sees a credit limit summary and accepts terms.
 * CreditApplicationStepThreeScreen builds callback objects from the Hilt view model, the navigator
 * and the hosting activity, then passes them with the collected UI state to
 * CreditApplicationStepThreeContent, which owns the scaffold and snackbars. Two event flows from
 * the model feed snackbars on one shared scaffold host. A lifecycle observer notifies the model on
 * each resume, and the exit confirmation sheet's result is tracked. The other composables are
 * reusable pieces: header, top bar, document title, limit summary, document surface and a login
 * dialog.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import basket.CreditCompat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import com.ramcosta.composedestinations.result.ResultRecipient
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.TrackScreenView
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.credit.feature.shared.observeAndDisplaySnackbars
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@Composable
fun CreditApplicationStepThreeScreen(
    navigator: Navigator,
    model: CreditApplicationStepThreeViewModel = hiltViewModel(),
    exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationSheetDestination, Boolean>,
) {
    // collectAsState returns a State holder; reading .value below subscribes this composable, so
    // it recomposes on each new state.
    val uiState = model.uiState.collectAsState()
    // The unchecked cast throws if this screen is hosted by any other activity; it is needed for
    // the downloads and the tracking below.
    val activity = LocalContext.current as CreditApplicationActivity

    // Every callback object here is built anew on each recomposition, except the two back
    // callbacks, which are remembered.
    CreditApplicationStepThreeContent(
        uiState = uiState.value,
        setUserHasAcceptedTerms = AcceptedTermsSetter(model),
        setCurrentDocumentIndex = SetCurrentDocumentIndexFunction(model),
        onDownloadDocumentClick = DocumentClickHandler(activity, model),
        onRetryDocumentLoadingClick = LoadDocumentsFunction(model),
        onBackClick = remember(
            uiState,
            navigator,
        ) {
            // The State holder, not its value, is passed and used as a key; the holder stays the
            // same object across recompositions, so this callback is rebuilt only when the
            // navigator changes, not on every state emission.
            BackClickNavigateLambda(navigator, uiState)
        },
        onContinueClick = ToggleTermsAction(model, navigator),
        onCancelClick = CancelAction(activity, navigator),
        messages = model.documentEvents,
        fileDownloadedMessages = model.navigationEvents,
    )
    TrackScreenView(
        screenClass = "CreditApplicationStepThreeScreen",
        screenName = "Credit Application Step 3",
    )

    // A cancelled sheet or a false result is tracked as closing the exit question.
    exitBottomSheetResultRecipient.onNavResult(CloseResultHandler(activity))

    // System back goes up like the toolbar arrow, and is ignored while the agreement is accepted.
    BackHandler(
        onBack = remember(navigator, uiState) {
            // Uses the same keys as onBackClick, so the handler is replaced only when the
            // navigator changes.
            BackNavigationCallback(navigator, uiState)
        },
    )
    ObserveLifecycleEffect(model)
}

@Composable
fun CreditApplicationStepThreeContent(
    uiState: CreditStepThreeUiState,
    setUserHasAcceptedTerms: (Boolean) -> Unit,
    setCurrentDocumentIndex: (Int) -> Unit,
    onDownloadDocumentClick: (CreditDocument) -> Unit,
    onRetryDocumentLoadingClick: () -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
    messages: Flow<NonInstantiable>,
    fileDownloadedMessages: Flow<DownloadedFile>,
) {
    // rememberScaffoldState keeps the scaffold and its snackbar host across recompositions; both
    // snackbar sources below post to this one host, which shows one snackbar at a time.
    val scaffoldState = rememberScaffoldState()
    val snackbarHostState = scaffoldState.snackbarHostState

    // Resources are taken here because the coroutine below runs outside composition and cannot
    // call stringResource itself.
    val resources = LocalContext.current.resources
    // The safe cast yields null instead of throwing when the context is not an Activity, unlike
    // the hard cast in the screen.
    val activity = LocalContext.current as? Activity
    val creditCompat =
        LocalContext.current.applicationContext as? CreditCompat
    val lifecycleOwner = LocalLifecycleOwner.current
    // Shows each message as a snackbar while the screen is at least started.
    LaunchedEffect(key1 = Unit) {
        messages.collectWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED) { message ->
            showStateSnackbarCoroutine(message, ShowSnackbarReference(snackbarHostState), resources)
        }
    }

    // Downloaded-file events go through the shared helper with the same scaffold state, so they
    // appear on the same host as the messages above.
    fileDownloadedMessages.observeAndDisplaySnackbars(scaffoldState = scaffoldState)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { CreditTopBarContent(uiState = uiState, onBackClick = onBackClick) },
        snackbarHost = { ScaffoldPaddingContent(it) },
    ) {
        // Step3ContentLambda returns a function, which is invoked at once with the scaffold's
        // inner padding values.
        Step3ContentLambda(
            uiState,
            setUserHasAcceptedTerms,
            setCurrentDocumentIndex,
            onContinueClick,
            onCancelClick,
            onDownloadDocumentClick,
            onRetryDocumentLoadingClick,
            activity,
            creditCompat,
        )(it)
    }
}

/**
 * Emits its texts and spacers with no container of its own, so they stack in whatever layout the
 * caller places them in, with 12, 12 and 20 dp gaps after each text.
 */
@Composable
fun AgreementHeader() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(CreditStrings.application_step_3_of_3),
        color = Color(AppColors.color6.toULong()),
        fontSize = TextSizes.fontSize12,
    )
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(CreditStrings.your_agreement),
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
    )
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(CreditStrings.personalised_docs_desc),
        fontSize = TextSizes.fontSize16,
    )
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun DocumentsTopBar(creditBrandName: String, onBackClick: () -> Unit) {
    // The surface colour replaces the TopAppBar's default background, and the brand name passed in
    // becomes the title.
    TopAppBar(
        title = { Text(text = creditBrandName) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
    )
}

/**
 * Emits the title, a download text button and a 1 dp divider in sequence into the caller's layout;
 * the 20 dp top padding separates the title from whatever sits above it.
 */
@Composable
fun DocumentTitleRow(title: String, onDownloadDocumentClick: () -> Unit) {
    Text(
        modifier = Modifier.padding(top = 20.dp),
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 28.sp,
        text = title,
    )
    TextButton(onClick = onDownloadDocumentClick) {
        Text(text = stringResource(CreditStrings.download_document))
    }
    Divider(color = Color(AppColors.color4.toULong()), thickness = 1.dp)
}

/**
 * Shows a green check beside a congratulations block whose limit sentence depends on the credit
 * check result.
 */
@Composable
fun CreditLimitSummary(
    status: CreditCheckResult,
    creditLimit: String,
    apr: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(id = CreditDrawables.ic_check_green), contentDescription = null)
        Column {
            Text(
                text = stringResource(CreditStrings.congratulations),
                fontSize = TextSizes.fontSize16,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = if (status == CreditCheckResult.ASSUMED_PASS) {
                    stringResource(CreditStrings.your_temp_credit_limit, creditLimit)
                } else {
                    stringResource(
                        CreditStrings.your_credit_limit_will_be,
                        creditLimit,
                    )
                },
                fontSize = TextSizes.fontSize16,
            )
            Text(
                text = stringResource(
                    CreditStrings.your_APR_will_be,
                    apr,
                ),
            )
        }
    }
}

/**
 * Wraps the step body in a raised surface with 8 dp elevation; StepThreeBodyContent builds a
 * composable function from the parameters, in its own argument order, and that function is invoked
 * with no arguments.
 */
@Composable
fun DocumentsContent(
    uiState: CreditStepThreeUiState,
    documentsUiState: LoadedDocumentsUiState,
    onAcceptTermsChange: (Boolean) -> Unit,
    onNextDocumentClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Surface(color = Color(AppColors.color2.toULong()), elevation = 8.dp) {
        StepThreeBodyContent(
            documentsUiState,
            onNextDocumentClick,
            onCancelClick,
            uiState,
            onAcceptTermsChange,
            onContinueClick,
        )()
    }
}

/**
 * Calls model.onScreenResumed on each ON_RESUME of the current lifecycle owner; because a
 * lifecycle registry replays events up to its current state to a newly added observer, the call
 * also happens at once if the owner is already resumed when this enters composition.
 */
@Composable
fun ObserveLifecycleEffect(model: CreditApplicationStepThreeViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val activity = LocalContext.current as? Activity

    // Keyed on the owner: if it changes, onDispose removes the old observer and a new one is
    // added; the observer keeps the model and activity captured when the effect started.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // activity is null when the context is not an Activity, and it is passed on as
                // such.
                model.onScreenResumed(activity)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops calls to the model after the screen leaves
        // composition, and keeps the lifecycle from holding on to the model.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * The dialog has only a confirm button; tapping outside or pressing back calls onDismissClick, and
 * the dialog stays shown until the caller stops composing it.
 */
@Composable
fun LoginDialog(onConfirmClick: () -> Unit, onDismissClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        title = {
            Text(
                text = stringResource(
                    CreditStrings.login_dialog_title,
                ),
            )
        },
        text = {
            Text(
                text = stringResource(
                    CreditStrings.login_dialog_content,
                ),
            )
        },
        confirmButton = {
            Button(onClick = onConfirmClick) {
                Text(
                    text = stringResource(
                        CreditStrings.login_dialog_confirm_btn,
                    ),
                )
            }
        },
    )
}
