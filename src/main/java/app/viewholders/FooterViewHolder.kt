/*
 * Holds a footer row bound as an ItemAddDeliveryInstructionsBinding, together with a no-argument
 * click callback and a default index of zero.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAddDeliveryInstructionsBinding

class FooterViewHolder(
    view: View,
    val onClickListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: ItemAddDeliveryInstructionsBinding = ItemAddDeliveryInstructionsBinding.bind(view)


}
