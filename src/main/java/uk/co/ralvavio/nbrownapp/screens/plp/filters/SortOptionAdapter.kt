/*
 * Shows a fixed list of sort options with a tick on each selected one, and after any tap leaves
 * just the tapped option selected.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.SortOptionObject
import uk.co.ralvavio.nbrownapp.R

class SortOptionAdapter(
    val sortOptions: List<SortOptionObject>,
    val onOptionClickListener: ((option: SortOptionObject) -> Unit)
) : RecyclerView.Adapter<SortOptionViewHolder>() {

    override fun getItemCount(): Int{
        return sortOptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        val option = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_option, parent, false)
        // The click clears selected on every option, which are the caller's own instances, sets it
        // on the tapped one, and rebinds all rows before telling the caller. Tapping the second of
        // three leaves only row two ticked.
        return SortOptionViewHolder(
            itemView = option,
            onClickListener = {
                // Mark all options as false
                sortOptions.forEach { it.selected = false }

                // Mark the selected option as true
                it.selected = true

                notifyDataSetChanged()

                onOptionClickListener.invoke(it)
            }
        )
    }

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        val sortOption = sortOptions[position]
        with(holder.binding) {
            optionName.text = sortOption.name
            // INVISIBLE, not GONE, keeps the icon's space in the row.
            selectedIcon.visibility = if (sortOption.selected) View.VISIBLE else View.INVISIBLE
            with(holder.itemView) {
                setOnClickListener {
                    holder.onClickListener.invoke(sortOption)
                }
            }
        }
    }
}
