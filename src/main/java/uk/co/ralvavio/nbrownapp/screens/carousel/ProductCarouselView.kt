/*
 * Shows a titled, horizontal product carousel with an optional action button. The constructor
 * reads the title and subtitle from XML attributes and sets up a snapping, horizontally scrolling
 * list. showProducts then installs a ProductCarouselAdapter wired to the two click callbacks.
 * onProductClicked and onWishlistClicked must be assigned before showProducts runs, or the
 * lateinit access throws.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProductCarouselBinding
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.AttributeIds
import uk.co.ralvavio.nbrownapp.helpers.PageSnapHelper
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ProductCarouselAdapter

class ProductCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), CarouselView {
    var binding: ProductCarouselBinding = ProductCarouselBinding.inflate(LayoutInflater.from(context), this)

    override lateinit var onProductClicked: (Product2?, Int) -> Unit
    override lateinit var onWishlistClicked: (Product2?, Int) -> Boolean

    var onActionClickListener: (() -> Unit)? = null

    var position: Int? = null

    var showHearts: Boolean = false

    init {
        // Reads carouselTitle and carouselSubtitle from the layout attributes; recycle must follow
        // once both values are copied out.
        val attrs = context.obtainStyledAttributes(
            attrs,
            AttributeIds.Carousel
        )
        val carouselTitle = attrs.getString(AttributeIds.Carousel_carouselTitle)
        val carouselSubtitle = attrs.getString(AttributeIds.Carousel_carouselSubtitle)
        attrs.recycle()

        binding.titleText.setText(carouselTitle)
        binding.subtitleText.setText(carouselSubtitle)

        binding.productsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        //Snap listview to page position
        val pagerSnapHelper = PageSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.productsRecycler)
        // Touching the list while it is still settling stops the scroll.
        binding.productsRecycler.addOnItemTouchListener(StopScrollTouchListenerFourth())

        // Until showAction runs, the button forwards to onActionClickListener; showAction replaces
        // this listener.
        binding.actionButton.setOnClickListener { onActionClickListener?.invoke() }
        // Wishlist hearts are on by default. A change reaches the list only on the next
        // showProducts call.
        showHearts = true
    }

    /**
     * Each call builds a new adapter from the current callbacks and showHearts, which replaces the
     * previous list.
     */
    override fun showProducts(title: String?, subtitle: String?, products: List<Product2>) {
        binding.productsRecycler.adapter = ProductCarouselAdapter(
            products = products,
            itemListener = onProductClicked,
            wishListener = onWishlistClicked,
            showWishListButton = showHearts,
        )
    }

    fun showAction(index: Int, callback: CarouselAction) {
        // The button shows when index is above 6 or forceEnable is set. Index 7 shows it, and
        // index 6 hides it unless forced.
        if (index > 6 || callback.forceEnable) {
            binding.actionText.text = callback.title
            binding.actionIcon.setImageResource(callback.icon)
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener { callback.onClick.invoke() }
        } else {
            binding.actionButton.visibility = View.GONE
        }
    }
}
