/*
 * Fills an expandable question-and-answer row. The title is always shown. The subtitle is parsed
 * as HTML into a content view that starts hidden on every bind, and a tap on the row shows or
 * hides it.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import app.databinding.LoyaltyFaqBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils

internal class LinkTextViewHolder(private val binding : LoyaltyFaqBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.tvLoyaltyFaqTitle.text = loyaltyObject.title
        // The content is cleared first so that a recycled row with a null subtitle does not keep
        // the previous row's answer.
        binding.tvLoyaltyFaqContent.text = null
        loyaltyObject.subtitle?.let {
            binding.tvLoyaltyFaqContent.text = HtmlUtils.fromHtml2(it)
            // Bare addresses are linkified only when the text has "http" and no closing anchor
            // tag. Plain text with an http address gets links, while text that already has HTML
            // anchors keeps the links fromHtml2 built.
            if (it.contains("http") && !it.contains("</a>")) {
                Linkify.addLinks(binding.tvLoyaltyFaqContent, Linkify.WEB_URLS)
            }
        }

        // The answer is collapsed again on each bind, so a recycled row never opens already
        // expanded.
        binding.tvLoyaltyFaqContent.visibility = View.GONE
        // LinkMovementMethod lets taps on the text's link spans open them.
        binding.tvLoyaltyFaqContent.movementMethod = LinkMovementMethod.getInstance()

        // A tap on the row shows or hides the answer.
        binding.root.setOnClickListener {
            binding.tvLoyaltyFaqContent.visibility = if (binding.tvLoyaltyFaqContent.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val viewType = 0
    }
}
