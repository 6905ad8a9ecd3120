/*
 * Function object that passes each selected item string, unchanged, to the wrapped callback.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

class DropdownItemSelectedListener(
    private val onItemSelected: (value: String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onItemSelected(value)
    }
}
