/*
 * Shows a call-to-action button whose label is the object's title. A click is handled by a
 * ClickActionListener built from the object, the number 22 and this holder.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.clicks.ClickActionListener
import app.databinding.CallToActionBinding
import app.loyalty2.LoyaltyObject

internal class LoyaltyUrlViewHolder(private val binding : CallToActionBinding, val onUrlClick : (String) -> Unit): LoyaltyViewHolder(binding.root) {

    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.callToActionButton.text = loyaltyObject.title
        binding.callToActionButton.setOnClickListener(ClickActionListener(loyaltyObject, 22, this))
    }

    companion object {
        val viewType = 0
    }
}
