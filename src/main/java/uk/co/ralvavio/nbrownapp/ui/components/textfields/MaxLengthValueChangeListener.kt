/*
 * Turns edited text into an optional Int: empty text reports null, text matched by DigitsRegex
 * within maxLength reports its parsed value, anything else fires no callback.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

class MaxLengthValueChangeListener(
    private val maxLength: Int,
    private val onValueChange: (value: Int?) -> Unit,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        if ((newText.isEmpty() || DigitsRegex.matches(newText)) && newText.length <= maxLength) {
            if (newText.isEmpty()) {
                onValueChange(null)
            } else {
                // Text beyond Int range fails toIntOrNull and is dropped without a callback.
                newText.toIntOrNull()?.let { onValueChange(it) }
            }
        }
    }
}
