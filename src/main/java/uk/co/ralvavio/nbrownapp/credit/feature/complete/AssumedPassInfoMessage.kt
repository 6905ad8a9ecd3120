/*
 * Shows the fixed information text for an assumed-pass credit result, read from a string resource
 * in the current locale.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.R

@Composable
internal fun AssumedPassInfoMessage() {
    Text(
        text = stringResource(id = R.string.credit_application_credit_assumed_pass_info_message),
    )
}
