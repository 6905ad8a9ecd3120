package uk.co.ralvavio.nbrownapp.screens.plp

import network.objects.searchservice.Facet
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionAndGroup

/** Matches the FilterOptionAndGroup whose group matches the given facet */
internal class FacetMatchPredicate(
    private val facet: Facet
) : Function1<FilterOptionAndGroup, Boolean> {
    /**
     * Only the group is compared with the facet name, so every option in that group matches.
     */
    override fun invoke(optionAndGroup: FilterOptionAndGroup): Boolean =
        optionAndGroup.group == facet.name
}
