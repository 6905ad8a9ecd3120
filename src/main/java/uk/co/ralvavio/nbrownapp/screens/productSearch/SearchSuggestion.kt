/*
 * A search term with an optional category, stored by Gson under the keys name and category;
 * clearCategory sets the category to null.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import com.google.gson.annotations.SerializedName

class SearchSuggestion(
    @SerializedName("name") val name: String,
    @SerializedName("category") var category: String? = null
) {
    fun clearCategory() {
        category = null
    }
}
