/*
 * Handles click-and-collect search results sent to the delivery fragment. Each result hides the
 * keyboard and clears any selected shop. A non-empty result is stored and shown. An empty result
 * sets the no-result message, clears the postcode input and empties the list.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.clickcollect.model.ClickAndCollectSearchResult
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.ClickAndCollectListAdapter

class CollectionResultHandler(private val fragment: CheckoutDeliveryFragment) :
    (Event<ClickAndCollectSearchResult>) -> Unit {
    override fun invoke(it: Event<ClickAndCollectSearchResult>) {
        // Acts only when getContentIfNotHandled returns content; a null return does nothing.
        it.getContentIfNotHandled()?.let { result ->
            fragment.activity?.let { activity ->
                HtmlUtils.hideKeyboard(
                    activity
                )
            }
            // The selection is cleared before either branch, so a shop from an earlier search
            // can't stay selected.
            fragment.viewModel.clickAndCollectState.updateSelectedShop(null, null)
            if (result.parcelShops.isNotEmpty()) {
                fragment.viewModel.clickAndCollectState.searchResult = result
                fragment.showSearchResults(result)
            } else {
                // An empty result clears the stored result and list, so stale shops
                // are not shown.
                fragment.viewModel.clickAndCollectState.searchResult = null
                val search = result.resultFor
                fragment.viewModel.clickAndCollectState.noResultFound.value =
                    fragment.getString(StringResourceIds.delivery_cc_no_result)
                fragment.viewModel.clickAndCollectState.postcodeSearchInput.value = ""
                fragment.updateEmptyResultText(search)
                // The cast assumes the list's adapter is a ClickAndCollectListAdapter; any other
                // adapter throws here.
                val adapter =
                    fragment.binding.clickAndCollectLayout.prilaRexList.adapter as ClickAndCollectListAdapter
                adapter.differ.submitList(
                    ArrayList(), null
                )
            }
        }
    }
}
