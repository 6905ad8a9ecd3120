/*
 * A shared no-op click callback, for slots that need a handler but have nothing to run.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

object EmptyClickAction : () -> Unit {
  public override fun invoke() {
    // Empty action
  }
}
