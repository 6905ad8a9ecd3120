/*
 * Holds the expand settings and a content builder taking a SharedStateHolder, and hands them to
 * CreditExpandableSection when invoked. As public vals, they stay readable by callers.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditExpandableSection

/**
 * Forwards its three properties unchanged on every call.
 */
class ExpandableItemsWrapper(
    val expandFirstItem: Boolean,
    val onExpandClick: (eventName: String, isExpanded: Boolean) -> Unit,
    val content: (SharedStateHolder) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CreditExpandableSection(expandFirstItem, onExpandClick, content)
    }
}
