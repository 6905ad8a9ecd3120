/*
 * Stacks titled expandable rows in a column, each drawn by ShowAnimatedPlusMinusRow with its
 * paired content and separated by ColoredDivider. Every row gets the same onExpandClick callback,
 * and all rows share one ripple configuration.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.internal.ColoredDivider
import kotlinx.coroutines.flow.internal.ShowAnimatedPlusMinusRow

class ExpandableItemsSection(
    private val items: List<Pair<String, IndexedItemContent<*>>>,
    private val expandFirstItem: Boolean,
    private val onExpandClick: (eventName: String, isExpanded: Boolean) -> Unit,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val rippleTheme = CreditRippleTheme()
            // Ripple colour and alpha come from CreditRippleTheme and are provided to everything
            // inside, so every row's touch feedback uses them.
            CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(rippleTheme.defaultColor(), rippleTheme.rippleAlpha())) {
                // The second argument is true only for index 0 when expandFirstItem is set, and
                // false for every other row. An empty items list renders an empty column.
                items.forEachIndexed { index, item ->
                    ShowAnimatedPlusMinusRow(item.first, expandFirstItem && index == 0, onExpandClick) { item.second() }
                    // Dividers only go between items, not after the last one
                    if (index < items.lastIndex) {
                        ColoredDivider()
                    }
                }
            }
        }
    }
}
