package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.internal.b_2

/**
 * Each item pairs a title with its composable body. Only index 0 can start expanded, and only when
 * expandFirstItem is true.
 */
class ExpandableItemsSection(
    private val items: List<Pair<String, @Composable () -> Unit>>,
    private val expandFirstItem: Boolean,
    private val onExpandClick: (eventName: String, isExpanded: Boolean) -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every item in the section shares the CreditRippleTheme ripple.
            CompositionLocalProvider(LocalRippleTheme provides CreditRippleTheme()) {
                // An empty list leaves the column empty.
                items.forEachIndexed { index, item ->
                    b_2.Q(item.first, expandFirstItem && index == 0, onExpandClick, item.second)
                    // Dividers only go between items, not after the last one
                    if (index < items.lastIndex) {
                        b_2.N()
                    }
                }
            }
        }
    }
}
