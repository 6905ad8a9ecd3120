/*
 * Shows only the object's title in the loyaltyTitle view and ignores every other field.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.databinding.LoyaltyTitleBinding
import app.loyalty2.LoyaltyObject

internal class FooterTextViewHolder(private val binding : LoyaltyTitleBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.loyaltyTitle.text = loyaltyObject.title
    }
}
