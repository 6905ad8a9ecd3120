package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Passes every argument through unchanged and adds no layout of its own.
 */
@Composable
fun ExpandableCardWrapper(
    title: String,
    expanded: Boolean,
    onExpandClick: (String, Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    b_2.Q(
        title = title,
        expanded = expanded,
        onExpandClick = onExpandClick,
        content = content
    )
}
