/*
 * Reacts to loading events by toggling the bottom sheet loading view and, while no search response
 * exists yet, filling the grid with placeholder items.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ui.message.Event

/** Toggles the bottom sheet loading view and shows placeholder items while no results are loaded */
internal class LayoutVisibilityHandler(
    private val fragment: ProductListPageFragment
) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        // A null payload ends handling, and a payload that is not a Boolean throws on this cast.
        val visible = event.peekContent() as Boolean? ?: return
        if (!fragment.isAdded) return
        if (fragment.filterBottomSheet.dialog != null) {
            fragment.bottomSheetBinding?.lvBottomSheetLoading?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        if (fragment.getPageViewModel().searchResponse == null) {
            // The current layout manager is saved to _pendingLayoutManager before the grid
            // replaces it; if gridLayoutManager is null, handling stops here and no placeholders
            // are added.
            fragment._pendingLayoutManager = fragment.binding!!.recyclerView.layoutManager
            val manager: GridLayoutManager = fragment.gridLayoutManager ?: return
            fragment.binding!!.recyclerView.layoutManager = manager
            ProductListAdapter.addProductsOrPlaceholders(
                fragment.productsAdapter!!.items, null
            )
        }
    }
}
