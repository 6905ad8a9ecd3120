/*
 * Puts the object's title, not its subtitle, into the subtitleText view.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.databinding.LoyaltySubtitleBinding
import app.loyalty2.LoyaltyObject

internal class ParagraphViewHolder(private val binding : LoyaltySubtitleBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.subtitleText.text = loyaltyObject.title
    }
}
