package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import app.annotations.Exported
import app.annotations.Label
import predictive.PredictiveResponse
import retrofit2.Call

/**
 * Nothing is sent until the returned Call is executed or enqueued.
 */
interface UrlFetchApi {
    @Label
    fun fetchUrl(@Exported url: String?): Call<PredictiveResponse>
}
