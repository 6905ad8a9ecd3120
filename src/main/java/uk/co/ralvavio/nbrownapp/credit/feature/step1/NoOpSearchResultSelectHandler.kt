/*
 * Placeholder callback that ignores the selected search result passed to it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

internal val NoOpSearchResultSelectHandler: (AddressSearchResult2) -> Unit = {}
