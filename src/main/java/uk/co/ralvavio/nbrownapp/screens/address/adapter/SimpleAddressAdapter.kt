/*
 * Shows delivery detail entries as title and content rows, each with a change button that reports
 * the entry's type to the function passed in.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.ChangeDeliveryDetails
import app.databinding.DeliveryDetailsItemBinding
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder

class SimpleAddressAdapter(
    private val items: List<ChangeDeliveryDetails>,
    val onItemClickedListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ProductViewHolder rows.
        val productHolder = holder as ProductViewHolder
        val currentItem = items[position]

        with(productHolder.binding as DeliveryDetailsItemBinding) {
            titleView.text = currentItem.title
            contentView.text = currentItem.content
            // The listener receives the entry's type, not its row position, so callers act on
            // which kind of detail was tapped.
            changeButton.setOnClickListener { onItemClickedListener.invoke(currentItem.type) }

            // The content text is masked after it is set; the title is left as is.
            maskSensitiveView(contentView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DeliveryDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return ProductViewHolder(binding)
    }
}
