package uk.co.ralvavio.nbrownapp.product.feature.plp

class AccountClickFunction(
   val receiver: PlpViewModel
) : () -> Unit {
  /**
   * Invoking has no effect; the receiver is stored but not read.
   */
  override fun invoke() {
  }
}
