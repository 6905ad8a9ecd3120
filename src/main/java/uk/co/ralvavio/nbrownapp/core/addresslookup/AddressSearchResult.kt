/*
 * Search hit typed "Address", the form retrieveAddress takes for details.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

class AddressSearchResult(
    id: String,
    text: String,
    description: String
) : AddressSearchResult2(id, text, description, )
