package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.t

/**
 * The RowScope parameter lets this run only inside a Row's content.
 */
@Composable
fun FailedRetryContent(
    scope: RowScope,
    canRetry: Boolean,
    onRetryClick: () -> Unit
) {
    scope.t(
        canRetry,
        onRetryClick
    )
}
