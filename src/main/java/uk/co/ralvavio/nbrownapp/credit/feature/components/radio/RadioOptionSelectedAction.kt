/*
 * Binds one option to a selection callback, giving a no-argument handler that reports that option
 * when called.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components.radio

internal class RadioOptionSelectedAction(private val onOptionSelected: (RadioOption) -> Unit, private val option: RadioOption) : Function0<Unit> {
    override fun invoke() {
        onOptionSelected(option)
    }
}
