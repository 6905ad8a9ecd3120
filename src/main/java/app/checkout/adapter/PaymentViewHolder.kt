/*
 * Holds a Google Pay payment binding and an optional place-order payment view model for one list
 * row.
 */
package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCheckoutOrderPaymentGooglePayBinding
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment

class PaymentViewHolder(
    val binding: ItemCheckoutOrderPaymentGooglePayBinding,
    val paymentViewModel: PlaceOrderPayment?
) : RecyclerView.ViewHolder(binding.root)
