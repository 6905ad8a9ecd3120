/*
 * Shows up to six products in a RecyclerView, using a dummy card for type 8 products and a priced
 * grid tile for all others. getItemViewType picks the holder kind and onCreateViewHolder builds
 * it, passing the item and wishlist callbacks into each grid holder. onBindViewHolder fills only
 * grid tiles. toggleWishList lets the host resync one tile's heart with the wishlist repository,
 * redrawing the row only when the stored flag changed.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.DummyProductTileCarouselBinding
import app.productlist.Product2
import app.productlist.ProductCardViewHolder
import app.productlist.ProductClickListener
import app.productlist.ProductGridViewHolder
import app.ui.components.ImageTransforms
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository

class ProductCarouselAdapter(
    private val products: List<Product2>,
    private val itemListener: (product: Product2, pos: Int) -> Unit,
    private val wishListener: (product: Product2, pos: Int) -> Boolean,
    private val showWishListButton: Boolean = true,
    private val wishListItemHelper: WishListRepository = WishListRepository.getInstance(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Caps the carousel at six tiles: 10 products give 6, 4 give 4 and an empty list gives 0, so
     * later positions are never created or bound.
     */
    override fun getItemCount(): Int {
        val maxItemCount = 6

        return if (products.size <= maxItemCount) {
            products.size
        } else {
            maxItemCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        val product = products[position]

        // product type 8 is shown with the dummy tile, everything else as a product tile
        return when (product.type) {
            1 -> 1

            // The returned 2 is what onCreateViewHolder matches to build a ProductCardViewHolder
            // from the dummy binding.
            8 -> 2

            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]

        // Holders built for view type 2 are not grid holders, so they keep what their inflated
        // layout shows.
        if (holder is ProductGridViewHolder) {
            val binding = holder.binding
            binding.productNameText.text = product.name
            binding.plpPrice.text = product.displayPrice

            // The saving row appears only when both the was price and the saving price are
            // non-empty, and otherwise it is set GONE so a recycled tile drops the previous
            // product's saving.
            if (!product.wasPrice.isNullOrEmpty() && !product.savingPrice.isNullOrEmpty()) {
                binding.wasPriceText.text = product.wasPrice
                binding.plpPriceSavingContainer.visibility = View.VISIBLE
                binding.plpPriceSaving.text = product.savingPrice
                binding.plpPriceSaving.visibility = View.VISIBLE
            } else {
                binding.plpPriceSavingContainer.visibility = View.GONE
                binding.plpPriceSaving.visibility = View.GONE
            }

            // The icon is reset on every bind, so a recycled tile shows the filled heart only for
            // products already flagged as in the wishlist.
            binding.wishlistToggle.visibility = if (holder.showWishlistButton) View.VISIBLE else View.GONE
            if (product.isInWishlist) {
                binding.wishlistToggle.setImageResource(DrawableIds.ic_heart_solid_filled)
            } else {
                binding.wishlistToggle.setImageResource(DrawableIds.ic_heart_solid)
            }

            val itemView = holder.itemView
            val context = itemView.context
            // Loading through the application context ties the request to the app rather than the
            // screen. The image is cropped to fill and cross-fades in, with a rounded placeholder
            // while loading and an error drawable on failure.
            Glide.with(itemView.context.applicationContext)
                .load(product.imageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(ImageTransforms.roundedCorners(context, 50f, 8f))
                .into(binding.plpMainImage)

            // Listeners are replaced on each bind so they hold the product now bound. The tile and
            // the heart pass codes 0 and 1, and long presses are consumed with no action.
            itemView.setOnClickListener(ProductClickListener(holder, product, 0))
            binding.wishlistToggle.setOnClickListener(ProductClickListener(holder, product, 1))
            itemView.setOnLongClickListener { true }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val showWishList = showWishListButton
        val wishClick = wishListener
        val itemClick = itemListener

        return when (viewType) {
            1 -> {
                val view = inflater.inflate(
                    LayoutIds.item_product_tile_carousel,
                    parent,
                    false,
                )

                view.clipToOutline = true
                ProductGridViewHolder(view, itemClick, wishClick, showWishList)
            }
            2 -> ProductCardViewHolder(DummyProductTileCarouselBinding.inflate(inflater, parent as RecyclerView))
            else -> {
                val view = inflater.inflate(
                    LayoutIds.item_product_tile_carousel,
                    parent,
                    false,
                )

                view.clipToOutline = true
                ProductGridViewHolder(view, itemClick, wishClick, showWishList)
            }
        }
    }

    /**
     * Example: a product whose sku starts ABCDE is checked as ABCDE. If the repository now reports
     * it while isInWishlist is false, the flag becomes true and the row is rebound. A matching
     * flag or a position past the list end changes nothing.
     */
    fun toggleWishList(position: Int) {
        if (position >= products.size) {
            return
        }

        val product = products[position]
        val state = WishListRepository.hasItemWithSku5(product.sku.take(5))

        if (product.isInWishlist == state) {
            return
        }

        product.isInWishlist = state
        notifyItemChanged(position)
    }
}
