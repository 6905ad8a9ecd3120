/*
 * Passes a selected refine option and its group title straight to the page view model's
 * onFilterOptionSelected and returns nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import network.objects.searchservice.RefineOption

internal class FilterOptionSelectedLambda(@JvmField
                                          val fragment: ProductListPageFragment) : Function2<String, RefineOption, Unit> {
    override fun invoke(groupTitle: String, option: RefineOption) {
        fragment.getPageViewModel().onFilterOptionSelected(groupTitle, option)
    }
}
