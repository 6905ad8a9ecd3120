/*
 * Fills one carousel card with a title, a subtitle and an optional icon. A tap is handled by a
 * ClickActionListener built from the object, the number 25 and this holder.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import android.view.View
import app.clicks.ClickActionListener
import app.databinding.LoyaltyNeedAHandCarouselItemBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyListener

internal class NeedAHandViewHolder(private val binding : LoyaltyNeedAHandCarouselItemBinding, val needAHandCarouselClickHandler : LoyaltyListener) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleView.text = loyaltyObject.title
        binding.subtitleView.text = loyaltyObject.subtitle
        // The icon is shown only when both nbIcon and its resId are non-null. The let block ends
        // in an assignment, which gives Unit rather than null, so the run branch that hides the
        // icon runs only when that chain is null.
        loyaltyObject.nbIcon?.resId?.let {
            binding.needAHandIcon.setImageResource(it)
            binding.needAHandIcon.visibility = View.VISIBLE
        } ?: run {
            binding.needAHandIcon.visibility = View.GONE
        }
        binding.root.setOnClickListener(ClickActionListener(loyaltyObject, 25, this))
    }

    companion object {
        val viewType = 0
    }
}
