package uk.co.ralvavio.nbrownapp.screens.plp

import android.view.View
import network.objects.searchservice.Facet

/** Stores the selected facet, fills the refine bottom sheet with it and shows the see-all filter view */
internal class FacetResultHandler(
    private val fragment: ProductListPageFragment
) : Function1<Facet, Unit> {
    override fun invoke(facet: Facet) {
        // The facet name is stored as sortKey before the sheet is populated.
        fragment.getPageViewModel().sortKey = facet.name
        fragment.showSeeAllFacet(facet)

        // These assertions throw if the bottom sheet binding is null. The see-all view is shown
        // and the options view hidden, but the options view keeps its layout space.
        fragment.bottomSheetBinding!!.includeSeeAllFilter.rootLayout.visibility = View.VISIBLE
        fragment.bottomSheetBinding!!.includeFilterOptions.root.visibility = View.INVISIBLE

        fragment.updateClearFacetButton(fragment.getPageViewModel().resultsLiveData.value)
    }
}
