/*
 * Builds credit application step two, where the customer picks a credit limit. CreditStepTwoScreen
 * collects the view model state, builds handler objects from the view model, the navigator and the
 * Activity, and passes them to CreditLimitContent. That composable lays the screen out in a
 * BottomSheetScaffold whose sheet starts hidden. The same screen also sets the back action,
 * records a screen view and sends the exit sheet's Boolean result to a handler. CreditLimitSummary
 * draws a bordered panel with the limit and APR.
 */
package kotlinx.coroutines.flow.internal

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import com.ramcosta.composedestinations.result.ResultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.step2.BottomSheetResultHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.BottomSheetScaffoldContent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CancelClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.ContinueClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditLimitSelectionHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditLimitStep2Content
import uk.co.ralvavio.nbrownapp.credit.feature.step2.NavigateToDestinationHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.Step2Choice
import uk.co.ralvavio.nbrownapp.credit.feature.step2.StepTwoContent
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.StringResources

/**
 * Needs both the navigator and a ResultRecipient typed to Boolean, the result that the exit bottom
 * sheet returns to this screen.
 */
@Composable
fun CreditStepTwoScreen(
    navigator: Navigator,
    exitBottomSheetResultRecipient: ResultRecipient<*, Boolean>,
    viewModel: CreditApplicationStepTwoViewModel = hiltViewModel(),
) {
    // Each new uiState emission recomposes the screen and rebuilds the content with the latest
    // state.
    val uiState by viewModel.uiState.collectAsState()
    // Throws ClassCastException when the composition's context is not an Activity.
    val activity = LocalContext.current as Activity

    // The three click handlers are built anew on each composition. Only the back handler below is
    // remembered.
    CreditLimitContent(
        uiState = uiState,
        onCreditLimitOptionSelected = CreditLimitSelectionHandler(viewModel),
        onContinueClick = ContinueClickHandler(viewModel, navigator),
        onCancelClick = CancelClickHandler(activity, navigator),
    )
    // This is called on every composition of the screen with no state check.
    TrackScreenView(
        screenClass = "CreditApplicationStepTwoScreen",
        screenName = "Credit Application Step 2",
        triggeringKey = "credit-registration-ucli",
    )

    // Keyed on navigator so the handler is rebuilt only when the navigator changes.
    BackHandler(onBack = remember(navigator) { NavigateToDestinationHandler(navigator) })
    // The Boolean result delivered to this recipient is handed to a BottomSheetResultHandler built
    // with the current Activity.
    exitBottomSheetResultRecipient.onNavResult(BottomSheetResultHandler(activity))
}

/**
 * The opt-in is needed for the experimental Material bottom sheet APIs used here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditLimitContent(
    uiState: CreditApplicationStepTwoUiState,
    onCreditLimitOptionSelected: (Step2Choice) -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Starts collapsed; with a peek height of 0 the sheet stays hidden until it is expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
    )

    // The sheet content receives the sheet's ColumnScope as this. The top bar and body are content
    // lambdas returned by StepTwoContent and CreditLimitStep2Content, and the body's lambda is
    // invoked with the scaffold padding.
    BottomSheetScaffold(
        sheetContent = { BottomSheetScaffoldContent(this) },
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { StepTwoContent(uiState = uiState)() },
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetPeekHeight = 0.dp,
        content = {
            CreditLimitStep2Content(
                uiState = uiState,
                onCreditLimitOptionSelected = onCreditLimitOptionSelected,
                onContinueClick = onContinueClick,
                onCancelClick = onCancelClick
            )(it)
        }
    )
}

/**
 * Shows the limit and the APR as two centred pairs: a label in color1, then the value in 35 sp
 * bold.
 */
@Composable
fun CreditLimitSummary(creditLimit: String, apr: String) {
    // Padding before the border leaves a horizontal margin outside it; the vertical padding after
    // it falls inside the border.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = Color(AppColors.color4.toULong()),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The labels come from StringResources, while both values are shown exactly as passed in.
        Text(
            text = stringResource(StringResources.credit_limit),
            color = Color(AppColors.color1.toULong())
        )
        Text(
            text = creditLimit,
            fontSize = 35.sp,
            fontWeight = FontWeight.Bold
        )

        // The 16 dp spacer separates the credit limit pair from the APR pair.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(StringResources.apr),
            color = Color(AppColors.color1.toULong())
        )
        Text(
            text = apr,
            fontSize = 35.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

