package uk.co.ralvavio.nbrownapp.screens.address.adapter

import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.ChangeDeliveryDetails
import app.clicks.ClickActionListener
import app.databinding.DeliveryDetailsItemBinding
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder

class SimpleAddressAdapter(
    private val items: List<ChangeDeliveryDetails>,
    private val onItemClickedListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds only because onCreateViewHolder always builds a ProductViewHolder around
        // a DeliveryDetailsItemBinding.
        val productHolder = holder as ProductViewHolder
        val currentItem = items[position]

        with(productHolder.binding as DeliveryDetailsItemBinding) {
            titleView.text = currentItem.getTitle()
            contentView.text = currentItem.getContent()
            // The change button's listener is rebuilt on each bind, so it carries the item
            // currently bound to this row.
            changeButton.setOnClickListener(
                ClickActionListener(this@SimpleAddressAdapter, 7, currentItem)
            )

            maskSensitiveView(contentView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DeliveryDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ProductViewHolder(binding)
    }
}
