/*
 * Handles clicks on the product list page's sort, filter and filter sheet controls, with the
 * action chosen by the actionId given at construction. Ids 0 and 1 act only when loadingEvent's
 * value is not equal to Event(true) and the included view is not visible: 0 opens the sort list
 * sheet or extends the sort button, and 1 opens the filter bottom sheet. Id 2 dismisses the filter
 * sheet, 3 clears the text query and all selected filters and searches again, and 4 applies a
 * pending text query. Any other id, like the end of id 4, hides the see-all filter panel and shows
 * the filter options panel.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.view.View
import ui.message.Event
import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.core.analytics.FilterInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.SortByInteractionEvent
import uk.co.ralvavio.nbrownapp.screens.plp.filters.SortOptionAdapter

internal class ViewClickListener(@JvmField
                                 val fragment: ProductListPageFragment,
                                 val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Relies on Event's equals: when the value equals Event(true), the click does
                // nothing.
                if (fragment.getPageViewModel().loadingEvent.value != Event(true)) {
                    if (fragment.binding.includedBinding.rootView.visibility != View.VISIBLE) {
                        // The sort sheet opens only when sortButton.isExtended holds and sort
                        // options exist; otherwise sortButton.extend() runs.
                        if (fragment.binding.footerBinding.sortButton.isExtended
                                && fragment.bottomSheetData.items.isNotEmpty()) {
                            val sortOptionsAdapter = SortOptionAdapter(
                                    fragment.bottomSheetData.items, SortOptionSelectedHandler(fragment))
                            fragment.filterBottomSheet.showListSheet(
                                    fragment.requireContext(), sortOptionsAdapter, fragment.getString(
                                    StringResourceIds.sort), null)
                            // Opening the sheet is tracked as a sort interaction.
                            fragment.analyticsService.trackEvent(SortByInteractionEvent("Opened Tab"))
                        } else {
                            fragment.binding.footerBinding.sortButton.extend()
                        }
                        // Runs on both paths, so any scroll in progress stops once the button is
                        // handled.
                        fragment.binding.recyclerView.stopScroll()
                    }
                }
            }
            1 -> if (fragment.getPageViewModel().loadingEvent.value != Event(true)) {
                if (fragment.binding.includedBinding.rootView.visibility != View.VISIBLE) {

                        // BottomSheetSetup is given as the show action and FilterResetAction as
                        // the back action, both bound to this fragment.
                        fragment.filterBottomSheet.showBottomSheet(fragment.bottomSheetBinding,
                                fragment.requireContext(), onShowAction = BottomSheetSetup(fragment),
                                onBackPressed = FilterResetAction(fragment))
                        fragment.getPageViewModel().analyticsService.trackEvent(
                                FilterInteractionEvent("Opened Tab"))

                }
            }
            2 -> {
                // Closes the sheet without changing any filters and tracks a See Products
                // interaction.
                fragment.filterBottomSheet.dismissDialog()
                fragment.getPageViewModel().analyticsService.trackEvent(
                        FilterInteractionEvent("See Products"))
            }
            3 -> {
                val model = fragment.getPageViewModel()
                // The text query is cleared and the title updated before performSearch(false) is
                // called.
                model.queryText = null
                model.updateSearchTitle()
                model.performSearch(false)
                // Each selected option is unselected and tracked with the flag true before the
                // list is emptied.
                for (selectedFilter in model.selectedFilters) {
                    val o: RefineOption = selectedFilter.option
                    o.selected = false
                    model.trackFilterAnalytics(o, selectedFilter.group, true)
                }
                model.selectedFilters.clear()
            }
            4 -> {
                val viewModel = fragment.getPageViewModel()
                // A null or empty textQ skips the search; otherwise loading is set first, then
                // textQ moves into queryText and is cleared before the search.
                if (!viewModel.textQ.isNullOrEmpty()) {
                    viewModel.loadingEvent.setValue(Event(true))
                    viewModel.queryText = viewModel.textQ
                    viewModel.textQ = null
                    viewModel.performSearch(false)
                }
                // Without a bottom sheet binding, the panel swap is skipped.
                if (fragment.bottomSheetBinding != null) {
                    fragment.bottomSheetBinding!!.includeSeeAllFilter.rootLayout
                            .visibility = View.GONE
                    fragment.bottomSheetBinding!!.includeFilterOptions.root
                            .visibility = View.VISIBLE
                }
            }
            else -> {
                // bottomSheetBinding must be set here: !! throws when it is null, whereas id 4
                // checks first.
                fragment.bottomSheetBinding!!.includeSeeAllFilter.rootLayout
                        .visibility = View.GONE
                fragment.bottomSheetBinding!!.includeFilterOptions.root
                        .visibility = View.VISIBLE
            }
        }
    }
}
