package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import vf.c_2

/**
 * Each entry in additionalCategories is itself a Category, so categories can nest to any depth.
 */
data class Category constructor(
	@c_2("fileName") val fileName: String? = null,
	@c_2("relativeUrl") val relativeUrl: String? = null,
	@c_2("name") val name: String? = null,
	@c_2("priority") val priority: Int? = null,
	@c_2("additionalCategories") val additionalCategories: List<Category>? = null
) : Serializable
