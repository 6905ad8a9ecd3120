/*
 * Lists order summary rows in a RecyclerView, using each OrderSummaryItem's itemType directly as
 * the view type. onCreateViewHolder turns that type into one of eight holders and passes the
 * optional SessionListener to the holders that take one. onBindViewHolder then fills each holder
 * from the item's title, price or bagObject. Unknown types are logged and shown with a
 * returns-message holder, which the bind step in turn only logs.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.toSpanned
import androidx.recyclerview.widget.RecyclerView
import app.checkout.OrderSummaryItem
import app.databinding.BagOrderSummaryBinding
import app.databinding.ItemOrderSummaryEditBagBinding
import app.databinding.OrderItemBinding
import app.databinding.OrderSummaryItemChangedBinding
import app.databinding.OrderSummaryPricesBinding
import app.databinding.OrderSummaryTotalBinding
import app.databinding.ProductSummaryItemBinding
import app.databinding.PromoCodeBinding
import app.databinding.ReturnMessageBinding
import app.listeners.SessionListener
import logging.Logger2
import app.checkout.adapter.OrderFooterViewHolder
import app.checkout.adapter.OrderItemViewHolder
import app.viewholders.OrderSummaryPricesViewHolder
import app.viewholders.OrderSummaryTotalViewHolder
import app.viewholders.PromoViewHolder
import app.viewholders.ReturnsViewHolder
import app.viewholders.SelectableViewHolder
import app.viewholders.OrderItemViewHolder as V2OrderItemViewHolder
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.WishlistClickListener
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.WishlistItemViewHolder

/**
 * listener may be null, and holders built with it then receive null. isCompact only affects
 * product rows, where it is passed as showDelay.
 */
class OrderSummaryAdapter(
    val orderSummaryItems: List<OrderSummaryItem>,
    val listener: SessionListener? = null,
    val isCompact: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = orderSummaryItems.size
    /**
     * itemType must be one of the companion constants. For example, 2 gives a total row, while 9
     * reaches the logging fallback in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = orderSummaryItems[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = orderSummaryItems[position]
        // The holder class chosen in onCreateViewHolder decides what gets bound. TOTAL_TYPE rows
        // use OrderSummaryTotalViewHolder and so bind title and price here.
        when (holder) {
            is OrderSummaryPricesViewHolder -> {
                // Prices, promo and total rows follow one pattern: the item's title goes in the
                // left text and its price, or saving, in the right.
                val binding = holder.binding
                binding.priceTitleText.text = item.title
                binding.priceText.text = item.price
            }
            is PromoViewHolder -> {
                val binding = holder.binding
                binding.promoCodeText.text = item.title
                binding.savingText.text = item.price
            }
            is OrderSummaryTotalViewHolder -> {
                val binding = holder.binding
                binding.totalPriceTitle.text = item.title
                binding.totalPrice.text = item.price
            }
            is SelectableViewHolder -> holder.binding.editBagButton.setOnClickListener { holder.selectionHandler?.onRetry() }
            is OrderItemViewHolder -> holder.bindOrderItem(item.bagObject)
            is V2OrderItemViewHolder -> holder.bindItem(item.bagObject)
            is WishlistItemViewHolder -> {
                val itemView = holder.itemView
                val message = itemView.context.getString(R.string.delivery_options_available_checkout)
                val spannable = SpannableString(message)
                val boldSpan = StyleSpan(Typeface.BOLD)
                // boldStart and boldEnd must lie within the message with start not after end, or
                // setSpan throws. The same range gets both bold and the nb_info colour.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the spans.
                val start = holder.boldStart
                val end = holder.boldEnd
                spannable.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(itemView.context.resources.getColor(R.color.nb_info)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val binding = holder.binding
                binding.deliveryOptionsText.text = spannable
                binding.deliveryOptionsText.setOnClickListener(WishlistClickListener(holder, 0))
                binding.checkoutButton.setOnClickListener(WishlistClickListener(holder, 1))
            }
            is OrderFooterViewHolder ->
                holder.binding.infoBox.message = SpannableStringBuilder(item.title ?: "").toSpanned()
            else -> Logger2.d("Unable to bind item with expected view holder in OrderSummaryAdapter")
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Shadows parent with a RecyclerView cast, so this adapter must be attached to a
        // RecyclerView or the cast throws.
        val parent = parent as RecyclerView

        return when (viewType) {
            BANNER_ITEM -> {
                val binding = OrderSummaryPricesBinding.inflate(inflater, parent)
                OrderSummaryPricesViewHolder(binding)
            }

            PROMO_TYPE -> {
                val binding = PromoCodeBinding.inflate(inflater, parent)
                PromoViewHolder(binding)
            }

            TOTAL_TYPE -> {
                val binding = OrderSummaryTotalBinding.inflate(inflater, parent)
                OrderSummaryTotalViewHolder(binding)
            }

            SELECTABLE_ITEM -> {
                val binding = ItemOrderSummaryEditBagBinding.inflate(inflater, parent)
                SelectableViewHolder(binding, listener)
            }

            PRODUCT_TYPE -> {
                val binding = ProductSummaryItemBinding.inflate(inflater, parent)
                // Product rows take isCompact as showDelay and the listener as their item click
                // listener.
                OrderItemViewHolder(binding, showDelay = isCompact, itemClickListener = listener)
            }

            WISHLIST_ITEM -> {
                val binding =
                    BagOrderSummaryBinding.inflate(inflater, parent)
                WishlistItemViewHolder(binding, listener)
            }

            FOOTER_TYPE -> {
                val binding = OrderSummaryItemChangedBinding.inflate(inflater, parent)
                OrderFooterViewHolder(binding)
            }
            ORDER_ITEM_TYPE -> {
                val binding = OrderItemBinding.inflate(inflater, parent)
                // Order item rows also receive the parent's context.
                V2OrderItemViewHolder(binding, parent.context)
            }
            else -> {
                // Unexpected types still get a holder so the list can render. onBindViewHolder has
                // no branch for ReturnsViewHolder and only logs.
                Logger2.d("unexpected item type in OrderSummaryAdapter")
                val binding =
                    ReturnMessageBinding.inflate(inflater, parent)
                ReturnsViewHolder(binding)
            }

        }

    }

    /**
     * These are the itemType codes that OrderSummaryItem carries; getItemViewType passes them
     * through unchanged.
     */
    companion object OrderSummaryAdapterCompanion {

        const val BANNER_ITEM = 0
        const val PROMO_TYPE = 1
        const val TOTAL_TYPE = 2
        const val SELECTABLE_ITEM = 3
        const val PRODUCT_TYPE = 4
        const val WISHLIST_ITEM = 5
        const val FOOTER_TYPE = 6
        const val ORDER_ITEM_TYPE = 7
    }
}
