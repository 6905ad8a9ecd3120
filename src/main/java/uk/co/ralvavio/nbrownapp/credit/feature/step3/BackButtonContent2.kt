/*
 * Wraps BackButtonContent in an IconButton that calls onBackClick when tapped.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun BackButtonContent2(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = { BackButtonContent() },
    )
}
