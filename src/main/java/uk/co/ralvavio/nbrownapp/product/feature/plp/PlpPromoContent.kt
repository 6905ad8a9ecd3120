/*
 * Shows the promo banner from the UI state inside a Box with 4dp horizontal padding, passing the
 * terms and copy-code callbacks straight through.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.ViewUtils

@Composable
fun PlpPromoContent(
    uiState: PlpUiState,
    onPromoTermsApplyClick: (String) -> Unit,
    onPromoCopyCodeClick: (String) -> Unit
) {
    Box(modifier = Modifier.padding(horizontal = 4.dp)) {
        // uiState.promo defaults to null in PlpUiState and is handed over as is.
        ViewUtils.PromoBanner(
            uiState.promo,
            onPromoTermsApplyClick,
            onPromoCopyCodeClick
        )
    }
}
