package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import sizeguideui.ValueCell

internal class ValueCellComposable(val scope: RowScope, val value: String) {
    /**
     * Shows the captured value in the captured row.
     */
    @Composable
    operator fun invoke() = ValueCell(scope, value)
}
