/*
 * Draws the PLP header and the sticky sort and filter button in one Box; both button callbacks
 * here are empty lambdas.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.p3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.ViewUtils

@Composable
fun PlpHeaderContent() {
    Box(modifier = p3_2.p(Modifier)) {
        ViewUtils.PlpHeader()
        with(ViewUtils) {
            StickySortFilterButton({}, {})
        }
    }
}
