/*
 * Relays an AsyncListDiffer's committed-list event to its adapter's onUpdateComplete: kind 0 casts
 * the owner to FacetAdapter, any other kind to RefineCheckboxAdapter, and a mismatched owner makes
 * the cast throw.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

class FilterChangeListener<T>(
    val kind: Int,
    val owner: RecyclerView.Adapter<*>
) : AsyncListDiffer.ListListener<T> {

    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        when (kind) {
            0 -> (owner as FacetAdapter).onUpdateComplete()
            else -> (owner as RefineCheckboxAdapter).onUpdateComplete()
        }
    }
}
