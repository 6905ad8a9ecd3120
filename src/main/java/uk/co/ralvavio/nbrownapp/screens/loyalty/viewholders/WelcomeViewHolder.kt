/*
 * Shows a fixed welcome message in the info box, whatever object is bound.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.databinding.LoyaltyMessageBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.StringResourceIds

internal class WelcomeViewHolder(private val binding : LoyaltyMessageBinding, private val onCloseClicked: () -> Unit) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        with(binding.infoBox) {
            message = (
                SpannedString.valueOf(
                    SpannableStringBuilder(binding.root.context.getString(StringResourceIds.loyalty_welcome_message))))
            // The close action calls the onCloseClicked callback given by the creator, so the
            // owner decides what closing does.
            onCloseClickListener = { onCloseClicked() }
        }
    }
}
