/*
 * Fills a product tile from a Product2: name and prices, saving block, wishlist heart, image,
 * colour note and rating, then wires card and wishlist taps to ProductActionListener instances
 * that call this holder's callbacks. The constructor flags decide whether the heart shows and
 * whether ratings use the rating view with a review count or a clipped star image. Every branch
 * sets the visibility of the views it touches, so a reused holder does not keep the previous
 * product's state.
 */
package app.productlist

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductTileBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.listeners.ProductTileClickCallback
import app.listeners.WishListClickCallback
import app.ui.components.ImageTransforms
import com.bumptech.glide.Glide
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.StringResourceIds

/**
 * ViewHolder for product tiles.
 * Can display star ratings as graphics or text based on configuration.
 */
class ProductCardBinder(
    val binding: ProductTileBinding,
    val onItemClickListener: ProductTileClickCallback,
    val onWishlistClickListener: WishListClickCallback,
    val showWishlistButton: Boolean = true,
    val useTextRating: Boolean = false
) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    fun bindProduct(product: Product2) {
        binding.tvProductName.text = product.name
        binding.plpPrice.setText(product.displayPrice)

        val savingPrice = product.savingPrice
        val wasPrice = product.wasPrice
        val priceSavingContainer = binding.plpPriceSavingContainer
        val priceSaving = binding.tvWasPrice
        // The saving block and was price show only when both strings are non-empty; if either is
        // null or empty, both are hidden.
        if (!savingPrice.isNullOrEmpty() && !wasPrice.isNullOrEmpty()) {
            binding.plpPriceSaving.setText(product.savingPrice)
            priceSavingContainer.visibility = View.VISIBLE

            priceSaving.setText(product.wasPrice)
            priceSaving.visibility = View.VISIBLE
        } else {
            priceSavingContainer.visibility = View.GONE
            priceSaving.visibility = View.GONE
        }

        binding.btnWishlistToggle.visibility = if (showWishlistButton) View.VISIBLE else View.GONE
        if (product.isInWishlist) {
            binding.btnWishlistToggle.setImageResource(DrawableIds.ic_heart_solid_filled)
        } else {
            binding.btnWishlistToggle.setImageResource(DrawableIds.ic_heart_solid)
        }

        val productImageUrl = product.imageUrl
        val context = itemView.context
        // Loaded through the application context with a crossfade, an error image when loading
        // fails, and a rounded-corner placeholder built anew on each bind.
        Glide.with(context.applicationContext)
            .load(productImageUrl)
            .centerCrop()
            .transition(
                DrawableTransitionOptions.withCrossFade()
            )
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(ImageTransforms.roundedCorners(itemView.context, 50f, 8f))
            .into(binding.plpMainImage)

        // An explicit analytics position overrides bindingAdapterPosition. The value is fixed when the
        // listeners are created here.
        val position = product.positionForAnalytics ?: bindingAdapterPosition
        // Setting new listeners replaces those from an earlier bind of this reused holder, so taps
        // act on the current product.
        itemView.setOnClickListener(
            ProductActionListener(this, product, position, ProductActionListener.CLICK_CARD)
        )
        // Long presses are consumed and do nothing.
        itemView.setOnLongClickListener { true }
        binding.btnWishlistToggle.setOnClickListener(
            ProductActionListener(this, product, position, ProductActionListener.CLICK_WISHLIST)
        )

        val tvMoreColours = binding.plpMoreColoursAvailable
        if (product.isMultipleColours) {
            tvMoreColours.visibility = View.VISIBLE
            tvMoreColours.setText(StringResourceIds.more_colour_available)
        } else {
            tvMoreColours.visibility = View.GONE
        }

        val numberOfStars = product.ratings
        val numberOfReviews = product.reviewCount
        val plpStarRatingCount = binding.plpStarRatingCount
        val plpstarRatingOldView = binding.plpStarRating
        val plpstarRatingNewView = binding.plpStarRatingNew


        // A zero rating hides all three rating views, whichever display mode is set.
        if (numberOfStars == 0f) {
            plpstarRatingOldView.visibility = View.GONE
            plpstarRatingNewView.visibility = View.GONE
            plpStarRatingCount.visibility = View.GONE
        } else if (useTextRating) {
            // Display star rating as text & hide the gold star rating view
            plpstarRatingNewView.visibility = View.VISIBLE
            plpStarRatingCount.visibility = View.VISIBLE
            // A review count of 12 shows as "(12)".
            plpStarRatingCount.text = "($numberOfReviews)"
            plpstarRatingNewView.setRating(numberOfStars)
            // The description is the localised rating label followed by the raw Float, such as
            // 4.5.
            plpstarRatingNewView.contentDescription =
                "${context.getString(StringResourceIds.plp_rating)} $numberOfStars"
            plpstarRatingOldView.visibility = View.GONE

        } else {
            // Display star rating as a gold star rating & hide the text rating views
            plpstarRatingNewView.visibility = View.GONE
            plpStarRatingCount.visibility = View.GONE
            plpstarRatingOldView.visibility = View.VISIBLE
            if (numberOfStars == 0f) {
                plpstarRatingOldView.background = ColorDrawable(Color.TRANSPARENT)
                plpstarRatingOldView.setImageResource(DrawableIds.star_rating_grey_filled)
            } else {
                // ClipDrawable levels run from 0 to 10000, so each star is worth 2000: 4 stars
                // gives 8000 and 3.5 gives 7000. The background must be a ClipDrawable or the cast
                // throws.
                val data = (10000 / 5f * numberOfStars).toInt()
                (plpstarRatingOldView.background as ClipDrawable).level = data
            }
            plpstarRatingOldView.contentDescription =
                "${context.getString(StringResourceIds.plp_rating)} $numberOfStars"
        }
    }
}
