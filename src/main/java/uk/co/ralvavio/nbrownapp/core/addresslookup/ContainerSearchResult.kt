/*
 * Search hit of any other type, whose id expandItem searches within.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

class ContainerSearchResult(
    id: String,
    text: String,
    description: String,
) : AddressSearchResult2(id, text, description, )
