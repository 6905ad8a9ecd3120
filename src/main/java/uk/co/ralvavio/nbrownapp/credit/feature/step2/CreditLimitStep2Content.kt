/*
 * Renders the second step of a credit application as one vertically scrolling column. It shows an
 * optional error card, a confirmation row with the offered credit limit, heading and description
 * text, a card holding the limit options, and the continue and cancel actions. The state and all
 * three callbacks are fixed at construction, and invoke() only reads them. Option selection is
 * forwarded to CreditLimitOptionsContent. Continue and cancel clicks go straight to the caller's
 * lambdas.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.internal.EligibilityErrorCard
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import uk.co.ralvavio.nbrownapp.ui.components.TextLinkButton
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * Bottom-sheet body for credit application step two. The state and selection callback go on to
 * CreditLimitOptionsContent.
 */
class CreditLimitStep2Content(
    private val uiState: CreditApplicationStepTwoUiState,
    private val onCreditLimitOptionSelected: (Step2Choice) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer column both fills the screen and scrolls, so long content stays reachable on
        // small screens. Its background comes from AppColors.color2 through Color's ULong
        // constructor. That constructor takes Compose's packed colour value, so the constant must
        // already be in that packed form.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .background(color = Color(AppColors.color2.toULong())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // The error card and its 20 dp gap appear only when hasError is true. Otherwise the
            // confirmation row follows the 32 dp top spacer directly.
            if (uiState.hasError) {
                EligibilityErrorCard()
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Only this text block is inset by 16 dp at the sides. The options card below sits
            // outside this column and is not given that padding.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(CreditDrawables.ic_check_green),
                        contentDescription = null
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(CreditStrings.congratulations),
                            fontSize = TextSizes.fontSize16,
                            fontWeight = FontWeight.Bold
                        )
                        // creditLimitValue is passed as the format argument of
                        // your_credit_limit_will_be, so it appears wherever that string resource
                        // puts its placeholder.
                        Text(
                            text = stringResource(
                                CreditStrings.your_credit_limit_will_be,
                                uiState.creditLimitValue
                            ),
                            fontSize = TextSizes.fontSize16
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(
                        CreditStrings.application_step_2_of_3
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(AppColors.color6.toULong()),
                    fontSize = TextSizes.fontSize12
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(CreditStrings.what_would_you_like_to_do),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(CreditStrings.credit_limit_increase_desc),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = TextSizes.fontSize16
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            // A new CreditLimitOptionsContent is built and invoked at once on each recomposition.
            // It gets the same uiState and selection callback this screen was constructed with.
            Card(elevation = 1.dp) {
                CreditLimitOptionsContent(uiState, onCreditLimitOptionSelected)()
            }
            // Pushes the action buttons to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // The action block repeats the screen background colour and spans the full width. Each
            // button inside keeps a 16 dp inset on both sides.
            Column(
                modifier = Modifier.background(color = Color(AppColors.color2.toULong())).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // Nothing here checks whether an option was chosen before onContinueClick is
                // called.
                PrimaryButton(
                    text = stringResource(CreditStrings.continue_string),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    onClick = onContinueClick
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Cancel uses AppColors.color6, the same colour as the step label above, and calls
                // onCancelClick directly.
                TextLinkButton(
                    text = stringResource(CreditStrings.cancel_application),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textColor = Color(AppColors.color6.toULong()),
                    onClick = onCancelClick
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
