package uk.co.ralvavio.nbrownapp.screens.checkout

class RefreshCheckoutHandler(private val viewModel: CheckoutDeliveryFragment) : () -> Unit {

  override fun invoke() {
    // Always refreshes with the flag set to true.
    viewModel.deliveryViewModel.refresh(true)
  }
}
