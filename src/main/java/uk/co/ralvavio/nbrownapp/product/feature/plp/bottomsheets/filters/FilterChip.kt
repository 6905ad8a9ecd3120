/*
 * Draws one tappable pill for a search filter: a raised, rounded surface whose background and text
 * colours depend on whether the filter is selected. It shows the filter name and, for colour
 * filters, a swatch before it. Taps go straight to the caller's onClick. The chip keeps no state
 * of its own, so its look only changes when the caller passes in an updated filter.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChip(
    filter: SearchProductsResponse.Filter,
    isColour: Boolean,
    onClick: () -> Unit
) {
    // Selected chips use color9 behind color2 text and unselected chips use color2 behind color1
    // text, so color2 is the background in one state and the text colour in the other.
    val background = Color((if (filter.isSelected) AppColors.color9 else AppColors.color2).toULong())
    val textColour = Color((if (filter.isSelected) AppColors.color2 else AppColors.color1).toULong())

    // The 80dp minimum width stops short names from producing tiny chips, while longer names widen
    // the chip and the height stays fixed at 56dp.
    Surface(
        onClick = onClick,
        modifier = Modifier.widthIn(min = 80.dp).height(56.dp),
        shape = RoundedCornerShape(32.dp),
        color = background,
        elevation = 2.dp
    ) {
        Box {
            // Aligning the row to the centre of the Box keeps the content in the middle when the
            // 80dp minimum makes the chip wider than what it holds.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Center)
            ) {
                if (isColour) {
                    ColoursContent(listOf(Color.Red, Color.Green))
                }

                Text(
                    text = filter.name,
                    fontSize = TextSizes.fontSize16,
                    color = textColour,
                )
            }
        }
    }
}
