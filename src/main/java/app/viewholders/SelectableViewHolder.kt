package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.listeners.SessionListener
import app.databinding.ItemOrderSummaryEditBagBinding

/**
 * @param binding - a binding wrapper over the actual layout XML
 */
class SelectableViewHolder(
    val binding: ItemOrderSummaryEditBagBinding,
    val selectionHandler: SessionListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * selectionHandler may be null, so callers need a null check before forwarding selection
     * events.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
