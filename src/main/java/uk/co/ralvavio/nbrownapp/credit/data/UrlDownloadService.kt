package uk.co.ralvavio.nbrownapp.credit.data

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Downloads a document from an absolute URL, independent of the [retrofit2.Retrofit] base URL.
 */
interface UrlDownloadService {
    
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
