package converters

import uk.co.ralvavio.nbrownapp.deprecated.LegacyProductObject
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider

/**
 * Reads the product column of the bag and wish list tables, which the DAOs write as Gson JSON.
 */
class ProductModelConverter {
    /** A NULL or unreadable column gives an empty product rather than failing the whole read. */
    fun fromJson(json: String?): LegacyProductObject =
        try {
            json?.let { GsonProvider.getGson().fromJson(it, LegacyProductObject::class.java) }
        } catch (e: com.google.gson.JsonParseException) {
            null
        } ?: LegacyProductObject()
}
