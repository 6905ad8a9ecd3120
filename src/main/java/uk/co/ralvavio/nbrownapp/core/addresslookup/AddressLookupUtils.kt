package uk.co.ralvavio.nbrownapp.core.addresslookup

/**
 * The private constructor keeps this class from being instantiated outside itself.
 */
class AddressLookupUtils private constructor()
