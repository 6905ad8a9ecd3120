/*
 * Handles a failed product search by emptying the product adapter, marking that no more pages
 * remain, showing a snackbar with the error's message and code, and finishing loading. The
 * container is shown even when the fragment is not added, but the rest runs only while it is
 * added.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.view.View
import app.ui.components.TextOrResource
import logging.Logger
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/** Clears the adapter and pushes an error snackbar when the search fails */
internal class SearchFailureHandler(
    private val fragment: ProductListPageFragment
) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        val errorCode = event.peekContent() as ErrorCode? ?: return
        fragment.binding.includedBinding.rootView.visibility = View.VISIBLE
        if (fragment.isAdded) {
            val adapter = fragment.productsAdapter
            if (adapter != null) {
                adapter.items.clear()
                adapter.isExpanded = false
                adapter.totalCount = -1
                // notifyDataSetChanged comes after the field resets, so the redraw uses the
                // cleared items and counts.
                adapter.notifyDataSetChanged()
                adapter.isLoading = false
            }
            fragment.getPageViewModel().hasMorePages = false
            fragment.mainViewModel.events.value = Event(
                SnackbarMessage(
                    textResource = TextOrResource(errorCode.message),
                    code = errorCode.code
                )
            )
            Logger.d("plp search failed, code: ${errorCode.code} message: ${errorCode.message}")
            fragment.finishLoading(false)
        }
    }
}
