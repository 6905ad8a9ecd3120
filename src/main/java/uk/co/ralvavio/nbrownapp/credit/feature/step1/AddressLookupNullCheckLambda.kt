/*
 * A (AddressSearchResult2) -> Unit whose invoke ignores its argument and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

object AddressLookupNullCheckLambda : (AddressSearchResult2) -> Unit {
    override fun invoke(item: AddressSearchResult2) {
    }
}
