package app.checkout.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.CardBrand2
import app.databinding.ItemCheckoutPaymentDetailsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment

/**
 *  ViewHolder class for ItemCheckoutPaymentDetailsBinding Card item.
 *
 *  @property binding The binding for the layout.
 */
class PaymentCardViewHolder(
    val binding: ItemCheckoutPaymentDetailsBinding,
    val paymentViewModel: PlaceOrderPayment?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the masked card number and the card type image according to card type.
     */
    fun bindCardIcon() {
        val paymentMethodTextView = binding.cardDetailsText
        val paymentMethodImageView = binding.cardTypeImage
        paymentMethodTextView.visibility = View.VISIBLE
        paymentMethodImageView.visibility = View.VISIBLE

        // A null model, request, bin or suffix becomes an empty string, so masking never receives
        // null input.
        val maskedPan = CheckoutUtils.maskCardNumber(
            paymentViewModel?.cardAuthRequest?.bin ?: "",
            paymentViewModel?.cardAuthRequest?.panSuffix ?: "",
            false,
            false
        )
        binding.cardDetailsText.text = maskedPan

        // First card brand whose type code matches the card type
        val cardBrand = paymentViewModel?.cardAuthRequest?.cardType?.let { cardType ->
            CardBrand2.values().firstOrNull { it.type == cardType }
        }
        // cardBrand is null when the card type is null or no brand matches, and the load then gets
        // a null model.
        Glide.with(itemView.context)
            .load(cardBrand?.iconRes)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.ic_error_image_not_found)
            .into(paymentMethodImageView)
        // No matching brand gives an empty description rather than null.
        paymentMethodImageView.contentDescription = cardBrand?.contentDescription.orEmpty()
    }
}
