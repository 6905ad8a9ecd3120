/*
 * A text-and-checked callback that ignores both arguments and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal class IgnoreStringBooleanChange : (String, Boolean) -> Unit {
    override fun invoke(
        text: String,
        checked: Boolean,
    ) = Unit
}
