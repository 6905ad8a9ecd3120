/*
 * Reports whether a JSON string is null, empty or exactly "{}".
 */
package app.util2

object JsonUtils {
    fun isEmptyJson(json: String?): Boolean {
        if (json.isNullOrEmpty()) {
            return true
        }
        // Matches exactly, so "{ }" returns false.
        return json == "{}"
    }
}
