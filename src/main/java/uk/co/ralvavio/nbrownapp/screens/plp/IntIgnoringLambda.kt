/*
 * A no-op Int callback that discards every value it gets.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

object IntIgnoringLambda:Function1<Int, Unit>
{
    override fun invoke(value: Int) {
    }
}
