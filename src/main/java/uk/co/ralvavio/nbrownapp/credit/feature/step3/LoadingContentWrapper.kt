package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import java.io.Serializable

/**
 * Holds the ColumnScope receiver so Loading can later be invoked as a plain call.
 */
private class LoadingContentWrapper(
    private val thisLoading: ColumnScope,
    private val showExplanation: Boolean,
) : Serializable {
    @Composable
    operator fun invoke() {
        thisLoading.Loading(showExplanation = showExplanation)
    }
}
