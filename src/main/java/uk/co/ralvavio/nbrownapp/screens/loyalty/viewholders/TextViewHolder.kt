/*
 * Shows only the object's title in the single text view and ignores every other field.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.databinding.LeaveFeedbackTextBinding
import app.loyalty2.LoyaltyObject

internal class TextViewHolder(private val binding : LeaveFeedbackTextBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.text.text = loyaltyObject.title
    }
}
