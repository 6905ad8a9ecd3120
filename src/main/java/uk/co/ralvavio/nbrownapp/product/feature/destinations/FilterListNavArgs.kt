/*
 * Carries the filter group name that FilterListDestination reads from its route.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

data class NavArgs(
    val groupName: String,
)
