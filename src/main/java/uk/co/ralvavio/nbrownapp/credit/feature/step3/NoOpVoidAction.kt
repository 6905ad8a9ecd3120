/*
 * A no-argument callback object whose invocation has no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpVoidAction : () -> Unit {
  override fun invoke() {
  }
}
