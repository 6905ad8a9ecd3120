package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

/**
 * Maps an item to its string form
 */
val ToStringMapper: (Any?) -> String = { it.toString() }
