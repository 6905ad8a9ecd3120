/*
 * Loads the object's image into loyaltyIcon through Glide, scaled with fitCenter, with a
 * cross-fade and an error drawable.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.databinding.LoyaltyLogoBinding
import app.loyalty2.LoyaltyObject
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import uk.co.ralvavio.nbrownapp.DrawableIds

internal class RelativeImageViewHolder(private val binding : LoyaltyLogoBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        Glide.with(binding.root.context)
            .load(loyaltyObject.imageFile)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found)
            .listener(LogErrorDrawableListenerThree())
            .into(binding.loyaltyIcon)
    }
}
