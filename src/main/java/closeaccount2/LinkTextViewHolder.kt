/*
 * Shows an item's linkTitle as one tappable link. When it is tapped, UrlClickableSpan sends the
 * joined base and path URL back through this holder's onUrlClicked.
 */
package closeaccount2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import app.databinding.CloseAccountUrlLinkBinding
import closeaccount.CloseAccountNetworkObject

class LinkTextViewHolder(
    val binding: CloseAccountUrlLinkBinding,
    val onUrlClicked: (String) -> Unit
) : CloseAccountViewHolder(binding.root) {

    override fun bind(closeAccountObject: CloseAccountNetworkObject) {
        val linkTitle = closeAccountObject.linkTitle
        // Blank parts of the URL are treated as empty
        val url = closeAccountObject.baseUrlConfigKey.takeUnless { it.isNullOrBlank() }.orEmpty() +
            closeAccountObject.urlConfigKey.takeUnless { it.isNullOrBlank() }.orEmpty()

        // If the title or URL is missing, linkView is cleared.
        if (!linkTitle.isNullOrBlank() && url.isNotBlank()) {
            // The builder starts empty, so the span runs from 0 to the title length and covers
            // exactly the appended title. For example, a six-character title gets the span 0..6.
            val closeAccountSpan = SpannableStringBuilder()
            closeAccountSpan
                .append(linkTitle)
                .setSpan(
                    UrlClickableSpan(this, url),
                    closeAccountSpan.length - linkTitle.length,
                    closeAccountSpan.length,
                    0
                )

            binding.linkView.text = closeAccountSpan
            // Without this movement method the TextView does not pass touches to the
            // ClickableSpan, so tapping the link would do nothing.
            binding.linkView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.linkView.text = ""
        }
    }
}
