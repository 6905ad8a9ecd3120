/*
 * Invoking it draws one ColoredDivider; it holds no state or parameters.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.ColoredDivider

class DividerWrapper {
    @Composable
    operator fun invoke() {
        ColoredDivider()
    }
}
