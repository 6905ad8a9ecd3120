package uk.co.ralvavio.nbrownapp.core.addresslookup

/**
 * One row of an address search: an address to retrieve or a container to expand.
 */
open class AddressSearchResult2(
    val id: String,
    val text: String,
    val description: String,
)
