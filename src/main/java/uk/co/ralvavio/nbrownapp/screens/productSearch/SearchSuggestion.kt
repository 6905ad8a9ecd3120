package uk.co.ralvavio.nbrownapp.screens.productSearch

import vf.c_2

class SearchSuggestion(
    @c_2("name") val name: String,
    @c_2("category") var category: String? = null
) {
    /**
     * A null category hides the category line in both adapters.
     */
    fun clearCategory() {
        category = null
    }
}
