/*
 * Shows an item's title and text in two views. Each view is set to GONE when its value is null or
 * blank, so no empty gap remains.
 */
package closeaccount2

import android.view.View
import app.databinding.ShippingTextBinding
import closeaccount.CloseAccountNetworkObject

class TitleBodyViewHolder(
    val binding: ShippingTextBinding
) : CloseAccountViewHolder(binding.root) {

    override fun bind(closeAccountObject: CloseAccountNetworkObject) {
        closeAccountObject.title.let { title ->
            with(binding.titleText) {
                // Visibility is set in both branches, so a reused holder never keeps the state
                // left by the previous item.
                if (title.isNullOrBlank()) visibility = View.GONE
                else { visibility = View.VISIBLE; text = title }
            }
        }

        closeAccountObject.text.let { text ->
            with(binding.subtitleText) {
                if (text.isNullOrBlank()) visibility = View.GONE
                else { visibility = View.VISIBLE; setText(text) }
            }
        }
    }

}
