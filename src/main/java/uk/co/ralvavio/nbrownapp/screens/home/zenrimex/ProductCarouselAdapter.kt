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
import productlist.ProductLongClickListener
import ui.ImageRequestHelper
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository

/**
 * Shows at most six products. Type 8 products get a dummy card and all others get a product tile.
 */
class ProductCarouselAdapter(
    private val products: List<Product2>,
    private val itemListener: (product: Product2, pos: Int) -> Unit,
    private val wishListener: (product: Product2, pos: Int) -> Boolean,
    private val showWishListButton: Boolean = true,
    private val wishListItemHelper: WishListRepository = WishListRepository.getInstance(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // The carousel is capped at six items, so 10 products show 6 tiles and 4 products show 4.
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
            // These view type values must match the cases in onCreateViewHolder.
            1 -> 1

            8 -> 2

            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]

        // Only product tiles are bound here. The dummy card gets no product data.
        if (holder is ProductGridViewHolder) {
            val binding = holder.binding
            binding.title.text = product.title
            binding.price.text = product.price

            // The previous price and discount label are shown only when both are non-empty, and
            // hidden together otherwise. A recycled tile therefore never keeps stale values.
            if (!product.previousPrice.isNullOrEmpty() && !product.discountLabel.isNullOrEmpty()) {
                binding.previousPrice.text = product.previousPrice
                binding.previousPriceGroup.visibility = View.VISIBLE
                binding.discountLabel.text = product.discountLabel
                binding.discountLabel.visibility = View.VISIBLE
            } else {
                binding.previousPriceGroup.visibility = View.GONE
                binding.discountLabel.visibility = View.GONE
            }

            binding.wishListButton.visibility = if (holder.showWishList) View.VISIBLE else View.GONE
            // The heart icon is set on every bind because holders are reused between products.
            if (product.isInWishlist) {
                binding.wishListButton.setImageResource(DrawableIds.ic_heart_solid_filled)
            } else {
                binding.wishListButton.setImageResource(DrawableIds.ic_heart_solid)
            }

            val itemView = holder.itemView
            val context = itemView.context
            // Loading with the application context ties the request to the application rather than
            // to the hosting activity.
            Glide.with(itemView.context.applicationContext)
                .load(product.imageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(ImageRequestHelper.create(context))
                .into(binding.productImage)

            // The tile and the wish-list button pass different action codes, 0 and 1, to the same
            // listener type.
            binding.container.setOnClickListener(ProductClickListener(holder, product, 0))
            binding.wishListButton.setOnClickListener(ProductClickListener(holder, product, 1))
            binding.container.setOnLongClickListener(ProductLongClickListener(0))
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
     * Syncs the wishlist flag with the repository. Positions at or past the list size are ignored,
     * and nothing is redrawn when the flag already matches.
     */
    fun toggleWishList(position: Int) {
        if (position >= products.size) {
            return
        }

        val product = products[position]
        val state = wishListItemHelper.isItem(product.sku)

        if (product.isInWishlist == state) {
            return
        }

        product.isInWishlist = state
        notifyItemChanged(position)
    }
}
