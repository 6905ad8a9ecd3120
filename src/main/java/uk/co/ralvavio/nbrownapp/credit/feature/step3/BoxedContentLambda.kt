/*
 * Wraps caller-supplied composable content in a plain Column that stacks children from the top and
 * aligns them to the start edge.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.internal.DocumentErrorCard

@Composable
private fun BoxedContent(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content runs with ColumnScope as its receiver, so callers can use weight and align
        // modifiers.
        content()
    }
}
