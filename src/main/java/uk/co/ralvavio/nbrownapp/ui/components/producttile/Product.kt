/*
 * Holds one product tile's data, and Moshi generates its JSON adapter.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * When a field with a default is absent from the JSON, the generated adapter uses that default. An
 * explicit null still gives null.
 */
@JsonClass(generateAdapter = true)
data class Product(
    val sku7: Sku7,
    val price: String,
    val wasPrice: String?,
    val savingPrice: String?,
    val name: String,
    val imageUrl: String,
    val isSaved: Boolean,
    val averageRating: Float? = 0f,
    val numReviews: Int? = 0,
    val hasMultipleColours: Boolean = false
) {
    companion object
}
