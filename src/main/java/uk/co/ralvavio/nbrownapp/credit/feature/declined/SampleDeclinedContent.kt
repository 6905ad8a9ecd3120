package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Renders with a fixed string and a no-op action instead of live data.
 */
@Composable
private fun SampleDeclinedContent() {
    b_2.j(
        "Example Credit",
        EmptyUnitAction,
    )
}
