package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b3_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.d3_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import i9.ViewUtils
import kk.BottomSheetScaffoldFunction
import kotlinx.coroutines.flow.internal.b_2
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import wb.CreditLimitOptionsProvider

/**
 * Bottom-sheet body for credit application step two. `dirty` is not read here and is passed
 * unchanged to CreditLimitOptionsContent with the state and selection callback.
 */
class CreditLimitStep2Content(
    private val uiState: CreditApplicationStepTwoUiState,
    private val onCreditLimitOptionSelected: (Step2Choice) -> Unit,
    private val dirty: Int,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit
) : BottomSheetScaffoldFunction {
    @Composable
    override fun invoke(paddingValues: b3_2) {
        // Modifier order matters: fillMaxSize sizes the column to the sheet before verticalScroll,
        // and the background comes after the scroll modifier.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .background(color = AppColors.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // The error block and its 20dp gap appear only while uiState.hasError is true, so the
            // screen without an error keeps just the 32dp top gap.
            if (uiState.hasError) {
                b_2.O()
                Spacer(modifier = Modifier.height(20.dp))
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so accessibility services skip the icon and the
                    // congratulation text beside it carries the meaning.
                    Image(
                        painter = d3_2.F2(CreditDrawables.ic_check_green),
                        contentDescription = null
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = d3_2.c3(CreditStrings.congratulations),
                            fontSize = TextSizes.fontSize16,
                            fontWeight = FontWeight.t0
                        )
                        // uiState.creditLimitValue is passed as the argument for the
                        // your_credit_limit_will_be text.
                        Text(
                            text = d3_2.d3(
                                CreditStrings.your_credit_limit_will_be,
                                uiState.creditLimitValue
                            ),
                            fontSize = TextSizes.fontSize16
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = d3_2.c3(
                        CreditStrings.application_step_2_of_3
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.secondaryText,
                    fontSize = TextSizes.fontSize12
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = d3_2.c3(CreditStrings.what_would_you_like_to_do),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.t0
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = d3_2.c3(CreditStrings.credit_limit_increase_desc),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = TextSizes.fontSize16
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Placed outside the 16dp-padded column, so the options span the full width instead of
            // being inset like the text above.
            CreditLimitOptionsProvider(
                elevation = 1,
                content = CreditLimitOptionsContent(uiState, onCreditLimitOptionSelected, dirty)
            )
            // Pushes the action buttons to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // Buttons keep their own 16dp horizontal padding because this column has none.
            Column(
                modifier = Modifier.background(color = AppColors.screenBackground).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                d3_2.x(
                    text = d3_2.c3(CreditStrings.continue_string),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    onClickFunction = onContinueClick
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Uses the same secondary colour as the step label, so cancel reads as less
                // prominent than Continue.
                ViewUtils.TextLinkButton(
                    text = d3_2.c3(CreditStrings.cancel_application),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textColor = AppColors.secondaryText,
                    onClickFunction = onCancelClick
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
