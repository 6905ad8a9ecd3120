/*
 * True only when neither argument is true, since null counts as not true.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

object BothNotTrueFunction : (Boolean?, Boolean?) -> Boolean
{
	override fun invoke(t: Boolean?, u: Boolean?): Boolean = (t != true && u != true)
}
