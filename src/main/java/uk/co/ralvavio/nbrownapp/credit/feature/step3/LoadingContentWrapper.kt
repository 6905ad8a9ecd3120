package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import java.io.Serializable
import kotlinx.coroutines.flow.internal.DocumentExplanationCard

/**
 * Holds the ColumnScope receiver so the loading card can later be invoked as a plain call.
 */
private class LoadingContentWrapper(
    private val thisLoading: ColumnScope,
    private val showExplanation: Boolean,
) : Serializable {
    @Composable
    operator fun invoke() {
        DocumentExplanationCard(thisLoading, showExplanation)
    }
}
