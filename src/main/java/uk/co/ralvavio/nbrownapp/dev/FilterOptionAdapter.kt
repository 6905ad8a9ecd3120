/*
 * Renders a flat list of TestUtilDropDownChildren as either title rows or switch rows, chosen by
 * the ordinal of each item's viewType. Items arrive through differ.submitList. Switch rows write
 * the user's choice straight into the item's status field without resubmitting the list.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ApiStatusItemBinding
import app.databinding.ServiceTitleItemBinding

class FilterOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, FilterItemDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Ordinal 0 gives a title row; any other ordinal gives a switch row.
        return when (viewType) {
            0 -> ParentItemViewHolder(ServiceTitleItemBinding.inflate(layoutInflater, parent))
            else -> ToggleItemViewHolder(ApiStatusItemBinding.inflate(layoutInflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParentItemViewHolder) {
            val item = differ.currentList[position]
            holder.binding.titleView.text = item.title
        } else if (holder is ToggleItemViewHolder) {
            val item = differ.currentList[position]
            with(holder.binding) {
                apiStatusSwitch.text = item.title
                // Clearing the old listener first stops the isChecked assignment below from
                // writing into an item this recycled holder showed before. A null status is shown
                // as checked.
                apiStatusSwitch.setOnCheckedChangeListener(null)
                // Enabled unless explicitly switched off.
                apiStatusSwitch.isChecked = item.status ?: true
                apiStatusSwitch.setOnCheckedChangeListener { _, isChecked -> item.status = isChecked }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Reordering the viewType enum constants changes which layout each item gets.
        return differ.currentList[position].viewType.ordinal
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    companion object
}
