package uk.co.ralvavio.nbrownapp.screens.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Category item data object model
 *
 * @property relativeUrl      The URL path of the category
 * @property name             The Category item name
 * @property additionalCategories A list of additional categories (if any).
 * @property fileName             The file name of the Category item image
 */
data class CategoryObject(
    @SerializedName("relativeUrl")
    var relativeUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("additionalCategories")
    val additionalCategories: List<CategoryObject>? = null,
    @SerializedName("fileName")
    val fileName: String? = null
) : Serializable
