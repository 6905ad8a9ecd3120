/*
 * Binds one close-account item as a title, body and optional button. Note that title fills
 * subtitleText and text fills titleText. A tap on the button passes the joined base and path URL
 * to the onUrlClicked callback given at construction.
 */
package closeaccount2

import android.view.View
import analytics.AnalyticsProvider
import app.databinding.ActionButtonsBinding
import closeaccount.CloseAccountNetworkObject

class ActionButtonViewHolder(
    val binding: ActionButtonsBinding,
    val onUrlClicked: (String) -> Unit
): CloseAccountViewHolder(binding.root) {
    override fun bind(closeAccountObject: CloseAccountNetworkObject) {
        // Null parts become empty strings, so a null base with path "/help" gives "/help", and two
        // nulls give "".
        val url = closeAccountObject.baseUrlConfigKey.orEmpty() + closeAccountObject.urlConfigKey.orEmpty()
        binding.subtitleText.text = closeAccountObject.title
        binding.titleText.text = closeAccountObject.text

        if (closeAccountObject.showCta == true) {
            with(binding) {
                firstButton.text = closeAccountObject.buttonTitle
                firstButton.visibility = View.VISIBLE
                firstButton.setOnClickListener {
                    onUrlClicked(url)
                }
                // This tracking runs on every bind that shows the button, not when it is tapped.
                AnalyticsProvider.getInstance()
                    .trackButtonClick(closeAccountObject.buttonTitle ?: "Close Account")
            }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.firstButton.visibility = View.INVISIBLE
        }
    }

    companion object {
        const val viewType: Int = 0
    }
}
