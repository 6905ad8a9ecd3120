/*
 * Holds a list row bound once, at construction, as a DeliveryOptionBinding, together with a
 * no-argument click callback that this holder never calls itself.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeliveryOptionBinding

/**
 * A simple view holder with a click listener
 */
class ClickableViewHolder(
    view: View,
    val onClickListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: DeliveryOptionBinding = DeliveryOptionBinding.bind(view)

}
