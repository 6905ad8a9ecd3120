/*
 * Shows a fixed list of DeliveryBenefitItem entries in a RecyclerView, one promo row per item with
 * its text and icon. Every view type gets an IconViewHolder from onCreateViewHolder, and
 * onBindViewHolder casts back to it before filling the row at that position.
 */
package app.delivery

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.databinding.DeliveryInfoPromoBinding

class DeliveryBenefitAdapter(private val context: Context, private val items: List<DeliveryBenefitItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder always returns an IconViewHolder.
        val viewHolder = holder as IconViewHolder
        val item = items[position]

        val binding = viewHolder.binding
        binding.promoText.text = item.text
        binding.iconView.setImageResource(item.icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast of parent succeeds because RecyclerView passes itself as the parent when it
        // asks for a new holder.
        val binding = DeliveryInfoPromoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        return IconViewHolder(context, binding)
    }
}
