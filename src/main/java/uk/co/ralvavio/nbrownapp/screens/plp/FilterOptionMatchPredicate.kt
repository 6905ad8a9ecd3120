package uk.co.ralvavio.nbrownapp.screens.plp

import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionAndGroup

/** Matches the FilterOptionAndGroup whose group title, option name and count match the given option */
internal class FilterOptionMatchPredicate(
    private val groupTitle: String,
    private val option: RefineOption
) : Function1<FilterOptionAndGroup, Boolean> {
    /**
     * The count is compared too, so the same option with a different count from a newer response
     * does not match.
     */
    override fun invoke(optionAndGroup: FilterOptionAndGroup): Boolean {
        val other = optionAndGroup.option
        return optionAndGroup.group == groupTitle &&
            other.name == option.name &&
            other.count == option.count
    }
}
