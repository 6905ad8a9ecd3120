/*
 * Holds a split bag header row whose binding is declared as ItemBaseBinding but is built as a
 * SplitBagMessageBinding over the item view.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBaseBinding
import app.databinding.SplitBagMessageBinding

class SplitBagHeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemBaseBinding = SplitBagMessageBinding(null, itemView)

}
