/*
 * A shared no-op callback, passed wherever a handler is required but no action should run.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

object EmptyDismissAction : () -> Unit {
  public override fun invoke() {
    // Empty action
  }
}
