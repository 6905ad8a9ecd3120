/*
 * Adapts an event callback to toggle the filter sheet, ignoring whatever event value it receives.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import kotlin.jvm.internal.Lambda

class FilterRefreshAction(private val fragment: ProductListPageFragment) : (Any?) -> Unit {
    override operator fun invoke(event: Any?) {
        ProductListPageFragment.toggleFilterSheet(fragment)
    }
}
