/*
 * Builds one key=value query pair, percent-encoding both sides and writing spaces as %20, not
 * plus.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks

import io.ktor.http.encodeURLParameter

class QueryParamEncoder(private val key: String) : (String) -> String {

    override fun invoke(queryParam: String): String =
        "${key.encodeURLParameter(spaceToPlus = false)}=${queryParam.encodeURLParameter(spaceToPlus = false)}"
}
