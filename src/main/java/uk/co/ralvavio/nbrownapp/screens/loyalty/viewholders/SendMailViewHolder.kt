/*
 * Shows a button labelled with the object's title. A click is handled by a ClickActionListener
 * built from this holder, the number 24 and the object, in that argument order.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.clicks.ClickActionListener
import app.databinding.EmailAddressItemBinding
import app.loyalty2.LoyaltyObject

internal class SendMailViewHolder(private val binding : EmailAddressItemBinding, val onSendMail : (String, String) -> Unit) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.emailButton.text = loyaltyObject.title

        binding.emailButton.setOnClickListener(ClickActionListener(this, 24, loyaltyObject))
    }

    companion object {
        val viewType = 0
    }
}
