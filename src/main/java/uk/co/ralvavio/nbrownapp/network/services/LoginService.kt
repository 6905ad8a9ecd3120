/*
 * Declares Retrofit calls to a login endpoint. Each call takes a caller-built URL and returns the
 * raw response body, so parsing stays with the caller.
 */
package uk.co.ralvavio.nbrownapp.network.services

import androidx.annotation.Keep
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginService {
    /**
     * The Content-Type is a parameter so that it can match whatever encoding the caller used for
     * the request body.
     */
    @POST
    @Keep
    suspend fun loginUserKeycloak(
        @Url url: String,
        @Header("Content-Type") type: String,
        @Body contentData: RequestBody
    ): Response<ResponseBody>

    @POST
    @Keep
    suspend fun processUserKeycloak(
        @Url url: String
    ): Response<ResponseBody>
}
