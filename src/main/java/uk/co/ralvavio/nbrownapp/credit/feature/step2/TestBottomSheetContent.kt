/*
 * Placeholder sheet body that renders a fixed, untranslated test label.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object TestBottomSheetContent {
    @Composable
    operator fun invoke() {
        Text(text = "Test Bottomsheet")
    }
}
