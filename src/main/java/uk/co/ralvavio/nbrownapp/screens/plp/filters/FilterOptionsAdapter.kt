/*
 * Lists one facet's refine options with a single item layout, binding each one to a
 * FilterOptionViewHolder that reports taps through onOptionClickListener.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import network.objects.searchservice.Facet
import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.LayoutResources
import java.util.HashMap
import java.util.Locale

class FilterOptionsAdapter(
    val refinementOptions: List<RefineOption>,
    val onOptionClickListener: (FilterOptionAndGroup) -> Unit,
    val colourSwatchMap: HashMap<String, List<String>>? = null,
    val category: Facet,
    showSeeAll: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = refinementOptions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterOptionViewHolder) {
            // Without a map, no option gets swatch colours. With one, the key is the option name
            // lowercased in Locale.ROOT, so it does not depend on the device language. For
            // example, 'Navy' reads the 'navy' entry, and a missing key yields null, which hides
            // that option's swatch.
            if (colourSwatchMap == null) {
                holder.bind(
                    refinementOptions[position],
                    null,
                    category
                )
            } else {
                holder.bind(
                    refinementOptions[position],
                    colourSwatchMap[
                            refinementOptions[position].name
                                    .lowercase(Locale.ROOT)],
                    category
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutResources.item_refinement_option, parent, false)
        return FilterOptionViewHolder(view, onOptionClickListener)
    }
}
