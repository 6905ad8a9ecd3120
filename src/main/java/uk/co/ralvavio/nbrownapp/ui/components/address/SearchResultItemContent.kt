/*
 * Draws one row of the address results list. It casts its untyped receiver, index, composer and
 * change flags, and works out from them whether the row can be skipped. Otherwise it draws the
 * result at that index with a ResultSelectedAction for that item, then a Divider in
 * AppColors.color4.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import addresssearch.AddressSearchComponents
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c1_2
import compose.ComposeFunctions
import functions.CreditNavigationFunction
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

class SearchResultItemContent(
    private val items: List<AddressSearchResult2>,
    private val onSearchResultSelected: (addressResult: AddressSearchResult2) -> Unit
) : CreditNavigationFunction {

    /**
     * Each cast throws ClassCastException if the caller passes a value of another type.
     */
    override fun invoke(receiver: Any?, indexValue: Any?, composerValue: Any?, changedValue: Any?): Any {
        val itemScope = receiver as LazyItemScope
        val index = (indexValue as Number).toInt()
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        // Mark the receiver and index as changed when the caller did not state it.
        val flags = if ((changed and 0xe) == 0) {
            (if ((composer as c1_2).g(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // For example, with changed = 0, g(itemScope) true and e(index) false, flags is 4 and
        // dirty is 4 or 16, which is 20.
        val dirty = if ((changed and 0x70) == 0) {
            flags or (if ((composer as c1_2).e(index)) 32 else 16)
        } else {
            flags
        }
        // Skipping needs dirty masked by 0x2db to equal exactly 146. A dirty of 20 masks to 16, so
        // the row is drawn; a dirty of 146 lets Y run when D() is true.
        if ((dirty and 0x2db) == 146 && (composer as c1_2).D()) {
            composer.Y()
        } else {
            // The index must be below items.size, which is the count SearchResultsList gives the
            // lazy list.
            val item = items[index]
            AddressSearchComponents.AddressSearchResultItem(
                item,
                ResultSelectedAction(onSearchResultSelected, item),
                composer,
                8
            )
            ComposeFunctions.Divider(null, AppColors.color4, 0.0f, 0.0f, composer, 0, 13)
        }
        // Unit is returned because the interface's invoke is declared to return Any.
        return Unit
    }
}
