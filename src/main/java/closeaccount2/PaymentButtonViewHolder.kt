/*
 * Uses the same title, body and button logic as ActionButtonViewHolder, but on a
 * ButtonBindingBase. It sends the joined URL to onMakeAPaymentClick and records no analytics.
 */
package closeaccount2

import android.view.View
import app.databinding.ButtonBindingBase
import closeaccount.CloseAccountNetworkObject

class PaymentButtonViewHolder(
    val binding: ButtonBindingBase,
    val onMakeAPaymentClick: (String) -> Unit
): CloseAccountViewHolder(binding.root) {
    override fun bind(closeAccountObject: CloseAccountNetworkObject) {
        // Null parts become empty strings before they are joined.
        val url = closeAccountObject.baseUrlConfigKey.orEmpty() + closeAccountObject.urlConfigKey.orEmpty()
        with(binding) {
            subtitleText.text = closeAccountObject.title
            titleText.text = closeAccountObject.text

            // A null showCta counts as false, which hides the button while keeping its space.
            if (closeAccountObject.showCta == true) {
                actionButton.text = closeAccountObject.buttonTitle
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener {
                    onMakeAPaymentClick(url)
                }
            } else {
                actionButton.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        const val viewType: Int = 0
    }
}
