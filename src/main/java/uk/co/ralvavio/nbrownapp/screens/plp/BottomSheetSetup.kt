/*
 * Wires the product list page's filter bottom sheet once its dialog and view binding exist. It
 * gives the filter options list a layout manager and the fragment's selected-filter adapter, and
 * hooks the dialog's dismissal. It attaches click listeners to the options card, title, see-all
 * card and image, and puts a RefineCheckboxAdapter on the see-all list. Each call replaces the
 * adapters and listeners set before.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Lambda
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetDismissListener
import uk.co.ralvavio.nbrownapp.screens.plp.filters.RefineCheckboxAdapter

class BottomSheetSetup(private val fragment: ProductListPageFragment) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // With no dialog yet, the whole call does nothing.
        fragment.filterBottomSheet.dialog?.let { dialog ->
            // The binding is set up lazily; nothing to wire until it exists
            if (fragment.isBottomSheetBindingReady()) {
                // The layout manager is set before the adapter because a RecyclerView lays out
                // nothing without one.
                fragment.bottomSheetBinding.includeFilterOptions.recycler.layoutManager =
                        LinearLayoutManager(fragment.requireContext())
                fragment.bottomSheetBinding.includeFilterOptions.recycler.adapter =
                        fragment.bottomSheetData.selectedFilter
                dialog.setOnDismissListener(BottomSheetDismissListener(fragment, 1))

                // Each clickable view gets a ViewClickListener with its own code from 2 to 5, so
                // one listener class serves all four views.
                fragment.bottomSheetBinding.includeFilterOptions.card.setOnClickListener(
                    ViewClickListener(fragment, 2)
                )
                fragment.bottomSheetBinding.includeFilterOptions.titleText.setOnClickListener(
                    ViewClickListener(fragment, 3)
                )
                fragment.bottomSheetBinding.includeSeeAllFilter.cardView.setOnClickListener(
                    ViewClickListener(fragment, 4)
                )
                fragment.bottomSheetBinding.includeSeeAllFilter.imageView.setOnClickListener(
                    ViewClickListener(fragment, 5)
                )

                fragment.bottomSheetBinding.includeSeeAllFilter.recyclerView.adapter =
                        RefineCheckboxAdapter(
                            FilterOptionSelectedLambda(fragment),
                            ClearLoadingLambda(fragment)
                        )
            }
        }
    }
}
