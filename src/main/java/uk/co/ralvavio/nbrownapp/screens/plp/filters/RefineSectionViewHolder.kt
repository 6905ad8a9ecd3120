/*
 * Carries what a section row gets from its adapter: click callbacks, an optional map of selected
 * values and a showSeeAll flag, beside a binding over itemView. It holds these without acting on
 * them.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefinementSeeAllBinding
import network.objects.searchservice.Facet

class RefineSectionViewHolder(
	itemView: View,
	val onOptionClickListener: (option: FilterOptionAndGroup) -> Unit,
	val onSeeAllClickListener: (facet: Facet) -> Unit,
	val selectedOptions: HashMap<String, List<String>>? = null,
	val showSeeAll: Boolean
) : RecyclerView.ViewHolder(itemView) {

	companion object

	val binding = RefinementSeeAllBinding.bind(itemView)

}
