package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.internal.b_2

/**
 * Forwards its three properties unchanged on every call and ignores the composer and change flags.
 */
class ExpandableItemsWrapper(
    val expandFirstItem: Boolean,
    val onExpandClick: (eventName: String, isExpanded: Boolean) -> Unit,
    val content: (SharedStateHolder) -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        b_2.a(expandFirstItem, onExpandClick, content)
    }
}
