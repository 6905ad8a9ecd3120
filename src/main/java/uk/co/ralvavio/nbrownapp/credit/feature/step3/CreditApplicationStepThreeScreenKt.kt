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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import basket.CreditCompat
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.internal.b_2
import kotlinx.coroutines.flow.j_2
import navigation.Navigator
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.shared.observeAndDisplaySnackbars
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@Composable
fun CreditApplicationStepThreeScreen(
    navigator: Navigator,
    model: CreditApplicationStepThreeViewModel = hiltViewModel(),
    exitBottomSheetResultRecipient: ResultRecipient<ExitBottomSheetDestination, Boolean>,
) {
    val uiState = model.uiState.collectAsState()
    // The unchecked cast throws if this screen is hosted by any other activity; it is needed for
    // creditBrandName and cancel() below.
    val activity = LocalContext.current as CreditApplicationActivity

    CreditApplicationStepThreeContent(
        uiState = uiState.value,
        setUserHasAcceptedTerms = { model.stepThreeDocumentsHelper.acceptedTerms = it },
        setCurrentDocumentIndex = { model.stepThreeDocumentsHelper.currentDocumentIndex = it },
        onDownloadDocumentClick = { model.downloadAndSaveDocument(activity, it) },
        onRetryDocumentLoadingClick = { model.loadDocuments() },
        onBackClick = remember(
            uiState,
            navigator,
        ) {
            {
                navigator.goBackWith(uiState.value)
            }
        },
        onContinueClick = { model.toggleTermsAcceptance(navigator) },
        onCancelClick = {
            navigator.navigate(ExitBottomSheetDestination(creditBrandName = activity.creditBrandName))
        },
        messages = model.documentEvents,
        fileDownloadedMessages = model.navigationEvents,
    )
    b_2.J(
        className = "CreditApplicationStepThreeScreen",
        screenName = "Credit Application Step 3",
        formType = "credit-registration-agreement",
    )

    exitBottomSheetResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Value -> {
                // Only an explicit true result cancels the activity; false, or a sheet dismissed
                // with no value, leaves the application open.
                if (result.value) {
                    activity.cancel()
                }
            }

            else -> Unit
        }
    }

    // System back uses the same goBackWith(uiState.value) as the toolbar arrow, so both back paths
    // hand the current state to the previous screen.
    BackHandler(
        onBack = remember(navigator, uiState) {
            {
                navigator.goBackWith(uiState.value)
            }
        },
    )
    ObserveLifecycleEffect(model)
}

@Composable
fun CreditApplicationStepThreeContent(
    uiState: CreditStepThreeUiState,
    setUserHasAcceptedTerms: (Boolean) -> Unit,
    setCurrentDocumentIndex: (Int) -> Unit,
    onDownloadDocumentClick: (String) -> Unit,
    onRetryDocumentLoadingClick: () -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
    messages: j_2<String>,
    fileDownloadedMessages: j_2<String>,
) {
    val scaffoldState = rememberScaffoldState()
    val snackbarHostState = scaffoldState.snackbarHostState

    val resources = LocalResources.current
    // Safe casts: activity and creditCompat are null when the context is not of that type, and the
    // body receives them as nullable.
    val activity = LocalContext.current as? Activity
    val creditCompat =
        LocalContext.current.applicationContext as? CreditCompat
    val lifecycleOwner = LocalLifecycleOwner.current
    // Shows each message as a snackbar while the screen is at least started.
    LaunchedEffect(key1 = Unit) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarted on return,
        // so messages are not shown while the screen is in the background. Keyed on Unit, this
        // effect keeps the lifecycleOwner from its first composition.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels the pending showSnackbar when a newer message arrives, so only
            // the latest one stays on screen.
            messages.collectLatest { message ->
                resources.tryGetString(message)?.let {
                    snackbarHostState.showSnackbar(it)
                }
            }
        }
    }

    // Download results come from a separate flow from the document messages above, so both kinds
    // share the one snackbar host.
    fileDownloadedMessages.observeAndDisplaySnackbars(scaffoldState = scaffoldState)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { CreditTopBarContent(uiState = uiState, onBackClick = onBackClick) },
        snackbarHost = { SnackbarHost(hostState = it) },
    ) {
        StepThreeBodyContent(
            uiState,
            setUserHasAcceptedTerms,
            setCurrentDocumentIndex,
            onDownloadDocumentClick,
            onRetryDocumentLoadingClick,
            onContinueClick,
            onCancelClick,
            activity,
            creditCompat,
            it,
        )
    }
}

@Composable
fun AgreementHeader() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(CreditStrings.application_step_3_of_3),
        color = AppColors.color6,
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
    Divider(color = AppColors.color4, thickness = 1.dp)
}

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

@Composable
fun DocumentsContent(
    uiState: CreditStepThreeUiState,
    documentsUiState: CreditStepThreeUiState.LoadedDocuments,
    onAcceptTermsChange: (Boolean) -> Unit,
    onNextDocumentClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Surface(color = AppColors.color2, elevation = 8.dp) {
        DocumentsContentBody(
            uiState,
            documentsUiState,
            onAcceptTermsChange,
            onNextDocumentClick,
            onContinueClick,
            onCancelClick,
        )
    }
}

@Composable
fun ObserveLifecycleEffect(model: CreditApplicationStepThreeViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val activity = LocalContext.current as? Activity

    // addObserver brings the observer up to the current state at once, so onScreenResumed runs on
    // first composition if the owner is already resumed, then on every later resume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // activity may be null here when the context is not an Activity.
                model.onScreenResumed(activity)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the lifecycleOwner key changes, stops a stale
        // model from being called on later resumes.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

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
