package uk.co.ralvavio.nbrownapp.credit.feature.declined

/**
 * State of the declined screen: the credit brand name shown in its title.
 */
data class DeclinedNavArgs(val creditBrandName: String)
