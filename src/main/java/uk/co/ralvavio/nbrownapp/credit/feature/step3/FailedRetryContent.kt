package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.DocumentErrorCard

/**
 * The ColumnScope parameter lets this run only inside a Column's content.
 */
@Composable
fun FailedRetryContent(
    scope: ColumnScope,
    canRetry: Boolean,
    onRetryClick: () -> Unit
) {
    DocumentErrorCard(
        scope,
        canRetry,
        onRetryClick
    )
}
