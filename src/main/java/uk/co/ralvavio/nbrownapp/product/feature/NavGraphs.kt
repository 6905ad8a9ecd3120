package uk.co.ralvavio.nbrownapp.product.feature

import app.navigation.Destinations
import com.ramcosta.composedestinations.spec.NavGraphSpec

/**
 * The product feature's root nav graph, as the filter sheet's own nav host names it: the filter groups
 * (start) and one group's filter list.
 */
object NavGraphs {
    val root: NavGraphSpec = Destinations.filtersDestination
}
