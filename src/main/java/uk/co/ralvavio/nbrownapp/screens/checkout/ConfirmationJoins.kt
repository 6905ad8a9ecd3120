package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutSummaryViewModel

/*
 * The names DeliveryResponseLambda gives to the order confirmation's view model members, which the fragment fills under
 * others.
 */

val CheckoutSummaryViewModel.placeOrderPayment get() = paymentDetails
val CheckoutSummaryViewModel.bagItems get() = items
val CheckoutSummaryViewModel.price get() = totalPrice
val CheckoutSummaryViewModel.addressTitle: String get() = deliveryHeading
val CheckoutSummaryViewModel.addressContent: String get() = deliveryAddress
val CheckoutSummaryViewModel.selectedDeliveryMethod: String get() = deliveryMethodText

/** The customer's e-mail address, which the confirmation e-mail went to (read before the page clears the bag). */
val CheckoutSummaryViewModel.email get() = bagRepository.cartDetails?.contactDetails?.emailAddress.orEmpty()

/** No delivery label stands in the build: the delivery row shows the selected method. */
val CheckoutSummaryViewModel.deliveryMethodLabel: String? get() = null
