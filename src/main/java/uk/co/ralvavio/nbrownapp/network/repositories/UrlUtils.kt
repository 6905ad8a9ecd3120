/*
 * Adds a trailing slash only when it is missing: "a/b" becomes "a/b/", while "a/b/" stays as is.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

class UrlUtils private constructor(){
    companion object {

        fun appendTrailingSlash(url: String): String {
            return if (!url.endsWith("/")) {
                "$url/"
            } else {
                url
            }
        }
    }
}
