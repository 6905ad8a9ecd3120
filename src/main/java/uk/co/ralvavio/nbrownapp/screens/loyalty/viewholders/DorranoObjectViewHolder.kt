/*
 * Fills a feed-item row with a title, an optional subtitle and an image loaded by Glide. A tap on
 * the row is handled by a ClickActionListener built from this holder, the number 23 and the bound
 * object.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import android.view.View
import app.clicks.ClickActionListener
import app.databinding.LoyaltyFeedItemBinding
import app.loyalty2.LoyaltyObject
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.components.ImageTransforms
import com.bumptech.glide.Glide
import uk.co.ralvavio.nbrownapp.DrawableIds

internal class DorranoObjectViewHolder(private val binding : LoyaltyFeedItemBinding, val onDorranoObjectClicked : (LoyaltyObject) -> Unit) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleText.text = loyaltyObject.title

        val subtitle = loyaltyObject.subtitle;
        // The subtitle view is collapsed when the subtitle is null or "", so an empty line takes
        // no space. It is made visible again in the other branch because a recycled holder may
        // still have it hidden from an earlier row.
        if(!subtitle.isNullOrEmpty()) {
            binding.subtitleText.text = loyaltyObject.subtitle
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        binding.root.setOnClickListener(ClickActionListener(this, 23, loyaltyObject))

        // Each into() call on the same ImageView cancels Glide's earlier request for that view, so
        // a recycled row does not get an image from a previous load. centerCrop fills the view and
        // trims whatever overflows. The placeholder shows while loading, and the error drawable
        // shows if the load fails.
        Glide.with(binding.root.context)
            .load(loyaltyObject.imageFile)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(ImageTransforms.placeholderDrawable(binding.root.context))
            .listener(LogErrorDrawableListener())
            .into(binding.feedItemImage)
    }

    companion object {
        val viewType = 0
    }
}
