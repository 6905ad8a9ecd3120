/*
 * A no-argument callback that toggles the product list page's filter sheet through
 * ProductListPageFragment.toggleFilterSheet.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import kotlin.jvm.internal.Lambda

class FilterResetAction(private val fragment: ProductListPageFragment) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        ProductListPageFragment.toggleFilterSheet(fragment)
    }
}
