package checkout.confirmation

import app.checkout.adapter.ContinueShoppingViewHolder
import app.databinding.ItemCheckoutPaymentDetailsBinding
import app.databinding.OrderDateDetailsBinding
import app.databinding.ItemCheckoutOrderPaymentGooglePayBinding

/* The names CheckoutConfirmationAdapter gives to its rows' views and listener, which stand in the build under others. */

/** The order date row's total. */
val OrderDateDetailsBinding.orderDateTitle get() = orderTotalSubtext

/** The card payment row's masked card number. */
val ItemCheckoutPaymentDetailsBinding.tvOrderCardDetails get() = cardDetailsText

/** The Google Pay payment row's text. */
val ItemCheckoutOrderPaymentGooglePayBinding.paymentSummaryText get() = tvOrderGpay

val ContinueShoppingViewHolder.onContinueClickListener get() = onContinueShoppingClickListener
