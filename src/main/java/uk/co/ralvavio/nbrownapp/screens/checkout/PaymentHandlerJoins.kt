package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

/*
 * The name the payment step's card-expiry listener (ExpiryFieldFocusListener) gives to the fragment's own view model.
 */

val PaymentFragment.paymentViewModel: PaymentBaseViewModel get() = viewModel
