/*
 * Fills a product summary row from a bag entry's page data: image, name, price, stock notice,
 * saving and was-price, quantity, colour and size, and delay message. Constructor flags decide
 * whether the stock notice and delay message are shown. An optional listener receives the item's
 * SKU when the row is tapped. Image loading and the quantity, colour/size and delay binding are
 * handed to helper methods.
 */
package app.checkout.adapter

import androidx.core.view.isVisible
import app.content.model.BagObject
import app.databinding.ProductSummaryItemBinding
import app.listeners.SessionListener
import uk.co.ralvavio.nbrownapp.helpers.BagItemViewHolder

/**
 *  ViewHolder class for ProductSummaryItemBinding.
 *
 *  @property binding The binding for the layout.
 */
class OrderItemViewHolder(
    val binding: ProductSummaryItemBinding,
    val showDelay: Boolean = false,
    val itemClickListener: SessionListener? = null,
    val showAction: Boolean = false
    ) : BagItemViewHolder(binding) {

    /**
     * Does nothing when the entry or its page data is null, so a recycled row keeps whatever a
     * previous bind put in it.
     */
    fun bindOrderItem(bagObject: BagObject?){
        val page = bagObject?.bagPageObj
        if (bagObject != null && page != null) {
            // Load image
            loadImage(
                context = itemView.context,
                url = page.imageUrl ?: "",
                target = binding.itemImage
            )
            // Product Name
            binding.productName.text = page.productName

            // Price
            binding.itemPrice.text = page.price


            // Out of stock/bag
            binding.outOfStock.isVisible = showAction

            val priceSaving = page.savingPrice
            val wasPrice = page.wasPrice

            // Saving and was-price show only when no action is shown and both strings are
            // non-empty; for example, saving "5" with an empty was-price hides both.
            when (showAction || priceSaving.isNullOrEmpty() || wasPrice.isNullOrEmpty()){
                true -> {
                    binding.priceSavingContainer.isVisible = false
                    binding.wasPrice.isVisible = false
                }

                false -> {
                    binding.priceSaving.text = priceSaving
                    binding.priceSavingContainer.isVisible = true

                    binding.wasPrice.text = wasPrice
                    binding.wasPrice.isVisible = true
                }
            }

            // Display quantity
            bindQuantity(context = itemView.context, item = page, qtyView = binding.quantity)

            // Colour and Size
            bindColourSize(itemView.context, page, page.sku7, binding.colourSize )

            // Order delay message
            bindDelayMessage(itemView.context, bagObject, showDelay, binding.itemDelay)

            // Forward clicks on the item with its SKU
            if (itemClickListener != null) {
                // The SKU is read here so the click lambda forwards the value from this bind.
                val sku = page.sku7
                binding.rootLayout.setOnClickListener { itemClickListener.onItemClick(sku) }
            }
        }
    }
    companion object {
        /**
         * View-type identifier, readable from the companion without an instance.
         */
        const val VIEW_TYPE = 0
    }
}
