/*
 * Fills a grid RecyclerView with product tiles, promo banner rows, placeholder footer rows and a
 * loading row, each chosen by the viewType of a ProductListItem. Construction needs a
 * GridLayoutManager, derives the paging threshold from its span count, and attaches a
 * LoadMoreScrollListener and a ProductListSpanSizeLookup that both read this adapter. Paging state
 * is shared with the scroll listener: isLoading, totalCount, items and loadingItem decide when
 * loadMoreListener fires. Tile clicks and wishlist clicks go to the listener functions given at
 * construction.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import app.config.AnalyticsEventData
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productlist.Product2
import app.productlist.ProductCardBinder
import app.productlist.ProductFooterViewHolder
import app.databinding.SinglePromoBinding
import app.databinding.ProductFooterBinding
import app.databinding.ProductTileBinding
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.PromoBanner
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

class ProductListAdapter(
        val items: ArrayList<ProductListItem> = ArrayList<ProductListItem>(),
        var isExpanded: Boolean = false,
        val loadMoreListener: (Int) -> Unit,
        val onItemClickListener: Function4<String, String, Float, Int, Any>,
        val onWishListClickListener: Function5<String, String, Float, AnalyticsEventData, String?, Any?>,
        val promoBannerCallback: ProductListListener,
        val promoBanner: PromoBanner?,
        recyclerView: RecyclerView,
        val wishListItemHelper: WishListRepository = WishListRepository.getInstance()
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts true and is set true again by the scroll listener before each request; no request is
     * made while it is true.
     */
    var isLoading = true
    /**
     * -1 means the total is not known yet; the scroll listener requests nothing until it is above
     * zero.
     */
    var totalCount: Int = -1
    /** Whether the promo banner row has been put in the list. */
    var promoBannerAdded = false
    /**
     * Found by data class equality, so any row with the loading type and no product or banner
     * matches it in contains and remove.
     */
    val loadingItem = ProductListItem(ITEM_TYPE_LOADING)
    /**
     * Rows from the end at which the next page is requested; set once in init.
     */
    val pageThreshold: Int

    companion object {
        const val ITEM_TYPE_LOADING = 3
        const val ITEM_TYPE_PRODUCT = 4
        const val ITEM_TYPE_PROMO_BANNER = 5
        const val ITEM_TYPE_PRODUCT_FOOTER = 8

        @JvmStatic
        fun addProductsOrPlaceholders(items: ArrayList<ProductListItem>, products: List<Product2>?) {
            if (products != null) {
                products.forEach {
                    items += ProductListItem(ITEM_TYPE_PRODUCT, it)
                }
            } else {
                (1..4).map {
                    // Placeholder product made of empty strings, zeros, nulls and false.
                    Product2("", "", "", 0f, "", "", null, null, false, 0f, 0, false)
                }.forEach {
                    items += ProductListItem(ITEM_TYPE_PRODUCT_FOOTER, it)
                }
            }
        }
    }

    init {
        // Checked first because the threshold, scroll listener and span lookup all depend on grid
        // spans.
        if (recyclerView.getLayoutManager() !is GridLayoutManager) {
            throw RuntimeException("Error - Product2 recycler only works with grid layout")
        }

        isLoading = true
        val gridLayoutManager = recyclerView.getLayoutManager() as GridLayoutManager

        // Seven rows of tiles plus one: with 2 spans the threshold is 15.
        pageThreshold = (gridLayoutManager.spanCount * 7 + 1)

        // The listener holds this adapter and reads its paging fields on every scroll.
        recyclerView.addOnScrollListener(LoadMoreScrollListener(this, gridLayoutManager))

        gridLayoutManager.spanSizeLookup = ProductListSpanSizeLookup(this, gridLayoutManager)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int  {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        // A holder is bound only when its item carries the matching model; no other pairing is
        // bound here.
        if (holder is ProductCardBinder && item.productTitleModel != null) {
            holder.bindProduct(item.productTitleModel)
        } else if (holder is PromoBannerViewHolder && item.promoBanner != null) {
            holder.bind(item.promoBanner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_PRODUCT -> {
                val view = ProductTileBinding.inflate(layoutInflater, parent as RecyclerView)
                ProductCardBinder(view,
                        { sku, name, price, position -> onItemClickListener(sku, name, price, position) },
                        { sku, name, price, data, offer -> onWishListClickListener(sku, name, price, data, offer) == true },
                        useTextRating = RemoteConfigRepository.getRepository().remoteConfig.getBoolean("reviewsRead"))
            }
            ITEM_TYPE_PROMO_BANNER -> PromoBannerViewHolder(SinglePromoBinding.inflate(layoutInflater, parent as RecyclerView, false), promoBannerCallback)
            ITEM_TYPE_PRODUCT_FOOTER -> {
                ProductFooterViewHolder(binding = ProductFooterBinding.inflate(layoutInflater, parent as RecyclerView))
            }
            else -> {
                // Any other view type, the loading type among them, gets a plain holder showing
                // the loading layout.
                object : RecyclerView.ViewHolder(layoutInflater.inflate(LayoutResources.view_loading, parent, false)) {}
            }
        }
    }

    /** A page that brought no products ends paging: the loading row goes. */
    fun onNoNewItems() {
        // Redraws only when a loading row was present and removed.
        if (items.remove(loadingItem)) notifyDataSetChanged()
    }

    fun addLoadingFooter() {
        // Adds the loading row only when the list is empty or its last row is not already a
        // loading row, so repeated calls do not stack footers.
        if (items.isEmpty() || items.isNotEmpty() && items.last().viewType != ITEM_TYPE_LOADING) {
            items.add(loadingItem);
            notifyDataSetChanged()
        }
    }

}
