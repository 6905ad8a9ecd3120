package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.DocumentExplanationCard

/**
 * Stateless, so no instance is built per use. Its Column calls DocumentExplanationCard with false.
 */
object EmptyColumnLambda {
    @Composable
    operator fun invoke() {
        Column {
            DocumentExplanationCard(this, false)
        }
    }
}
