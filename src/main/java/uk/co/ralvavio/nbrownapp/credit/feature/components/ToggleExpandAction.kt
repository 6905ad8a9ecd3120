/*
 * Click action that flips a shared expanded flag, then reports the title with its new value.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.MutableState

class ToggleExpandAction(
    private val onExpandClick: (eventName: String, isExpanded: Boolean) -> Unit,
    private val title: String,
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
        // Reads the flag after the flip, so going from collapsed to expanded reports true.
        onExpandClick(title, isExpanded.value)
    }
}
