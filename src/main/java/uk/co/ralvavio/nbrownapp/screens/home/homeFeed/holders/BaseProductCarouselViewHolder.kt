/*
 * Binds one home-feed entry to a product carousel row. onBannersLoaded copies the entry's texts
 * onto the carousel, installs click handlers built from this holder and the entry, and hands over
 * the product tiles. It then adds a See all action. The three callbacks passed in are public, so
 * those handler objects can reach them. setCarouselVisible collapses the row when there are too
 * few tiles.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAction
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView
import uk.co.ralvavio.nbrownapp.R

open class BaseProductCarouselViewHolder(
    private val carouselView: ProductCarouselView,
    val onProductClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Unit,
    val onWishlistToggleClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Boolean,
    val onActionPlp: (title: String, items: ArrayList<Product2>) -> Unit
) : RecyclerView.ViewHolder(carouselView), BannerCallback {
    override fun onBannersLoaded(item: HomeScreenItem) {
        // Fewer than three tiles hides the row: two tiles gives false, three gives true. The rest
        // of the binding still runs either way.
        item.productTiles.also { setCarouselVisible(it.size >= 3) }
        carouselView.contentDescription = item.altText
        carouselView.binding.titleText.text = item.title
        carouselView.binding.subtitleText.text = item.subtitle
        carouselView.onProductClicked = ProductTileClickAction(this, item)
        carouselView.onWishlistClicked = ProductTileFilterAction(this, item)
        carouselView.showProducts(
                item.title, item.subtitle, products = item.productTiles
        )
        carouselView.showAction(
                item.productTiles.size,
                CarouselAction(
                        title = carouselView.context.getString(R.string.see_all),
                        onClick = SeeAllTitleAction(this, item)
                )
        )
    }
    fun setCarouselVisible(visible: Boolean) {
        // Before the view has layout params, nothing changes, not even visibility.
        itemView.layoutParams ?: return
        with(itemView.layoutParams as RecyclerView.LayoutParams) {
            if (visible) {
                itemView.visibility = View.VISIBLE
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // Zeroing the size as well as setting GONE keeps the hidden row from taking space
                // in the list.
                itemView.visibility = View.GONE
                width = 0
                height = 0
            }
        }
    }
}
