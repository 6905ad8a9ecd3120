/*
 * Composable that shows a fixed error text and keeps no state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ErrorMessageLambda {
    @Composable
    operator fun invoke() {
        Text("There is a problem")
    }
}
