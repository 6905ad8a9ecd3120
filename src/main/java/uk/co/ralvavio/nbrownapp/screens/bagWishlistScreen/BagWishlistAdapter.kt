/*
 * Shows bag or wishlist products in a RecyclerView through an AsyncListDiffer, so
 * differ.currentList is what every count, type and bind reads. addPlaceholders submits dummy rows,
 * and submitItems later replaces them with product rows. Binding a product row loads its image
 * with Glide, fills the price texts and builds size, colour and quantity spinners from the
 * product's options. User choices go to the holder, which is built with the constructor's
 * callbacks. Container visibility is worked out after the individual controls, so the order of the
 * steps in onBindViewHolder matters.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.config.FeatureFlags
import app.databinding.BagWishlistDummyItemBinding
import app.databinding.BagWishlistItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.components.ImageTransforms
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

/**
 * isWishlist switches which move button shows and whether the quantity spinner can show;
 * onQuantityChange defaults to a no-op.
 */
class BagWishlistAdapter(
    context: Context,
    val isWishlist: Boolean,
    val onColourChange: (BagWishlistPageObject, String) -> Unit,
    val onSizeChange: (BagWishlistPageObject, String) -> Unit,
    val onProductDeleted: (BagWishlistPageObject) -> Unit,
    val onProductMoved: (BagWishlistPageObject) -> Unit,
    val goToPDP: (BagWishlistPageObject) -> Unit,
    val onQuantityChange: (BagWishlistPageObject, Int) -> Unit = { _, _ -> },
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Row types stored on each BagWishlistListItem and returned by getItemViewType to pick the
    // layout in onCreateViewHolder.
    companion object {
        const val ITEM_VIEW_TYPE = 1
        const val ITEM_DUMMY_VIEW_TYPE = 2
    }

    // submitList diffs with BagWishlistDiffCallback and replaces currentList; callers should go
    // through submitItems or addPlaceholders.
    val differ = AsyncListDiffer(this, BagWishlistDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewType
    }

    // Only BagWishlistItemViewHolder rows are bound; placeholder holders keep their inflated
    // layout unchanged.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BagWishlistItemViewHolder -> {
                val item = differ.currentList[position]
                val productItem = item.bagWishlistItem

                holder.binding.moveToSavedButton.isVisible = !isWishlist
                holder.binding.moveToBagButton.isVisible = isWishlist

                val imageUrl = productItem.imageUrl

                with(holder.binding) {
                    productImage.adjustViewBounds = true

                    Glide.with(holder.itemView.context)
                        .load(imageUrl)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(DrawableIds.ic_error_image_not_found)
                        .placeholder(ImageTransforms.roundedCorners(holder.itemView.context, 0f, 0f))
                        .listener(ImageLoadLogger())
                        .into(productImage)

                    productNameText.text = productItem.productName
                    priceText.text = productItem.price
                    val wasPrice = productItem.wasPrice
                    // The old price shows only when it is non-empty and the product is in stock;
                    // every other case hides it, which also resets a recycled row.
                    if (!wasPrice.isNullOrEmpty() && !productItem.isOutOfStock) {
                        wasPriceText.visibility = View.VISIBLE
                        wasPriceText.text = wasPrice
                    } else {
                        wasPriceText.visibility = View.GONE
                    }

                    // Size dropdown
                    if (FeatureFlags.isDeliverySubscriptionSku(productItem.sku7)) {
                        sizeDropDownContainer.visibility = GONE
                    } else {
                        // Keeps options whose isOutOfStock is false, plus the current size even if
                        // sold out. For S (in stock), M (out of stock) and L (in stock) with
                        // current size M, the list is [S, M, L]; with current size S it is [S, L].
                        val sizeOptions = productItem.sizeOptions.filter {
                            it.isOutOfStock == false || it.displayName == productItem.size
                        }.map { it.displayName }
                        val sizeAdapter = ArrayAdapter(rootView.context, LayoutResources.dropdown_default_row, sizeOptions)

                        sizeDropDown.adapter = sizeAdapter
                        // Captured and updated by the listener below; -1 means the current size is
                        // not in the list.
                        var defaultSelectedPosition = -1

                        if (sizeOptions.isNotEmpty()) {
                            sizeDropDownContainer.visibility = VISIBLE
                            sizeDropDown.isEnabled = true
                            sizeDropDownContainer.background =
                                ColorDrawable(ContextCompat.getColor(rootView.context, ColorResourceIds.nb_grey_200))
                        } else {
                            sizeDropDownContainer.visibility = GONE
                        }

                        productItem.size?.let { size ->
                            val itemPosition = sizeOptions.indexOf(size)
                            if (itemPosition != -1) {
                                defaultSelectedPosition = itemPosition
                                // If the current size is missing, the value stays -1, so any
                                // selection the spinner reports, including its starting item,
                                // differs from it and is passed on.
                                sizeDropDown.setSelection(defaultSelectedPosition, false)
                            }
                        }

                        // Returning false leaves the touch unconsumed, so the spinner still opens
                        // as normal.
                        sizeDropDown.setOnTouchListener { _, _ ->
                            false
                        }

                        sizeDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                // Drops reports of the already-selected position, such as the one
                                // caused by setSelection above, so the callback fires only on a
                                // real change.
                                if (position != defaultSelectedPosition) {
                                    defaultSelectedPosition = position
                                    holder.onSizeChange(productItem, sizeOptions[position])
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                        }
                    }

                    if (FeatureFlags.isDeliverySubscriptionSku(productItem.sku7)) {
                        colourDropDownContainer.visibility = GONE
                    } else {
                        // Same rule as for sizes: in-stock colours plus the current colour.
                        val colourOptions = productItem.colourOptions.filter {
                            it.isOutOfStock == false || it.displayName == productItem.colour
                        }.map { it.displayName }
                        val colourAdapter =
                            ArrayAdapter(rootView.context, LayoutResources.dropdown_default_row, colourOptions)
                        colourDropDown.adapter = colourAdapter
                        var defaultSelectedPosition = -1

                        when {
                            // With more than one colour the spinner is enabled, and the background
                            // saved in the tag, if any, is put back on a recycled view.
                            colourOptions.size > 1 -> {
                                quantitySizeDropdowns.isVisible = true
                                colourDropDownContainer.visibility = VISIBLE
                                colourDropDown.isEnabled = true
                                (colourDropDown.tag as? Drawable)?.let { colourDropDown.background = it }
                                colourDropDownContainer.background =
                                    ColorDrawable(ContextCompat.getColor(rootView.context, ColorResourceIds.nb_grey_200))
                            }

                            // A single colour is shown but can't be changed.
                            colourOptions.size == 1 -> {
                                quantitySizeDropdowns.isVisible = true
                                colourDropDownContainer.visibility = VISIBLE
                                colourDropDown.isEnabled = false
                                // Saves the original background only the first time, so a later
                                // bind with several colours can restore it.
                                if (colourDropDown.tag == null) colourDropDown.tag = colourDropDown.background
                                colourDropDown.background = ColorDrawable()
                                colourDropDownContainer.background =
                                    ColorDrawable(ContextCompat.getColor(rootView.context, ColorResourceIds.nb_white))
                            }
                            else -> {
                                // With no colours, the group is hidden only if quantity is hidden
                                // too; the assignment near the end overrides this anyway.
                                colourDropDownContainer.visibility = GONE
                                if(quantityDropDownContainer.getVisibility() == GONE) {
                                    quantitySizeDropdowns.isVisible = false
                                }
                            }
                        }

                        // Default selected item
                        productItem.colour?.let { colour ->
                            val itemPosition = colourOptions.indexOf(colour)
                            if (itemPosition != -1) {
                                defaultSelectedPosition = itemPosition
                                colourDropDown.setSelection(defaultSelectedPosition, false)
                            }
                        }

                        // Handle open dropdown event
                        colourDropDown.setOnTouchListener { _, _ ->
                            false
                        }

                        // Listen for colour selection
                        colourDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                if (position != defaultSelectedPosition) {
                                    defaultSelectedPosition = position
                                    holder.onColourChange(productItem, colourOptions[position])
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                        }
                    }
                    // Reads the current visibility, so on this holder a container set GONE by an
                    // earlier bind stays GONE on later binds. Otherwise it shows only for
                    // non-subscription wishlist items.
                    if (quantityDropDownContainer.getVisibility() != GONE &&
                        !FeatureFlags.isDeliverySubscriptionSku(productItem.sku7) &&
                        isWishlist
                    ) {
                        quantityDropDownContainer.visibility = VISIBLE
                    } else {
                        quantityDropDownContainer.visibility = GONE
                    }

                    // Quantity dropdown
                    val maxQuantity = if (FeatureFlags.isBagSccEnabled() ||
                        RemoteConfigRepository.getInstance().remoteConfig.getBoolean("newBagUiEnabled")
                    ) {
                        maxOf(productItem.quantity, 5)
                    } else {
                        10
                    }
                    val quantityOptions = (1..maxQuantity).toList()
                    val qtyLabel = rootView.context.getString(StringResourceIds.qty_colon)
                    val quantityAdapter = ArrayAdapter(
                        rootView.context,
                        LayoutResources.dropdown_default_row,
                        quantityOptions.map { "$qtyLabel $it" },
                    )
                    quantityDropDown.adapter = quantityAdapter

                    // Selects the item's quantity if listed. Above the range, for example 12 with
                    // a maximum of 10, it reports 10 and selects index 9. Below it (0 or less) it
                    // reports 1 and selects index 0. In both cases onQuantityChange is called
                    // during the bind.
                    var defaultQuantityItem = if (quantityOptions.contains(productItem.quantity)) {
                        quantityOptions.indexOf(productItem.quantity)
                    } else {
                        if (productItem.quantity > quantityOptions.last()) {
                            holder.onQuantityChange(productItem, quantityOptions.last())
                            quantityOptions.indexOf(quantityOptions.last())
                        } else {
                            holder.onQuantityChange(productItem, 1)
                            0
                        }
                    }

                    // Set before the listener is attached; the listener's index check then ignores
                    // the matching report.
                    quantityDropDown.setSelection(defaultQuantityItem, false)
                    quantityDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // This compares against the last selected index, starting from the
                            // one chosen at bind time.
                            if (position != defaultQuantityItem) {
                                defaultQuantityItem = position
                                holder.onQuantityChange(productItem, quantityOptions[position])
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }

                    // Each action gets its own BagItemClickListener with a distinct numeric code
                    // alongside the holder and product.
                    deleteItemIcon.setOnClickListener(BagItemClickListener(holder, productItem, 0))

                    // Overrides the isWishlist setting from the start of the bind for subscription
                    // SKUs.
                    if (FeatureFlags.isDeliverySubscriptionSku(productItem.sku7)) {
                        moveToBagButton.isVisible = false
                    }
                    moveToBagButton.setOnClickListener(
                        BagItemClickListener(holder, productItem, 2),
                    )
                    moveToSavedButton.setOnClickListener(
                        BagItemClickListener(holder, productItem, 3),
                    )
                    itemRoot.setOnClickListener(BagItemClickListener(holder, productItem, 1))

                    // Supplementary delivery charges
                    val supplementaryDeliveryCosts = productItem.supplementaryDeliveryPeriod
                    // Shows the supplementary delivery text when present and hides it otherwise,
                    // so recycled rows don't keep old text.
                    if (!supplementaryDeliveryCosts.isNullOrEmpty()) {
                        deliverySupplementPriceWarning.rootView.text = productItem.supplementaryDeliveryPeriod
                        deliverySupplementPriceWarning.rootView.visibility = VISIBLE
                    } else {
                        deliverySupplementPriceWarning.rootView.visibility = GONE
                    }

                    // Out of stock
                    if (productItem.isOutOfStock) {
                        moveToSavedButton.visibility = GONE
                        outOfStockText.isVisible = true
                    } else {
                        moveToSavedButton.isVisible = !isWishlist
                        outOfStockText.isVisible = false
                    }
                    // Final value for the group: it counts only the size and quantity containers
                    // and replaces whatever the colour branch set.
                    quantitySizeDropdowns.visibility =
                        if (sizeDropDownContainer.visibility == GONE && quantityDropDownContainer.visibility == GONE) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    // Hides the button row when both move buttons are hidden, including the
                    // subscription and out-of-stock cases above.
                    actionButtonsContainer.visibility =
                        if (moveToBagButton.visibility == GONE && moveToSavedButton.visibility == GONE) {
                            GONE
                        } else {
                            VISIBLE
                        }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_DUMMY_VIEW_TYPE -> {
                // Any type other than ITEM_DUMMY_VIEW_TYPE falls to the product layout below.
                val binding = BagWishlistDummyItemBinding.inflate(inflater, parent as RecyclerView)
                // The placeholder shows the quantity slot only on the wishlist, matching product
                // rows.
                binding.quantityDropDownContainer.isVisible =
                    isWishlist
                BagWishlistViewHolder(binding)
            }
            else -> {
                val binding = BagWishlistItemBinding.inflate(inflater, parent as RecyclerView)
                // The holder gets the constructor callbacks, which onBindViewHolder calls through
                // holder.onSizeChange and similar.
                BagWishlistItemViewHolder(binding, onColourChange, onSizeChange, onQuantityChange, onProductDeleted, onProductMoved, goToPDP).also { holder ->
                    // Added once per holder: after every layout of the image, keeps it no taller than it is wide.
                    binding.productImage.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        holder.adjustImageBoundsIfNeeded()
                    }
                }
            }
        }
    }

    // A size of zero or less submits nothing and keeps the current list; otherwise the list is
    // replaced by that many dummy rows.
    fun addPlaceholders(size: Int) {
        val items = mutableListOf<BagWishlistListItem>()
        if (size > 0) {
            for (i in 0 until size) {
                // Blank page object used only to carry the dummy view type; placeholder rows are
                // never bound.
                val item = BagWishlistPageObject(
                    "",
                    null,
                    "",
                    0f,
                    null,
                    emptyList(),
                    null,
                    emptyList(),
                    0,
                    "",
                    "",
                    null,
                    0f,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                )
                items += BagWishlistListItem(ITEM_DUMMY_VIEW_TYPE, item)
            }
            differ.submitList(items)
        }
    }

    // Wraps each product as an ITEM_VIEW_TYPE row; an empty input submits an empty list and clears
    // all rows, placeholders included.
    fun submitItems(items: List<BagWishlistPageObject>) {
        val bagWishlistItems = mutableListOf<BagWishlistListItem>()
        items.forEach {
            bagWishlistItems += BagWishlistListItem(ITEM_VIEW_TYPE, it)
        }
        differ.submitList(bagWishlistItems)
    }
}
