/*
 * Shows the document-loading error message and, when retrying is allowed, an underlined "Try
 * again" link below an 8dp gap.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

@Composable
fun DocumentLoadErrorContent(canRetry: Boolean, onRetryClick: () -> Unit) {
    // The two messages differ only by "later"; the case with no retry gets no link.
    Text(text = if (canRetry) { "Sorry, we cannot load your documents. Please try again." } else { "Sorry, we cannot load your documents. Please try again later." })
    if (canRetry) {
        Spacer(modifier = Modifier.height(8.dp))
        val retryText = buildAnnotatedString {
            append("Try again")
        }
        ClickableText(
            text = retryText,
            style = TextStyle(color = Color(AppColors.color9.toULong()), textDecoration = TextDecoration.Underline),
            onClick = remember(onRetryClick) { RetryClickAdapter(onRetryClick) }
        )
    }
}
