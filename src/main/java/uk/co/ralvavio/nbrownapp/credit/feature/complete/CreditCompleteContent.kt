/*
 * Draws the credit completion screen as a scrolling column, with the elevated summary from
 * CreditApplicationCompleteContent on top and a padded button area below it. The state and both
 * click callbacks are fixed when the object is built, so showing different values takes a new
 * instance. invoke only reads them.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.StringResources

class CreditCompleteContent(
    private val uiState: CreditApplicationCompleteUiState,
    private val onContinueClick: () -> Unit,
    private val onGoToMyAccountClick: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // verticalScroll comes before padding in the modifier chain, so the paddingValues inset
        // applies to the scrolling content rather than around the viewport.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Surface(elevation = 2.dp) { CreditApplicationCompleteContent(uiState = uiState) }
            // spacedBy(20.dp) puts a 20dp gap between the two buttons when both are shown; with
            // only one button no gap is added.
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) {
                    // Only the label depends on isCheckoutJourney: true shows continue_checkout
                    // and false shows start_shopping, but either way the click goes to
                    // onContinueClick.
                    Text(stringResource(
                        if (uiState.isCheckoutJourney) StringResources.continue_checkout
                        else StringResources.start_shopping
                    ))
                }
                // The account link is only offered outside the checkout journey
                if (!uiState.isCheckoutJourney) {
                    OutlinedButton(onClick = onGoToMyAccountClick, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(StringResources.go_to_my_account))
                    }
                }
            }
        }
    }
}
