/*
 * Private composable that renders the declined content with a fixed example brand name and a no-op
 * action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditDeclinedContent

@Composable
private fun SampleDeclinedContent() {
    CreditDeclinedContent(
        "Example Credit",
        EmptyUnitAction,
    )
}
