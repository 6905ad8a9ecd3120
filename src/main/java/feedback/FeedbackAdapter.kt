/*
 * Binds a list of loyalty objects to text rows in a RecyclerView. Each row shows the item's title
 * and sends its click to one of the two constructor callbacks.
 */
package feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LeaveFeedbackTextBinding
import app.loyalty2.ComponentType
import app.loyalty2.LoyaltyObject

/**
 * Lists the leave-feedback entries in the loyalty feedback sheet. An FAQ entry opens the FAQ
 * screen; any other entry with a link opens that link.
 */
class FeedbackAdapter(
    private val onLinkClick: (String) -> Unit,
    private val onFaqClick: () -> Unit
) : RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    /**
     * Nothing here notifies the RecyclerView when this list is replaced.
     */
    var items: List<LoyaltyObject> = emptyList()

    class ViewHolder(val binding: LeaveFeedbackTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LeaveFeedbackTextBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.text.text = item.title
        // A new listener is set on each bind, so a recycled row acts for the item it now shows.
        holder.binding.root.setOnClickListener {
            val url = item.urlLink
            // The FAQ check comes first, so an FAQ item with a link still opens the FAQ screen; a
            // non-FAQ item with a null link does nothing.
            if (item.itemType == ComponentType.FAQ) {
                onFaqClick()
            } else if (url != null) {
                onLinkClick(url)
            }
        }
    }
}
