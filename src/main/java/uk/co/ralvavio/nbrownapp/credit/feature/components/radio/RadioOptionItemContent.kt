/*
 * Wraps a single radio option item call in a class whose composable invoke renders it with its
 * selected state, tap callback and error flag.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components.radio

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.RadioOptionItem

private class RadioOptionItemContent(private val option: RadioOption, private val isSelected: Boolean, private val onSelected: () -> Unit, private val error: Boolean) {
    @Composable
    operator fun invoke() {
        RadioOptionItem(option, isSelected, onSelected, error)
    }
}
