/*
 * Binds one bag entry into an order item row, using helpers inherited from BagItemViewHolder for
 * the image, quantity, colour and size, and delay message. The compact flag changes only how the
 * delay message is bound.
 */
package app.viewholders

import android.content.Context
import android.view.View
import app.content.model.BagObject
import app.databinding.OrderItemBinding
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.BagItemViewHolder

/**
 * Order item view holder
 */
class OrderItemViewHolder(
    val binding: OrderItemBinding,
    val context: Context,
    val compact: Boolean = false
) : BagItemViewHolder(binding) {

    fun bindItem(bagObject: BagObject?) {
        val bagItemObject = bagObject?.bagPageObj

        // If either the bag object or its page object is null, nothing is written, so a recycled
        // row keeps what it showed before. A null image URL is passed on as an empty string.
        if (bagObject != null && bagItemObject != null) {
            // load image
            loadImage(itemView.context, bagItemObject.imageUrl ?: "", binding.imageView)

            // bind up our product information
            binding.productName.text = bagItemObject.productName
            // Every item that gets bound shows the free gift label and its container.
            binding.freeGiftText.text = context.getString(StringResourceIds.free_gift)
            binding.freeGiftContainer.visibility = View.VISIBLE

            // quantity
            bindQuantity(itemView.context, bagItemObject, binding.quantityText)

            // colour/size
            val sku = bagItemObject.sku7
            // The sku7 value of the bag item is passed to the colour and size helper.
            bindColourSize(itemView.context, bagItemObject, sku, binding.colourSizeText)

            // display delay message
            bindDelayMessage(itemView.context, bagObject, compact, binding.delayText)

        }
    }

}
