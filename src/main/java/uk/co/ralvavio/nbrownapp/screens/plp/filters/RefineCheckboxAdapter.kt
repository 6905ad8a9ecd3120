/*
 * Lists refine options as checkboxes through an AsyncListDiffer, so callers submit whole lists to
 * differ and the row changes are worked out for them. A row click passes the bound option and
 * currentQuery to onOptionClickListener, and onUpdateComplete runs after each committed list.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.R

class RefineCheckboxAdapter(
    val onOptionClickListener: ((query: String, option: RefineOption) -> Unit),
    val onUpdateComplete: (() -> Unit)
) : RecyclerView.Adapter<RefineCheckboxViewHolder>() {

    /**
     * Read when a click happens, not when the holder is made, so changing it later changes what
     * every row reports.
     */
    var currentQuery: String = ""

    val differ: AsyncListDiffer<RefineOption> = AsyncListDiffer(this, RefineOptionDiffCallback())

    init {
        differ.addListListener { _, _ -> onUpdateComplete.invoke() }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefineCheckboxViewHolder {
        val option = LayoutInflater.from(parent.context).inflate(R.layout.item_refine_checkbox_bottom_sheet_see_all, parent, false)
        // The layout's root must be a MaterialCheckBox, or this cast throws.
        return RefineCheckboxViewHolder(itemView = option as MaterialCheckBox) {
            onOptionClickListener.invoke(
                currentQuery,
                it
            )
        }
    }

    override fun onBindViewHolder(holder: RefineCheckboxViewHolder, position: Int) {
        val option = differ.currentList[position]
        with(holder.itemView as MaterialCheckBox) {
            text = option.name
            isChecked = option.selected
            // Set on every bind, so a recycled row reports the option now at its position.
            setOnClickListener {
                holder.onClickListener.invoke(option)
            }
        }
    }
}
