/*
 * File-private placeholder callback that ignores the search result it is given.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

private val NoOpSearchResultHandler: (AddressSearchResult2) -> Unit = {}
