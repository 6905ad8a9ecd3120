package uk.co.ralvavio.nbrownapp.product.feature.plp

class AccountClickFunction(
   val receiver: PlpViewModel
) : () -> Unit {
  /**
   * Asks the view model to open the account screen.
   */
  override fun invoke() {
    receiver.onAccountClick()
  }
}
