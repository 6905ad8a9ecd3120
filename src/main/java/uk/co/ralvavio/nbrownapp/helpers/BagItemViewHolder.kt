/*
 * Holds the base ViewHolder for bag rows and static helpers that bind a row's views. The helpers
 * show or hide a row's colour and size, quantity and split-delivery message, and load its product
 * image through Glide. Each helper writes visibility in every branch.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags
import app.content.model.BagObject
import android.graphics.drawable.Drawable
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import org.joda.time.DateTime
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject

/**
 * Only hands the binding's root view to RecyclerView.ViewHolder, and all binding work lives in the
 * companion.
 */
open class BagItemViewHolder(
    viewBinding: ViewBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val NO_FLAGS = 0

        // After each layout of an image, keeps its max height equal to its current width so it is
        // never taller than wide. One listener serves every image, as it reads the view it is given.
        val keepNoTallerThanWide = View.OnLayoutChangeListener { image, _, _, _, _, _, _, _, _ ->
            (image as ImageView).maxHeight = image.width
        }

        @SuppressLint("StringFormatMatches")
        fun bindColourSize(context: Context, item: BagWishlistPageObject, sku: String, colour_size: AppCompatTextView) {
            if(FeatureFlags.isDeliverySubscriptionSku(sku)) {
                colour_size.visibility = View.GONE
            } else {
                // Visibility is set back to VISIBLE because a recycled row may still be GONE from
                // a subscription item bound earlier.
                colour_size.visibility = View.VISIBLE
                colour_size.text = context.getString(StringResourceIds.bag_colour_size, item.colour, item.size)
            }
        }

        @SuppressLint("StringFormatMatches")
        fun bindQuantity(
            context: Context,
            item: BagWishlistPageObject,
            qtyView: AppCompatTextView
        ) {
            // Unlike bindColourSize, this checks item.sku7 taken from the item itself.
            if(FeatureFlags.isDeliverySubscriptionSku(item.sku7)) {
                qtyView.visibility = View.GONE
            } else {
                qtyView.visibility = View.VISIBLE
                qtyView.text = context.getString(
                    StringResourceIds.bag_qty_display,
                    item.quantity
                )
                // Screen readers get the bag_qty_read wording, while the screen shows the
                // bag_qty_display wording.
                qtyView.contentDescription = context.getString(
                    StringResourceIds.bag_qty_read,
                    item.quantity
                )
            }
        }

        fun loadImage(context: Context, url: String, target: AppCompatImageView) {

            // ImageView only applies maxHeight when adjustViewBounds is true, so this line is what
            // makes keepNoTallerThanWide take effect.
            target.adjustViewBounds = true

            // Added once however often the image is bound.
            target.removeOnLayoutChangeListener(keepNoTallerThanWide)
            target.addOnLayoutChangeListener(keepNoTallerThanWide)

            // Glide drops any earlier request on the same view when into(target) runs, so quick
            // rebinding shows the latest url. A failed load shows ic_error_image_not_found.
            Glide.with(context).load(url)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(DrawableIds.ic_error_image_not_found)
                .listener(ImageLoadListener() as RequestListener<Drawable>)
                .into(target)
        }

        @SuppressLint("StringFormatInvalid", "StringFormatMatches")
        fun bindDelayMessage(context: Context, item: BagObject, isSplitAllowed: Boolean, delayDaysview: AppCompatTextView) {
            if (isSplitAllowed) {
                delayDaysview.visibility = View.VISIBLE

                val directDispatchMessage = item.bagPageObj?.directDispatchMessage

                // Using ?: "" treats null and empty the same, so only a non-empty message wins.
                val delayDaysStr = if(item.bagPageObj != null && ((directDispatchMessage ?: "").isNotEmpty())) {
                    directDispatchMessage.toString()
                } else {
                    val toFollowMessage = item.bagPageObj?.toFollowMessage

                    if(item.bagPageObj != null && ((toFollowMessage ?: "").isNotEmpty())) {
                        toFollowMessage.toString()
                    } else {
                        val delayDays = item.apiCartObj?.delayDays
                        if (delayDays != null && delayDays > 0) {
                            // Fills split_bag_delay_msg with the current time plus delayDays,
                            // formatted as EEE dd MMM. For example, delayDays 2 gives the day two
                            // days from now, while 0 or a negative number skips to the empty
                            // string.
                            String.format(
                                context.getString(StringResourceIds.split_bag_delay_msg),
                                JodaDateUtils.formatDate(
                                    DateTime().plusDays(delayDays), "EEE dd MMM"
                                )
                            )
                        } else {
                            ""
                        }
                    }
                }

                // An empty result hides the view even though it was set VISIBLE above, so a split
                // bag with no message and no positive delayDays shows nothing.
                if ((delayDaysStr ?: "").isNotEmpty()) {
                    delayDaysview.visibility = View.VISIBLE
                    delayDaysview.text = delayDaysStr
                } else {
                    delayDaysview.visibility = View.GONE
                }
            } else {
                delayDaysview.visibility = View.GONE
            }
        }
    }
}
