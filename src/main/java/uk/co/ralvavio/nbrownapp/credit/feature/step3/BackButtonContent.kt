/*
 * Shows the filled back-arrow icon, with "Back" as its accessibility description.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun BackButtonContent() {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back"
    )
}
