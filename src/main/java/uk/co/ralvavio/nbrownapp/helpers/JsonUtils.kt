package uk.co.ralvavio.nbrownapp.helpers

object JsonUtils {

    /**
     * Returns true only for an empty string or exactly "{}", so null gives false.
     */
    fun isEmptyJson(json: String?): Boolean {
        if ((json != null && json.isEmpty()) || json == "{}") {
            return true
        }
        return false
    }
}
