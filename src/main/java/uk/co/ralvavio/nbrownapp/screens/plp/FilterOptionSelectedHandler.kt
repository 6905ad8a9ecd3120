package uk.co.ralvavio.nbrownapp.screens.plp

import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionAndGroup

/** Forwards a selected filter option and its group to the view model */
internal class FilterOptionSelectedHandler(
    private val fragment: ProductListPageFragment
) : Function1<FilterOptionAndGroup, Unit> {
    override fun invoke(optionAndGroup: FilterOptionAndGroup) {
        // The view model takes the group first and the option second, so keep this argument order.
        fragment.getPageViewModel().onFilterOptionSelected(optionAndGroup.group, optionAndGroup.option)
    }
}
