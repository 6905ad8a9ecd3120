/*
 * Carries one category read from JSON by Gson; every field defaults to null, and
 * additionalCategories nests further categories of the same shape.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Category constructor(
	@SerializedName("fileName") val fileName: String? = null,
	@SerializedName("relativeUrl") val relativeUrl: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("priority") val priority: Int? = null,
	@SerializedName("additionalCategories") val additionalCategories: List<Category>? = null
) : Serializable
