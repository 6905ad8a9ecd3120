/*
 * Makes the see-all content clickable by placing SeeAllButton inside a Material Surface whose
 * click calls the supplied handler.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SeeAllButtonRow(onSeeAllClick: () -> Unit) {
    Surface(
        onClick = onSeeAllClick,
        modifier = Modifier.padding(horizontal = 8.dp),
        // Corner radius as a percentage of the shape size
        shape = RoundedCornerShape(4),
    ) {
        SeeAllButton()
    }
}
