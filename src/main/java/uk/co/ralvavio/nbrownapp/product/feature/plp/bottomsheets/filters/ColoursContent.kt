package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun ColoursContent(colours: List<Color>) {
    // Forwards the colour list unchanged; an empty list is passed as is.
    d3_2.k(colours)
}
