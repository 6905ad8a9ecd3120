/*
 * Ends the page loading state by setting Event(false) on the page view model's loadingEvent.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import ui.message.Event

internal class ClearLoadingLambda(@JvmField
                                  val fragment: ProductListPageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.getPageViewModel().loadingEvent.setValue(Event(false))
    }
}
