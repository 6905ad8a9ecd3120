/*
 * Bundles the arguments of one search call so it can run later as a suspend function. It passes
 * auth as the query and a fixed final argument of 1.
 */
package uk.co.ralvavio.nbrownapp.network.services

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class AuthRequestLambda(private val searchService: SearchService, private val isBff: Boolean, private val url: String, private val auth: String, private val callback: ResultCallback) {
    suspend operator fun invoke() {
        searchService.search(isBff = isBff, baseUrl = url, query = auth, callback = callback, 1)
    }
}
