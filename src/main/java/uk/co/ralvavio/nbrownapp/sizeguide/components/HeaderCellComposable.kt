package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import sizeguideui.HeaderCell

internal class HeaderCellComposable(val scope: RowScope, val name: String, val index: Int) {
    /**
     * Shows the captured heading in the captured row.
     */
    @Composable
    operator fun invoke() = HeaderCell(scope, name, index)
}
