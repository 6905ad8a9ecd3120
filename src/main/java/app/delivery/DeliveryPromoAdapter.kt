/*
 * Fills delivery rows from DeliveryInfoNetworkObject entries, one row per item. A row is hidden
 * when its showInDeliveryReturns flag is false. Otherwise it shows a title made from the delivery
 * title, the currency symbol string and the price, plus the subtitle. Every view type gets a
 * DeliveryPromoViewHolder, and onBindViewHolder casts back to it.
 */
package app.delivery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.databinding.DeliveryInfoItemBinding
import app.delivery2.DeliveryInfoNetworkObject
import uk.co.ralvavio.nbrownapp.StringResourceIds

class DeliveryPromoAdapter(private val context: Context,
                           private val items: List<DeliveryInfoNetworkObject>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder always creates a DeliveryPromoViewHolder.
        val deliveryPromoViewHolder = holder as DeliveryPromoViewHolder
        val item = items[position]

        val binding = deliveryPromoViewHolder.binding

        // Only a value equal to false hides the row; any other value leaves it visible.
        binding.layout.visibility = if (item.showInDeliveryReturns == false) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Example: title "Standard", symbol "£" and price 3.99 give "Standard  – £3.99", with two
        // spaces before the dash.
        val title = "${item.deliveryTitle}  – ${deliveryPromoViewHolder.context.getString(StringResourceIds.currency_symbol)}${item.price}"
        binding.titleText.text = title
        // If subtitle is null, toString() gives the text "null".
        binding.subtitleText.text = item.subtitle.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeliveryInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        return DeliveryPromoViewHolder(context, binding)
    }
}
