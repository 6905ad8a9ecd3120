/*
 * Shows the shopping bag as a RecyclerView list, choosing a row layout from each item's itemType
 * and filling it from the item at that position in the AsyncListDiffer's current list.
 * getItemViewType turns the item type into a view type, onCreateViewHolder inflates the matching
 * holder once, and onBindViewHolder picks a branch by holder class to set texts, visibility and
 * click listeners. Product rows and free-gift rows use the same rules for delivery text. The promo
 * code row keeps its state on its own list item, and updatePromoCode changes that state and then
 * redraws only that row.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.edititem.BagOptions
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.soltefen.mobile.Glassbox
import app.databinding.BagItemBinding
import app.databinding.FreeBagProductBinding
import app.databinding.ReturnMessageBinding
import app.viewholders.ReturnsViewHolder
import app.ui.components.ImageTransforms
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import logging.logDebug
import app.checkout2.ProductKind
import androidx.core.content.ContextCompat
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.BagItemViewHolder as BagItemHelper
import uk.co.ralvavio.nbrownapp.helpers.ImageLoadListener
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView
import unlimiteddelivery.UnlimitedDeliveryInfoViewHolder

/**
 * Each item's itemType is compared with these values, and they are also returned as RecyclerView
 * view types; 0 is the product row, which is also used for any unknown type.
 */
private const val ITEM_TYPE_PRODUCT = 0
private const val ITEM_TYPE_RETURN_MESSAGE = 1
private const val ITEM_TYPE_PROMO_CODE = 2
private const val ITEM_TYPE_INFO_BOX = 3
private const val ITEM_TYPE_UNLIMITED_DELIVERY = 4
private const val ITEM_TYPE_PRODUCT_REDESIGN = 5
private const val ITEM_TYPE_FREE_GIFT = 6
private const val ITEM_TYPE_ERROR_INFO_BOX = 7


/**
 * The constructor context inflates product rows and supplies the free-gift label; bagOptions and
 * productTextFormatter are handed to the holders that need them.
 */
class BagAdapter(
    private val context: Context,
    private val productTextFormatter: PriceTextFormatter,
    val bagOptions: BagOptions,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All counts and bindings read differ.currentList, so rows appear only after a list has been
     * submitted to the differ and published; the diff uses BagItemDiffCallback.
     */
    val differ = AsyncListDiffer(this, BagItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    // Known item types map to the view type of the same value; anything else is a product
    override fun getItemViewType(position: Int): Int {
        // For example, an itemType of 9 matches no branch and is drawn as a product row (0).
        return when (differ.currentList[position].itemType) {
            ITEM_TYPE_PROMO_CODE -> ITEM_TYPE_PROMO_CODE
            ITEM_TYPE_INFO_BOX -> ITEM_TYPE_INFO_BOX
            ITEM_TYPE_RETURN_MESSAGE -> ITEM_TYPE_RETURN_MESSAGE
            ITEM_TYPE_UNLIMITED_DELIVERY -> ITEM_TYPE_UNLIMITED_DELIVERY
            ITEM_TYPE_PRODUCT_REDESIGN -> ITEM_TYPE_PRODUCT_REDESIGN
            ITEM_TYPE_FREE_GIFT -> ITEM_TYPE_FREE_GIFT
            ITEM_TYPE_ERROR_INFO_BOX -> ITEM_TYPE_ERROR_INFO_BOX
            else -> ITEM_TYPE_PRODUCT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Most rows inflate from the parent's context, but both product-row branches inflate from
        // the adapter's own context.
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        return when (viewType) {
            ITEM_TYPE_PRODUCT -> {
                view = LayoutInflater.from(context).inflate(
                    LayoutResources.item_bag_product, parent, false
                )
                keepImageBounded(BagProductViewHolder(view, bagOptions, productTextFormatter))
            }
            ITEM_TYPE_PROMO_CODE -> {
                view = inflater.inflate(LayoutResources.item_bag_promo_code, parent, false)
                BagItemViewHolder(view, bagOptions).also {
                    // The uppercase watcher is added when the holder is created, so rebinding a
                    // recycled holder does not stack another watcher.
                    it.binding.etPromoCode.addTextChangedListener(UppercaseTextWatcher(it))
                }
            }
            ITEM_TYPE_INFO_BOX -> {
                view = inflater.inflate(LayoutResources.item_bag_info_box, parent, false)
                BagInfoBoxViewHolder(view, bagOptions)
            }
            // The parent is cast to RecyclerView here and in the other binding-inflated branches,
            // which holds when RecyclerView itself asks for the holder.
            ITEM_TYPE_RETURN_MESSAGE -> ReturnsViewHolder(
                ReturnMessageBinding.inflate(inflater, parent as RecyclerView)
            )
            ITEM_TYPE_UNLIMITED_DELIVERY -> {
                val itemViewUnlimitedDelivery = inflater.inflate(
                    LayoutResources.item_unlimited_delivery_info_button, parent, false
                )
                UnlimitedDeliveryInfoViewHolder(itemViewUnlimitedDelivery)
            }
            ITEM_TYPE_PRODUCT_REDESIGN -> {
                RedesignedBagProductViewHolder(
                    BagItemBinding.inflate(inflater, parent as RecyclerView)
                )
            }
            ITEM_TYPE_FREE_GIFT -> {
                BagOptionsViewHolder(
                    FreeBagProductBinding.inflate(inflater, parent as RecyclerView),
                    bagOptions,
                    productTextFormatter
                )
            }
            ITEM_TYPE_ERROR_INFO_BOX -> {
                view = inflater.inflate(LayoutResources.item_bag_error_info_box, parent, false)
                ItemViewHolder(view)
            }

            else -> {
                // An unknown view type is logged and then gets the same bounded product row as
                // ITEM_TYPE_PRODUCT.
                logDebug("unexpected item type in BagAdapter")
                view = LayoutInflater.from(context).inflate(
                    LayoutResources.item_bag_product, parent, false
                )
                keepImageBounded(BagProductViewHolder(view, bagOptions, productTextFormatter))
            }
        }
    }

    /**
     * The branch is chosen by the holder's class rather than by the view type, and each branch
     * reads the item at the same position again from the differ.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BagProductViewHolder -> {
                // Items with no product skip the whole binding, so the row keeps whatever the
                // holder showed before.
                differ.currentList[position].product?.let { product ->
                    with(holder.binding) {
                        bagImage.adjustViewBounds = true
                        // The image is centre-cropped and cross-faded, with a rounded placeholder
                        // while loading and the not-found drawable if the load fails.
                        Glide.with(holder.itemView.context)
                            .load(product.imageUrl)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(DrawableIds.ic_error_image_not_found)
                            .placeholder(ImageTransforms.roundedCorners(holder.itemView.context, 0f, 0f))
                            .listener(ImageLoadListener() as RequestListener<Drawable>)
                            .into(bagImage)
                        productNameText.text = product.productName
                        itemPriceText.text = product.price

                        // Was-price and saving are only shown for available items that have both
                        if (!product.wasPrice.isNullOrEmpty() && !product.savingPrice.isNullOrEmpty() &&
                            !product.isOutOfStock
                        ) {
                            // Example: a wasPrice of "£20" and a savingPrice of "£5" on an
                            // in-stock item show the saving card, while the same item out of stock
                            // hides it.
                            wasPriceText.text = product.wasPrice
                            priceSavingCard.visibility = View.VISIBLE
                            priceSavingText.text = product.savingPrice
                            priceSavingText.visibility = View.VISIBLE
                        } else {
                            priceSavingCard.visibility = View.GONE
                            priceSavingText.visibility = View.GONE
                        }
                        outOfStockText.visibility =
                            if (product.isOutOfStock) View.VISIBLE else View.GONE
                        // The last argument tells the taps apart: 1 for the whole row (product
                        // details), 0 for moreButtonImage below (edit options).
                        layout.setOnClickListener(BagItemMenuClickListener(holder, product, 1))

                        // Unlimited-delivery products have no quantity or colour and size, so both
                        // texts are hidden for them. Other products get a shown quantity string
                        // and a separate spoken description built from the same number.
                        if (product.productType == ProductKind.UNLIMITED_DELIVERY.value) {
                            quantityText.visibility = View.GONE
                        } else {
                            quantityText.visibility = View.VISIBLE
                            quantityText.text = holder.view.context.getString(
                                StringResourceIds.bag_qty_display, product.quantity
                            )
                            quantityText.contentDescription = holder.view.context.getString(
                                StringResourceIds.bag_qty_read, product.quantity
                            )
                        }

                        if (product.productType == ProductKind.UNLIMITED_DELIVERY.value) {
                            colourSizeText.visibility = View.GONE
                        } else {
                            colourSizeText.visibility = View.VISIBLE
                            colourSizeText.text = holder.view.context.getString(
                                StringResourceIds.bag_colour_size, product.colour, product.size
                            )
                        }

                        // The delivery message prefers directDispatchMessage and falls back to
                        // toFollowMessage. If both are null or empty it is null; for example, an
                        // empty direct message with "X" to follow gives "X".
                        val deliveryInfo = if (!product.directDispatchMessage.isNullOrEmpty()) {
                            product.directDispatchMessage
                        } else if (!product.toFollowMessage.isNullOrEmpty()) {
                            product.toFollowMessage
                        } else {
                            null
                        }

                        // There are three cases. Out-of-stock items hide the delivery text. A
                        // charge of exactly 0f shows the supplier text only when there is a
                        // delivery message. Any other charge, for example 3.99f, shows the
                        // formatted price. The listener's boolean is true only for a charged
                        // delivery, and its last argument is 0 for this row type and 1 for
                        // free-gift rows.
                        if (product.isOutOfStock) {
                            deliveryText.visibility = View.GONE
                        } else if (product.deliveryCharge == 0f) {
                            if (!deliveryInfo.isNullOrEmpty()) {
                                deliveryText.text = holder.view.context.getString(
                                    StringResourceIds.dispatched_from_the_supplier
                                )
                                deliveryText.visibility = View.VISIBLE
                                deliveryText.setOnClickListener(
                                    DeliveryInfoClickListener(holder, false, deliveryInfo, 0)
                                )
                            } else {
                                deliveryText.visibility = View.GONE
                            }
                        } else {
                            deliveryText.text =
                                holder.productTextFormatter.formatFloatPrice(product.deliveryCharge)
                            deliveryText.visibility = View.VISIBLE
                            deliveryText.setOnClickListener(
                                DeliveryInfoClickListener(holder, true, deliveryInfo, 0)
                            )
                        }

                        // The extra delivery period is shown only when it is non-empty, and is
                        // hidden otherwise so a recycled row does not keep an old value.
                        if (!product.supplementaryDeliveryPeriod.isNullOrEmpty()) {
                            shippingText.text = product.supplementaryDeliveryPeriod
                            shippingText.visibility = View.VISIBLE
                        } else {
                            shippingText.visibility = View.GONE
                        }
                        moreButtonImage.setOnClickListener(BagItemMenuClickListener(holder, product, 0))
                    }
                }
            }
            is BagItemViewHolder -> {

                // These promo fields live on the promo list item and are written by
                // updatePromoCode before this row is rebound.
                val promoCode = differ.currentList[position].promoCodeEntered
                val promoCodeId = differ.currentList[position].promoCodeClaimed
                val promoCodeDesc = differ.currentList[position].promoCodeDesc
                val promoCodeErrMsg = differ.currentList[position].promoCodeErrMsg
                val isLoading = differ.currentList[position].promoLoading

                with(holder.binding) {
                    // A claimed code that is not loading any more is shown as applied
                    if (!promoCodeId.isNullOrEmpty() && !isLoading) { // Show Applied Code
                        clEnterPromoCode.visibility = View.GONE
                        clChosenPromoCode.visibility = View.VISIBLE
                        pbPromoLoading.visibility = View.GONE

                        // The label shows the description when there is one, otherwise the claimed
                        // code itself.
                        tvChosenPromoCode.text = promoCodeDesc ?: promoCodeId
                        etPromoCode.setText(promoCodeId)

                        // Only show error text if the code was not applied successfully
                        ((promoCodeDesc ?: promoCodeId) == "Promo code applied successfully").let {
                            // The error text is hidden only when the label exactly matches the
                            // success sentence; any other description or a bare code shows it, and
                            // tapping it sends action 2.
                            tvPromoCodeErrorMsg.visibility = if (it) View.GONE else View.VISIBLE
                            tvPromoCodeErrorMsg.setOnClickListener(
                                PromoCodeClickListener(
                                    holder, 2
                                )
                            )
                        }
                    } else { //  Show Entering Code
                        // In the entering state a null entered code leaves the field's current
                        // text untouched.
                        promoCode?.let { etPromoCode.setText(it) }
                        clEnterPromoCode.visibility = View.VISIBLE
                        clChosenPromoCode.visibility = View.GONE
                    }

                    // This check runs after both states above, so an error message can appear
                    // whether or not a code is shown as claimed.
                    if (!promoCodeErrMsg.isNullOrEmpty()) { // Operation was unsuccessful
                        tvPromoCode.text = promoCodeErrMsg
                        tvPromoCode.visibility = View.VISIBLE

                        // Set EditText background to be red error
                        etPromoCode.background = ContextCompat.getDrawable(
                            holder.itemView.context, DrawableIds.red_error_rounded_background
                        )
                    } else { // Otherwise reset the promo code view
                        holder.resetPromoView()
                    }


                    // The action numbers passed to PromoCodeClickListener are 0 for the add
                    // button, 1 for the remove button and 2 for the error text.
                    btnAddPromoCode.setOnClickListener(
                        PromoCodeClickListener(
                            holder, 0
                        )
                    )

                    btnRemovePromoCode.setOnClickListener(
                        PromoCodeClickListener(
                            holder, 1
                        )
                    )

                    // Disable the add button while the promo code is loading
                    if (isLoading) {
                        pbPromoLoading.visibility = View.VISIBLE
                        btnAddPromoCode.isEnabled = false
                        btnAddPromoCode.background = ContextCompat.getDrawable(
                            holder.itemView.context, DrawableIds.btn_blue_disabled_rounded
                        )
                    } else {
                        pbPromoLoading.visibility = View.GONE
                        btnAddPromoCode.isEnabled = true
                        btnAddPromoCode.background = ContextCompat.getDrawable(
                            holder.itemView.context, DrawableIds.btn_blue_rounded
                        )
                    }

                    // The remote config flag is read on every bind, and the field is only changed
                    // when the flag is true.
                    if (RepositoryAccessor.repository.remoteConfig
                            .getBoolean("glassbox_enabled")
                    ) {
                        Glassbox.disableViewSensitivity(etPromoCode)
                    }
                }
            }
            is BagInfoBoxViewHolder -> {
                // A null message becomes an empty string. If the layout has no bag_info_box view,
                // findViewById returns null and the row is left as it is.
                val infoBoxMessage = differ.currentList[position].infoBoxMsg
                val infoBoxView = holder.itemView.findViewById<CloseableInfoBoxView>(
                    ResourceIds.bag_info_box
                )
                infoBoxView?.apply {
                    message =
                        SpannedString.valueOf(SpannableStringBuilder(infoBoxMessage ?: ""))
                    
                }
            }
            is ReturnsViewHolder -> {
                // Return messages take no data from the list item.
                holder.bindReturnsText()
            }
            is UnlimitedDeliveryInfoViewHolder -> {
                with(holder.binding) {
                    // The unlimited-delivery row keeps its place in the list but is hidden each
                    // time it is bound.
                    root.visibility = View.GONE
                }
            }
            is BagOptionsViewHolder -> {
                // Free-gift rows replace the price with the free-gift label and use the shared
                // helpers for the image, quantity and colour/size. A missing image URL is passed
                // on as an empty string.
                differ.currentList[position].product?.let { product ->
                    with(holder.binding) {
                        BagItemHelper.loadImage(
                            holder.itemView.context, product.imageUrl ?: "", bagImage
                        )
                        productNameText.text = product.productName
                        priceSavingText.text = context.getString(StringResourceIds.free_gift)
                        cardView.visibility = View.VISIBLE
                        outOfStockText.visibility =
                            if (product.isOutOfStock) View.VISIBLE else View.GONE
                        BagItemHelper.bindQuantity(holder.itemView.context, product, quantityText)
                        BagItemHelper.bindColourSize(
                            holder.itemView.context, product, product.sku7, colourSizeText
                        )

                        // The delivery rules are the same as for product rows, except that the
                        // zero-charge label is the delivery-information string and the listener's
                        // last argument is 1.
                        val deliveryInfo = if (!product.directDispatchMessage.isNullOrEmpty()) {
                            product.directDispatchMessage
                        } else if (!product.toFollowMessage.isNullOrEmpty()) {
                            product.toFollowMessage
                        } else {
                            null
                        }

                        if (product.isOutOfStock) {
                            deliveryInfoText.visibility = View.GONE
                        } else if (product.deliveryCharge == 0f) {
                            if (!deliveryInfo.isNullOrEmpty()) {
                                deliveryInfoText.text = holder.itemView.context.getString(
                                    StringResourceIds.delivery_information
                                )
                                deliveryInfoText.visibility = View.VISIBLE
                                deliveryInfoText.setOnClickListener(
                                    DeliveryInfoClickListener(holder, false, deliveryInfo, 1)
                                )
                            } else {
                                deliveryInfoText.visibility = View.GONE
                            }
                        } else {
                            deliveryInfoText.text =
                                holder.productTextFormatter.formatFloatPrice(product.deliveryCharge)
                            deliveryInfoText.visibility = View.VISIBLE
                            deliveryInfoText.setOnClickListener(
                                DeliveryInfoClickListener(holder, true, deliveryInfo, 1)
                            )
                        }

                        if (!product.supplementaryDeliveryPeriod.isNullOrEmpty()) {
                            shippingText.text = product.supplementaryDeliveryPeriod
                            shippingText.visibility = View.VISIBLE
                        } else {
                            shippingText.visibility = View.GONE
                        }
                    }
                }
            }
            is ItemViewHolder -> {
                // Error info boxes are bound the same way as plain info boxes, from the item's
                // infoBoxMsg.
                val infoBoxMessage = differ.currentList[position].infoBoxMsg
                val infoBoxView = holder.itemView.findViewById<CloseableInfoBoxView>(
                    ResourceIds.bag_info_box
                )
                infoBoxView?.apply {
                    message =
                        SpannedString.valueOf(SpannableStringBuilder(infoBoxMessage ?: ""))
                    
                }
            }
        }
    }

    // Keeps the image no taller than it is wide after every layout pass.
    private fun keepImageBounded(holder: BagProductViewHolder): BagProductViewHolder {
        // The listener is attached once when the holder is created and stays on the image for
        // every later bind.
        holder.binding.bagImage.addOnLayoutChangeListener(BagItemHelper.keepNoTallerThanWide)
        return holder
    }

    /**
     * Returns true as soon as any item has the free-gift type, and false for an empty list.
     */
    fun hasFreeGift(): Boolean {
        for (i in differ.currentList) {
            if (i.itemType == ITEM_TYPE_FREE_GIFT) {
                return true
            }
        }
        return false
    }

    /**
     * Updates the first promo code item in place and redraws only that row with notifyItemChanged,
     * without submitting a new list to the differ. All five fields are overwritten, so any
     * argument left out resets its field to null or false. If no promo item exists, nothing
     * happens.
     */
    fun updatePromoCode(
        entered: String? = null,
        claimed: String? = null,
        desc: String? = null,
        errMsg: String? = null,
        loading: Boolean = false,
    ) {
        var itemIndex = 0
        // find runs its predicate once per item visited, so at the match itemIndex is the position
        // plus one. For example, a promo item at position 2 is the third item visited, giving
        // itemIndex 3 and index 2.
        differ.currentList.find {
            itemIndex += 1
            it.itemType == ITEM_TYPE_PROMO_CODE
        }?.apply {
            differ.currentList[itemIndex - 1].promoLoading = loading
            differ.currentList[itemIndex - 1].promoCodeEntered = entered
            differ.currentList[itemIndex - 1].promoCodeDesc = desc
            differ.currentList[itemIndex - 1].promoCodeClaimed = claimed
            differ.currentList[itemIndex - 1].promoCodeErrMsg = errMsg
            notifyItemChanged(itemIndex - 1)
        }
    }
    companion object Companion
}
