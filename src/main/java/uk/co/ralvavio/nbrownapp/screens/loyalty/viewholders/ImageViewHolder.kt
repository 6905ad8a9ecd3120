/*
 * Shows the object's image in imageView through Glide, with a cross-fade and an error drawable.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.databinding.LoyaltyImageViewBinding
import app.loyalty2.LoyaltyObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import uk.co.ralvavio.nbrownapp.DrawableIds

internal class ImageViewHolder(private val binding : LoyaltyImageViewBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        Glide.with(binding.root.context)
            .load(loyaltyObject.imageFile)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found)
            .listener(LogErrorDrawableListenerTwo())
            .into(binding.imageView)
    }
}
