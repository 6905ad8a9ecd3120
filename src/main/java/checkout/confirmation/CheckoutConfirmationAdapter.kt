/*
 * Builds the order confirmation screen as a RecyclerView list, with one row per entry whose
 * viewType picks the row kind. The order data comes in through the constructor. onCreateViewHolder
 * maps view types 0 to 10 to a layout binding and a holder, and passes each holder the constructor
 * values it needs. onBindViewHolder then checks the holder's class to set text, icons and click
 * handling. Only the two order item rows read the list entry itself; the other rows read values
 * stored in their holder, and the email, address and card detail views are passed to
 * maskSensitiveView once their text is set.
 */
package checkout.confirmation

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.AddressViewHolder
import app.checkout.adapter.ContinueShoppingViewHolder
import app.checkout.adapter.DeliveryMethodViewHolder
import app.checkout.adapter.OrderItemViewHolder
import app.checkout.adapter.OrderSummaryViewHolder
import app.checkout.adapter.PaymentCardViewHolder
import app.checkout.adapter.PaymentViewHolder
import app.checkout.adapter.PriceViewHolder
import app.checkout.adapter.SimpleBindingViewHolder
import app.databinding.ContinueShoppingBinding
import app.databinding.ItemCheckoutPaymentDetailsBinding
import app.databinding.ItemOrderSummaryEditBagBinding
import app.databinding.ItemOrderConfirmationBinding
import app.databinding.OrderDateDetailsBinding
import app.databinding.OrderDetailsBinding
import app.databinding.ItemCheckoutOrderPaymentGooglePayBinding
import app.databinding.OrderItemBinding
import app.databinding.ProductSummaryItemBinding
import app.databinding.ReturnMessageBinding
import logging.Logger2
import app.viewholders.OrderItemViewHolder as OrderItemDetailsViewHolder
import app.viewholders.ReturnsViewHolder
import listitem.CheckoutListItem as ComponentBuilderBase
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor values are read only in onCreateViewHolder, which passes them to the holders it
 * creates; they are vals, so showing different order data takes a new adapter.
 */
class CheckoutConfirmationAdapter(
    val confirmationDetails: List<ComponentBuilderBase>,
    val email: String,
    val price: BigDecimal?,
    val addressTitle: String,
    val addressContent: String,
    val selectedDeliveryMethod: String,
    val deliveryMethodLabel: String?,
    val paymentDetails: PlaceOrderPayment?,
    val onContinueShoppingClickListener: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * The row count and each row's kind both come from confirmationDetails, so its viewType values
     * must fall within 0 to 10 to get a matching layout.
     */
    override fun getItemCount() = confirmationDetails.size

    override fun getItemViewType(position: Int): Int {
        return confirmationDetails[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This entry is used only by the two order item branches below; every other branch reads
        // its holder's stored values.
        val confirmationDetail = confirmationDetails[position]

        // The branch is chosen by holder class, not by view type, so view types 2 and 3 share a
        // layout but still bind differently.
        when (holder) {
            is SimpleBindingViewHolder -> {
                holder.binding.tvEmailConfirmation.text =
                    holder.itemView.context.getString(R.string.email_confirmation, email)
                maskSensitiveView(holder.binding.tvEmailConfirmation)
            }
            is PriceViewHolder -> {
                // The shown date is the device's current date at bind time, formatted as
                // zero-padded day/month/four-digit year with English locale rules.
                holder.binding.orderDateSubtext.text =
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(
                        Date()
                    )
                // A null price shows the not-available string; otherwise price_with_currency is
                // filled with the currency symbol and then the price.
                holder.binding.orderDateTitle.text =
                    if (holder.price == null) {
                        holder.itemView.context.getString(R.string.price_not_available)
                    } else {
                        String.format(
                            holder.itemView.context.getString(R.string.price_with_currency),
                            holder.itemView.context.getString(R.string.currency_symbol),
                            holder.price
                        )
                    }
            }
            is AddressViewHolder -> {
                with(holder.binding) {
                    tvOrderDetailsTitle.text = holder.addressTitle
                    tvOrderDetailsSubtext.text = holder.addressContent
                    maskSensitiveView(tvOrderDetailsSubtext)
                }
            }
            is DeliveryMethodViewHolder -> {
                holder.binding.tvOrderDetailsTitle.text =
                    holder.itemView.context.getString(R.string.delivery_method)
                // The holder's delivery message is shown when it is non-null; otherwise the
                // selected delivery method is shown.
                holder.binding.tvOrderDetailsSubtext.text = (holder.deliveryMessage
                    ?: holder.selectedDeliveryMethod)
            }
            is PaymentCardViewHolder -> {
                val payViaCredit = holder.paymentViewModel?.payViaCreditRequest
                with(holder.binding) {
                    // Branch order matters: a credit request with a card auth response must be
                    // tested first, because the second condition also holds in that case.
                    when {
                        // Credit plus card: the part-payment title with the credit brand name, or
                        // an empty name when that is null, and the card icon.
                        payViaCredit != null && holder.paymentViewModel?.cardAuthResponse != null -> {
                            paymentTitleText.text = String.format(
                                holder.itemView.context.getString(R.string.confirmation_pay_part),
                                holder.paymentViewModel?.creditDisplayBrandName.orEmpty()
                            )
                            holder.bindCardIcon()
                        }
                        // Credit without a card auth response: the card details and card icon are
                        // hidden, so only the credit title shows.
                        holder.paymentViewModel?.payViaCreditRequest != null -> {
                            paymentTitleText.text = String.format(
                                holder.itemView.context.getString(R.string.confirmation_pay_credit),
                                holder.paymentViewModel?.creditDisplayBrandName.orEmpty()
                            )
                            tvOrderCardDetails.isVisible = false
                            cardTypeImage.isVisible = false
                        }
                        else -> {
                            // With no credit request, including when paymentDetails is null, the
                            // plain card title and icon are shown.
                            paymentTitleText.text =
                                holder.itemView.context.getString(R.string.confirmation_pay_card)
                            holder.bindCardIcon()
                        }
                    }
                    // Masking runs in every branch, including the one that hides the card details
                    // view.
                    maskSensitiveView(tvOrderCardDetails)
                }
            }
            is OrderSummaryViewHolder -> {
                holder.binding.itemsSummaryText.text =
                    holder.itemView.context.getString(R.string.you_have_ordered)
                // On this screen the summary row is read-only, so the edit bag button is hidden.
                holder.binding.editBagButton.isVisible = false
            }
            is OrderItemViewHolder -> {
                holder.bindOrderItem(confirmationDetail.item)
            }
            is OrderItemDetailsViewHolder -> {
                holder.bindItem(confirmationDetail.item)
            }
            is ReturnsViewHolder -> {
                holder.bindReturnsText()
            }
            is ContinueShoppingViewHolder -> {
                // The click calls the listener the holder got in onCreateViewHolder, which is the
                // adapter's onContinueShoppingClickListener.
                holder.binding.contentView.setOnClickListener {
                    holder.onContinueClickListener.invoke()
                }
            }
            is PaymentViewHolder -> {
                val payViaCredit = holder.paymentViewModel?.payViaCreditRequest
                // The part-payment Google Pay text needs both a credit request and a digital auth
                // response; if either is missing, the plain Google Pay text is used.
                val gPayText = if (payViaCredit != null &&
                    holder.paymentViewModel?.digitalAuthResponse != null
                ) {
                    String.format(
                        holder.itemView.context.getString(R.string.confirmation_pay_part_gpay),
                        holder.paymentViewModel?.creditDisplayBrandName.orEmpty()
                    )
                } else {
                    holder.itemView.context.getString(R.string.confirmation_pay_gpay)
                }

                // Two spaces are appended so that the image can replace the last one and the other
                // separates text from icon; for example, 10 characters of text give length 12, and
                // the span covers index 11 to 12.
                val spannable = SpannableStringBuilder("$gPayText  ")

                val icon = ImageSpan(holder.itemView.context, R.drawable.ic_payment_google_mark)

                spannable.setSpan(
                    icon,
                    spannable.length - 1,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                // The text is set as a SPANNABLE buffer so the image span stays attached to the
                // text.
                holder.binding.paymentSummaryText.setText(spannable, TextView.BufferType.SPANNABLE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // This cast throws if the adapter is attached to a parent that is not a RecyclerView.
        val parent = parent as RecyclerView
        return when (viewType) {
            // Each number here must match the viewType values in confirmationDetails; 2 and 3 both
            // inflate OrderDetailsBinding, and 4 and 9 both receive paymentDetails.
            0 -> {
                val binding = ItemOrderConfirmationBinding.inflate(inflater, parent)
                SimpleBindingViewHolder(binding)
            }
            1 -> {
                val binding = OrderDateDetailsBinding.inflate(inflater, parent)
                PriceViewHolder(binding, price)
            }
            2 -> {
                val binding = OrderDetailsBinding.inflate(inflater, parent)
                AddressViewHolder(
                    binding,
                    addressTitle,
                    addressContent
                )
            }
            3 -> {
                val binding = OrderDetailsBinding.inflate(inflater, parent)
                DeliveryMethodViewHolder(binding, selectedDeliveryMethod, deliveryMethodLabel)
            }
            4 -> {
                val binding = ItemCheckoutPaymentDetailsBinding.inflate(inflater, parent)
                PaymentCardViewHolder(binding, paymentDetails)
            }
            5 -> {
                val binding = ItemOrderSummaryEditBagBinding.inflate(inflater, parent)
                OrderSummaryViewHolder(binding)
            }
            6 -> {
                val binding = ProductSummaryItemBinding.inflate(inflater, parent)
                OrderItemViewHolder(binding)
            }
            7 -> {
                val binding = ReturnMessageBinding.inflate(inflater, parent)
                ReturnsViewHolder(binding)
            }
            8 -> {
                val binding = ContinueShoppingBinding.inflate(inflater, parent)
                ContinueShoppingViewHolder(binding, onContinueShoppingClickListener)
            }
            9 -> {
                val binding = ItemCheckoutOrderPaymentGooglePayBinding.inflate(inflater, parent)
                PaymentViewHolder(binding, paymentDetails)
            }
            10 -> {
                val binding = OrderItemBinding.inflate(inflater, parent)
                // This is the only holder given a Context, taken from the parent list.
                OrderItemDetailsViewHolder(binding, parent.context)
            }
            else -> {
                // should never be
                Logger2.d("unexpected item type in CheckoutConfirmationAdapter")
                // Unknown view types are logged and then shown as a returns message row rather
                // than causing an exception.
                val binding = ReturnMessageBinding.inflate(inflater, parent)
                ReturnsViewHolder(binding)
            }
        }
    }
}
