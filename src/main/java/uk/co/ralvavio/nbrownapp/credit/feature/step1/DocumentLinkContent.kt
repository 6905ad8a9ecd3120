/*
 * Shows a document's HTML inside a padded column that scrolls vertically. The column reads the
 * current activity and application context, builds a CreditCompatLauncherAction from them and
 * hands it to HtmlFormattedText with the HTML.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.credit.feature.step3.HtmlFormattedText

internal class DocumentLinkContent(
    private val document: DocumentItem,
) {
    @Composable
    operator fun invoke() {
        // verticalScroll is applied before padding, so the padding sits inside the scrolling area
        // and scrolls with the text.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            val context = LocalContext.current
            // This is a safe cast, so if the composition's context is not an Activity, activity is
            // null and no ClassCastException is thrown.
            val activity = context as? Activity
            // The application context is cast to CreditCompat the same way, and it is null when
            // the application is not of that type.
            val appContext = LocalContext.current.applicationContext as? CreditCompat
            HtmlFormattedText(
                document.html,
                CreditCompatLauncherAction(
                    activity = activity,
                    creditCompat = appContext,
                ),
            )
        }
    }
}
