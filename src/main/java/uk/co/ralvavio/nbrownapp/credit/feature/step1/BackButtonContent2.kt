package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Icon button whose click goes straight to onBackClicked; content is
 * BackButtonComposable.
 */
class BackButtonContent2(
    private val onBackClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBackClicked, content = { BackButtonComposable() })
    }
}
