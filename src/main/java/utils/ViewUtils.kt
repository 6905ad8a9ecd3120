package utils

import checkout.ApiClientFactory
import java.util.UUID
import network.objects.searchservice.SearchServiceResponse
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationApi

object ViewUtils {
    /** The address lookup key, read from remote config as DrabevioApiKeyInterceptor reads it. */
    fun getApiKey(): String = RepositoryAccessor.repository.remoteConfig.getString("drabevio_api_key")

    /** The search request: the older gateway takes the bearer token, the BFF the attestation token. */
    fun createSearchCall(client: AttestationApi, url: String, auth: String?, attestationPayload: String?): Call<SearchServiceResponse> =
        client.requestAttestation(url, "application/json", UUID.randomUUID().toString(), auth, attestationPayload, ApiClientFactory.getPlatformType())

    /** The padding and margins a view takes up on its left and right. */
    fun getHorizontalSpacing(view: android.view.View): Int {
        val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams
        return view.paddingStart + view.paddingEnd + (params?.marginStart ?: 0) + (params?.marginEnd ?: 0)
    }

    /** The width [text] takes when drawn with [textView]'s paint; null measures as empty. */
    fun measureTextWidth(textView: android.widget.TextView, text: String?): Float = textView.paint.measureText(text ?: "")

    /** False once the activity is finishing or destroyed. */
    fun isActivityUsable(activity: android.app.Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
