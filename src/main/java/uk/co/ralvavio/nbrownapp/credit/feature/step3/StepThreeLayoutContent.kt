/*
 * Lays out one DocumentErrorCard in a horizontally centred Column. It passes the card the
 * ColumnScope receiver, true and an empty lambda.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.internal.DocumentErrorCard

@Composable
private fun StepThreeLayoutContent() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DocumentErrorCard(this, true, {})
    }
}
