@file:JvmName("b_2")

package kotlinx.coroutines.flow.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.components.ExpandableItemsSection
import uk.co.ralvavio.nbrownapp.credit.feature.components.SharedStateHolder

@Composable
fun CreditStepTwoScreen(
    navigator: Navigator,
    exitBottomSheetResultRecipient: ResultRecipient<*, Boolean>,
    viewModel: CreditApplicationStepTwoViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // Throws ClassCastException when the composition's context is not an Activity.
    val activity = LocalContext.current as Activity

    CreditLimitContent(
        uiState = uiState,
        onCreditLimitOptionSelected = CreditLimitSelectionHandler(viewModel),
        onContinueClick = ContinueClickHandler(viewModel, navigator),
        onCancelClick = CancelClickHandler(activity, navigator),
    )
    TrackScreenView(
        screenName = "CreditApplicationStepTwoScreen",
        pageName = "Credit Application Step 2",
        appSection = "credit-registration-ucli",
    )

    // Keyed on navigator so the handler is rebuilt only when the navigator changes.
    BackHandler(onBack = remember(navigator) { BackClickHandler(navigator) })
    exitBottomSheetResultRecipient.onNavResult(ExitBottomSheetResultHandler(activity))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditLimitContent(
    uiState: CreditApplicationStepTwoUiState,
    onCreditLimitOptionSelected: (Double) -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Starts collapsed; with a peek height of 0 and empty sheet content the sheet stays hidden.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
    )

    BottomSheetScaffold(
        sheetContent = {},
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { StepTwoContent(uiState = uiState) },
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetPeekHeight = 0.dp,
        content = {
            CreditLimitStep2Content(
                creditLimitOptions = uiState.creditLimitOptions,
                selectedOption = uiState.selectedOption,
                showOptions = uiState.isEligible,
                fullApr = uiState.fullApr,
                onCreditLimitOptionSelected = onCreditLimitOptionSelected,
                onContinueClick = onContinueClick,
                onCancelClick = onCancelClick
            )
        }
    )
}

@Composable
fun CreditLimitSummary(creditLimit: String, apr: String) {
    // Padding before the border leaves a horizontal margin outside it; the vertical padding after
    // it falls inside the border.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = AppColors.NavyBlue200,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.credit_limit),
            color = AppColors.NavyBlue900
        )
        Text(
            text = creditLimit,
            fontSize = TextSizes.EXTRA_35,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(StringResources.apr),
            color = AppColors.NavyBlue900
        )
        Text(
            text = apr,
            fontSize = TextSizes.EXTRA_35,
            fontWeight = FontWeight.Bold
        )
    }
}

