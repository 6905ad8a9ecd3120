/*
 * Fills a detail row with a title, a description and an icon.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.databinding.LoyaltyDetailBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.DrawableIds

internal class PresentViewHolder(private val binding : LoyaltyDetailBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleText.text = loyaltyObject.title
        binding.descriptionText.text = loyaltyObject.subtitle
        // The icon falls back to ic_present when nbIcon or its resId is null, so the view never
        // keeps a stale image.
        binding.descriptionIcon.setImageResource(loyaltyObject.nbIcon?.resId ?: DrawableIds.ic_present)
    }
}
