/*
 * Retrofit interface whose GET calls each take their whole address from the url argument and pass
 * credentials as headers. The two attestation calls send the same headers (Content-Type,
 * correlation id, Authorization, attestation payload and an integer attestation version) but
 * decode their bodies into different types.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import retrofit2.http.Url
import retrofit2.http.GET
import retrofit2.http.Header
import app.content.model.ProductDetailsList
import network.objects.searchservice.SearchServiceResponse
import retrofit2.Call

interface AttestationApi {
    /**
     * No path is given here, so the request goes to whatever url holds.
     */
    @GET
    fun requestAttestation(@Url url: String?, @Header("Content-Type") contentType: String?, @Header("X-Correlation-Id") xCorrelationId: String?, @Header("Authorization") auth: String?, @Header("attestationPayload") attestationPayload: String?,
                           @Header("attestationVersion") attestationVersion:Int): Call<SearchServiceResponse>
    /**
     * Same headers as requestAttestation; only the decoded response type differs.
     */
    @GET
    fun requestAttestationStatus(@Url url: String?, @Header("Content-Type") contentType: String?, @Header("X-Correlation-Id") xCorrelationId: String?, @Header("Authorization") auth: String?, @Header("attestationPayload") attestationPayload: String?, @Header("attestationVersion") attestationVersion:Int): Call<ProductDetailsList>

    /**
     * Product details at a full product URL: the BFF takes the attestation token, the older
     * gateway the bearer token.
     */
    @GET
    fun getProducts(@Url url: String?, @Header("Authorization") auth: String?, @Header("attestationPayload") attestationPayload: String?): Call<ProductDetailsList>
}
