/*
 * Wraps a Boolean callback in a function object that forwards each value.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.components

internal class BooleanChangeLambda(val onValueChanged: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        this.onValueChanged(isSelected)
    }
}
