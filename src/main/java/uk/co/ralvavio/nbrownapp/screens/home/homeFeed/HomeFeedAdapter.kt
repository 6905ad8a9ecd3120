/*
 * Adapts the home feed's list of CMS items to RecyclerView rows, choosing a view holder for each
 * item type and passing the click callbacks down to it. Items live in an AsyncListDiffer.
 * getItemViewType maps each item to a HomeFeedViewType value, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder hands the item only to holders that accept it. Video rows
 * are loaded on attach and released on detach. refreshWishlistState updates products in place and
 * redraws the rows that changed, while removeItem submits a new list without the item.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import app.config.AnalyticsEventData
import app.config.ConfigSingletonHolder
import app.databinding.BannerBinding
import app.databinding.InfluencerCarouselBinding
import app.databinding.LeftCtaBinding
import app.databinding.CallToActionBinding
import app.databinding.FreeFormatDescriptionBinding
import app.databinding.ItemDummyHomePageBinding
import app.databinding.FreeFormatHeaderImageBinding
import app.databinding.FreeFormatImageBinding
import app.databinding.ItemFreeFormatTitleBinding
import app.ui.components.VideoBannerViewHolder
import app.productlist.Product2

import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.BloomreachSearchRepository
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView
import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.EmptyViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerCallback
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.ImageCarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.InfluencerCarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.PlaceholderViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.ProductCarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.RecentlyViewedCarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BaseProductCarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.TitleDescriptionViewHolder
import uk.co.ralvavio.nbrownapp.screens.freeFormat.ActionItemViewHolder
import uk.co.ralvavio.nbrownapp.screens.freeFormat.ImageItemViewHolder
import uk.co.ralvavio.nbrownapp.screens.freeFormat.ImageOnlyItemViewHolder
import uk.co.ralvavio.nbrownapp.screens.freeFormat.TextItemAltViewHolder
import uk.co.ralvavio.nbrownapp.screens.freeFormat.TextItemViewHolder
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedViewType.*

class HomeFeedAdapter(
    private val onBannerClick: (HomeScreenItem, AnalyticsEventData) -> Unit,
    private val onCtaClick: (HomeScreenItem, AnalyticsEventData, String?) -> Unit,
    private val onProductCarouselItemClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Unit,
    private val onProductCarouselWishlistClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Boolean,
    private val onProductServiceDataRequired: () -> Unit,
    private val onActionPlp: (String, ArrayList<Product2>) -> Unit,
    val searchServiceRepository: BloomreachSearchRepository,
    private val wishListItemHelper: WishListRepository = WishListRepository.getInstance(),
    private val screenName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Read once, when the adapter is built, and handed to the image and influencer carousel
    // holders.
    private val analyticsId = ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty()
    // The list removeItem last submitted, until a list is applied: a second removal builds on it.
    private var pendingList: List<HomeScreenItem>? = null
    // Lists are diffed off the main thread. Every read in this class (but removeItem's) goes through
    // differ.currentList so positions match what is on screen, and the list is only replaced
    // through submitList.
    val differ = AsyncListDiffer(
        this,
        HomeFeedDiffCallback(
            this
        )
    ).apply { addListListener { _, _ -> pendingList = null } }

    override fun getItemCount() = differ.currentList.size

    // An item's itemTypeNew wins when it is set; otherwise the legacy itemType string is mapped,
    // so an item with itemTypeNew null and itemType "skuCarousel" gets VIEW_TYPE_SKU_CAROUSEL. Any
    // other string gives -1, which onCreateViewHolder turns into an empty placeholder row.
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        item.itemTypeNew?.let { return it.value }
        return when (item.itemType) {
            "singleBanner" -> VIEW_TYPE_BANNER.value
            "imageCarousel" -> VIEW_TYPE_IMAGE_CAROUSEL.value
            "skuCarousel" -> VIEW_TYPE_SKU_CAROUSEL.value
            "videoBanner" -> VIEW_TYPE_VIDEO_BANNER.value
            "bloomreachCarousel" -> VIEW_TYPE_BLOOMREACH_CAROUSEL.value
            "influencerCarousel" -> VIEW_TYPE_INFLUENCER_CAROUSEL.value
            "recentlyViewedCarousel" -> VIEW_TYPE_RECENTLY_VIEWED.value
            else -> -1
        }
    }

    // Only holders that implement BannerCallback receive the item here. Other holders get nothing
    // from the item at bind time, and TitleDescriptionViewHolder only gets the screen name.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        if (holder is BannerCallback) {
            val updatedItem = item
            holder.onBannersLoaded(updatedItem)
        }

        // This matches on the itemType string rather than the view type. It runs on every bind of
        // such a row, including rebinds after scrolling back and after notifyItemChanged.
        if (item.itemType == "recentlyViewedCarousel" || item.itemType == "skuCarousel") {
            onProductServiceDataRequired()
        }

        if (holder is TitleDescriptionViewHolder) {
            holder.screenName = screenName
        }
    }

    // Each view type maps to one holder. Carousel holders wrap custom views created in code, and
    // the rest use inflated layouts. Any value not listed, including -1, gets a
    // PlaceholderViewHolder over a bare View.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            VIEW_TYPE_BANNER.value -> {
                val cmsBannerBinding = BannerBinding.inflate(inflater, parent as RecyclerView)
                BannerViewHolder(cmsBannerBinding, onBannerClick, screenName)
            }
            VIEW_TYPE_RECENTLY_VIEWED.value -> {
                // RecyclerView.LayoutParams make the carousel span the full width and size its
                // height to its content.
                ProductCarouselView(parent.context).apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }.let {
                    RecentlyViewedCarouselViewHolder(
                        it,
                        onBannerClick,
                        onProductCarouselItemClicked,
                        onProductCarouselWishlistClicked,
                        onActionPlp
                    )
                }
            }
            VIEW_TYPE_SKU_CAROUSEL.value -> {
                ProductCarouselView(parent.context).let {
                    BaseProductCarouselViewHolder(
                        it,
                        onProductCarouselItemClicked,
                        onProductCarouselWishlistClicked,
                        onActionPlp
                    )
                }
            }
            VIEW_TYPE_BLOOMREACH_CAROUSEL.value -> {
                ProductCarouselView(parent.context).apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }.let {
                    // This is the only holder given search and dismiss handlers, and both are
                    // built around this adapter.
                    ProductCarouselViewHolder(
                        it,
                        onBannerClick,
                        onProductCarouselItemClicked,
                        onProductCarouselWishlistClicked,
                        HomeItemSearchHandler(this),
                        ItemDismissHandler(this), onActionPlp
                    )
                }
            }
            VIEW_TYPE_IMAGE_CAROUSEL.value -> {
                ImageCarouselView(parent.context).let {
                    ImageCarouselViewHolder(it, analyticsId, onBannerClick)
                }
            }
            VIEW_TYPE_VIDEO_BANNER.value -> {
                // The layout is inflated with attachToParent false, so RecyclerView adds the view
                // itself.
                val inflate =
                    LayoutInflater.from(parent.context).inflate(R.layout.view_video_banner, parent, false)
                TitleDescriptionViewHolder(inflate)
            }
            VIEW_TYPE_INFLUENCER_CAROUSEL.value -> {
                HsInfluencerImageCarouselView(parent.context).let {
                    InfluencerCarouselViewHolder(
                        InfluencerCarouselBinding.bind(it),
                        it,
                        onBannerClick,
                        analyticsId
                    )
                }
            }

            VIEW_TYPE_HEADER_IMAGE.value -> {
                val itemBinding = FreeFormatHeaderImageBinding.inflate(inflater, parent as RecyclerView)
                ImageItemViewHolder(itemBinding)
            }
            VIEW_TYPE_TITLE.value -> {
                val itemBinding = ItemFreeFormatTitleBinding.inflate(inflater, parent as RecyclerView)
                TextItemAltViewHolder(itemBinding)
            }
            VIEW_TYPE_DESC.value -> {
                val itemBinding = FreeFormatDescriptionBinding.inflate(inflater, parent as RecyclerView)
                TextItemViewHolder(itemBinding)
            }
            VIEW_TYPE_IMAGE.value -> {
                val itemBinding = FreeFormatImageBinding.inflate(inflater, parent as RecyclerView)
                ImageOnlyItemViewHolder(itemBinding)
            }
            VIEW_TYPE_CTA_BTN.value -> {
                val itemBinding = LeftCtaBinding.bind(
                    inflater.inflate(
                        R.layout.item_cta_btn,
                        parent,
                        false
                    )
                )
                ActionItemViewHolder(itemBinding, onCtaClick)
            }
            VIEW_TYPE_CTA_TWO_BTNS.value -> {
                val itemBinding = CallToActionBinding.bind(
                    inflater.inflate(
                        R.layout.item_cta_two_buttons,
                        parent,
                        false
                    )
                )
                // Both buttons report the same fixed analytics event and pass null as the third
                // argument to onCtaClick.
                FreeFormatViewHolder(itemBinding) { onCtaClick(it, AnalyticsEventData("home_screen_cta_click"), null) }
            }
            DUMMY_HOME_PAGE_VIEW.value -> {
                val inflate = ItemDummyHomePageBinding.inflate(inflater, parent as RecyclerView)
                EmptyViewHolder(inflate)
            }
            else -> PlaceholderViewHolder(View(parent.context))
        }

        return viewHolder
    }

    // This pairs with onViewDetachedFromWindow: a video holder loads when its row enters the
    // window and is released when the row leaves, so loading follows the row on and off screen.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? VideoBannerViewHolder)?.loadVideo()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? VideoBannerViewHolder)?.release()
    }

    // Walks every row and, for the three product carousel types, sets each product's isInWishlist
    // from the wishlist store. Matching uses the first five characters of the SKU: "AB12345X" is
    // looked up as "AB123", and a shorter SKU is used whole. Products are changed in place inside
    // the differ's current list, so no new list is submitted. Instead, each row with at least one
    // change is redrawn with notifyItemChanged.
    fun refreshWishlistState() {
        for (i in 0 until itemCount) {
            val type = getItemViewType(i)
            if (type == VIEW_TYPE_RECENTLY_VIEWED.value ||
                type == VIEW_TYPE_SKU_CAROUSEL.value ||
                type == VIEW_TYPE_BLOOMREACH_CAROUSEL.value
            ) {

                val item = differ.currentList[i]
                var dataChanged = false
                // This loop's i shadows the row index only inside the loop; notifyItemChanged
                // below still receives the row position.
                for (i in 0 until item.productTiles.count()) {
                    val thisProduct = item.productTiles[i]
                    val isInWishlist = WishListRepository.hasItemWithSku5(thisProduct.sku.take(5))
                    if (thisProduct.isInWishlist != isInWishlist) {
                        dataChanged = true
                        thisProduct.isInWishlist = isInWishlist
                    }
                }

                if (dataChanged) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    fun removeItem(item: HomeScreenItem) {
        // Removals made before the differ applies an earlier one start from that earlier list, so
        // none is lost. indexOf finds the first element equal to item; an item not in the list
        // leaves the feed unchanged.
        val current = pendingList ?: differ.currentList
        // Example: with [A, B, C] shown, removing B submits [A, C] and keeps it as pendingList.
        // Removing C before that diff lands starts from [A, C] and submits [A].
        val delIndex = current.indexOf(item)
        if (delIndex != -1) {
            // A new list is built because AsyncListDiffer compares the old and new lists, so the
            // list it holds must not be changed in place.
            val list = ArrayList<HomeScreenItem>().apply {
                addAll(current)
                removeAt(delIndex)
            }
            pendingList = list
            // No commit callback is given; the list listener clears pendingList once a list is
            // applied.
            differ.submitList(list, null)
        }
    }

    companion object {
        val initialIndex = 0
    }
}
