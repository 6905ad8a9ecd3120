/*
 * Lays out the body of the completed credit application. It shows a tick icon, a congratulations
 * heading, a line naming the brand whose account is now open, the limit and rate summary, and, for
 * an assumed pass only, an information card. Every value comes already formatted from the ui
 * state, so nothing here parses or formats numbers.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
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
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.internal.CreditLimitSummary
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationCard
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.ui.theming.R as ThemingR

@Composable
internal fun CreditApplicationCompleteContent(
    uiState: CreditApplicationCompleteUiState,
) {
    // Children are centred and spaced 12dp apart, and the vertical padding keeps the column clear
    // of the content above and below it.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
    ) {
        // An unspecified tint draws the drawable in its own colours, so the content colour does
        // not recolour the green tick.
        Icon(
            painter = painterResource(id = R.drawable.ic_check_green),
            contentDescription = "Success Green Tick",
            modifier = Modifier.padding(top = 16.dp),
            tint = Color.Unspecified,
        )

        Text(
            text = stringResource(id = R.string.congratulations),
            fontSize = 26.sp,
            fontWeight = FontWeight.Medium,
        )

        // The brand name fills the format argument of the shared theming string. For example,
        // Westbrook gives that brand's account-open sentence.
        Text(
            text = stringResource(
                id = ThemingR.string.account_is_now_open,
                uiState.creditBrandName,
            ),
            fontSize = TextSizes.fontSize16,
        )

        CreditLimitSummary(uiState.creditLimit, uiState.apr)

        // Only ASSUMED_PASS shows the card. Any other status shows nothing here, and its limit
        // also has no asterisk.
        if (uiState.creditStatus == CreditCheckResult.ASSUMED_PASS) {
            NotificationCard(
                type = NotificationType.INFO,
                modifier = Modifier.padding(horizontal = 16.dp),
                body = { AssumedPassInfoMessage() },
            )
        }
    }
}
