/*
 * Declares a Retrofit GET where the caller supplies the whole relative path.
 */
package uk.co.ralvavio.nbrownapp.core.act

import retrofit2.http.GET
import retrofit2.http.Path

interface ActService {
    @GET("{path}")
    suspend fun getActConfig(@Path(value = "path", encoded = true) path: String): ActConfig
}
