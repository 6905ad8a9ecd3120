/*
 * Shared callback that does nothing, for slots needing a () -> Unit.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object NoOpCallback : () -> Unit {
	override fun invoke() {}
}
