package app.delivery

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k2_2
import androidx.recyclerview.widget.p3_2
import app.databinding.DeliveryInfoPromoBinding

class DummyItemAdapter(private val context: Context, private val items: List<DeliveryPromoDummyItem>) : k2_2<p3_2>() {

    override fun a() = items.size

    override fun g(holder: p3_2, position: Int) {
        // This cast holds because h always returns an IconViewHolder.
        val viewHolder = holder as IconViewHolder
        val item = items[position]

        val binding = viewHolder.binding
        binding.promoText.text = item.text
        // item.icon is used as a resource id, so it must name a drawable.
        binding.iconView.setImageResource(item.icon)
    }

    override fun h(parent: RecyclerView, viewType: Int): p3_2 {
        val binding = DeliveryInfoPromoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return IconViewHolder(context, binding)
    }
}
