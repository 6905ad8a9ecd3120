/*
 * Prefixes the configured base URL and a slash unless url starts with http. A null url becomes
 * base/null.
 */
package uk.co.ralvavio.nbrownapp.helpers

import app.config.ConfigSingletonHolder

object UrlHelper {

    fun withBaseUrl(url: String?): String?{
        return if (url == null || !url.startsWith("http")) {
            String.format("%s/%s", ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty(), url)
        } else {
            url
        }
    }
}
