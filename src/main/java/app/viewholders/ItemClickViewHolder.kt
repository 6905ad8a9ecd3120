/*
 * Holds a delivery-instruction row bound as a DeliveryInstructionBinding, together with a click
 * callback that receives the matching CheckoutItem.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutItem
import app.databinding.DeliveryInstructionBinding

class ItemClickViewHolder(itemView: View, val onClickListener: (CheckoutItem) -> Unit) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: DeliveryInstructionBinding = DeliveryInstructionBinding.bind(itemView)
}
