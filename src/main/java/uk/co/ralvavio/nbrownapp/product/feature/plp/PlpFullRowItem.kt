/*
 * Lazy grid item content that shows the no-results view, run inside the supplied grid item scope
 * so it can use that scope.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class PlpFullRowItem {
    companion object {
        val instance = PlpFullRowItem()
    }
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
    with(scope) {
        PlpNoResultsContent()
        }
    }
}
