/*
 * Composable content showing one DocumentExplanationCard at the top of a Column, handing it the
 * ColumnScope receiver and a true flag.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.DocumentExplanationCard

private object ColumnContentLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top) {
            DocumentExplanationCard(this, true)
        }
    }
}
