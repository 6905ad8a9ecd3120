/*
 * Handles a loaded page of CMS items. A non-empty list goes to the adapter's differ, while an
 * empty list shows a page-unavailable snackbar and returns home.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ResultListHandler(private val fragment: FreeFormatFragment) : (Event<List<HomeScreenItem>>) -> Unit {

    override fun invoke(it: Event<List<HomeScreenItem>>) {
        it.getContentIfNotHandled()?.let { list ->
            with(FreeFormatFragment) {
                if (list.isEmpty()) {
                    fragment.mainViewModel.events.setValue(
                        Event(
                            SnackbarMessage(
                                TextOrResource(fragment.getString(StringResources.page_unavailable_message))
                            )
                        )
                    )
                    // The snackbar is posted even if mainActivity is null; only the navigation is
                    // skipped then.
                    fragment.mainActivity?.let {
                        NavigationController.navigateHome(it.nbNavigator)

                    }
                } else {
                    // If adapter or its differ is null, the list is dropped; the commit callback
                    // does nothing.
                    fragment.adapter?.differ?.submitList(list) {}
                }
            }
        }
    }

}
