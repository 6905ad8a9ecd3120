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
}
