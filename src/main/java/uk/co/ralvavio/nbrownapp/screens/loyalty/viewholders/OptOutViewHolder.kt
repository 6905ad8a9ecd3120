/*
 * Shows a fixed opt-out message in the info box and ignores the bound object.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.brand.BrandHelper
import app.brand.BrandHolder
import app.databinding.LoyaltyMessageBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.StringResourceIds

internal class OptOutViewHolder(private val binding : LoyaltyMessageBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        with(binding.infoBox) {
            // The string resource is formatted with two arguments in order: first the current
            // brand label, then the loyalty program name. Swapping them would swap their places in
            // the message. String.format uses the default locale.
            val text = String.format(binding.root.context.getString(StringResourceIds.loyalty_opt_out_message), with(BrandHelper) { BrandHolder.Instance.getCurrentBrandLabel() }, with(BrandHelper) { BrandHolder.Instance.getLoyaltyProgramName() })
            // The formatted text is wrapped as an immutable SpannedString because message is
            // assigned a spanned value here.
            message = (
                SpannedString.valueOf(
                    SpannableStringBuilder(text)))
        }
    }
}
