/*
 * Holds the top-level NavigationNode list, each entry rooting its own subtree.
 */
package app.content.model

import java.io.Serializable

data class ShopCategoriesResponse(
    val navigationNode: List<NavigationNode> = listOf(),

) : Serializable {
}
