/*
 * Shows the address search error title string as plain Text, with default styling.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.ui.components.StringIds

private object AddressSearchErrorTitle {
    @Composable
    operator fun invoke(){
        Text(stringResource(StringIds.address_search_error_title))
    }
}
