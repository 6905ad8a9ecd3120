/*
 * Holds the id, name and optional price of one product that ViewItemListEvent reports.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

class ProductListItem(
    val id: String,
    val name: String,
    val price: Float? = null
)
