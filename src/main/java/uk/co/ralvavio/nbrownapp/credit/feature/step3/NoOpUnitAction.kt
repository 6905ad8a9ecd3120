/*
 * An action object that takes no arguments and does nothing when invoked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpUnitAction : () -> Unit {
  override fun invoke() {
  }
}
