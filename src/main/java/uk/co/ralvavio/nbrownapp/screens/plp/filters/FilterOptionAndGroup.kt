/*
 * Pairs a tapped refine option with the name of the facet it belongs to.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import network.objects.searchservice.RefineOption

data class FilterOptionAndGroup(val group: String, val option: RefineOption)
