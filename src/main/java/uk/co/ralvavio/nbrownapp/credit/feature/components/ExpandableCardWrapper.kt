/*
 * Passes an expandable card's title, expanded flag, click callback and body straight through to
 * ShowAnimatedPlusMinusRow, adding no layout or state of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.ShowAnimatedPlusMinusRow

@Composable
fun ExpandableCardWrapper(
    title: String,
    expanded: Boolean,
    onExpandClick: (String, Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    ShowAnimatedPlusMinusRow(title, expanded, onExpandClick, content)
}
