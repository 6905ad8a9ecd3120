package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding

/**
 * A simple view holder without a click listener
 */
class SimpleViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds the text item layout once when the holder is created.
     */
    val binding: TextItemBinding = TextItemBinding.bind(itemView)

}
