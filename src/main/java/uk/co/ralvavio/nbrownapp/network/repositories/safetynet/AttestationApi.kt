package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import app.annotations.Exported
import app.annotations.Label
import app.annotations.Mapping
import app.content.model.ProductDetailsList
import network.objects.searchservice.SearchServiceResponse
import retrofit2.Call

interface AttestationApi {
    /**
     * Headers and payload are passed as separate annotated arguments; attestationVersion is a
     * plain Int, so it can never be null.
     */
    @Label
    fun requestAttestation(@Exported url: String?, @Mapping("Content-Type") contentType: String?, @Mapping("X-Correlation-Id") xCorrelationId: String?, @Mapping("Authorization") auth: String?, @Mapping("attestationPayload") attestationPayload: String?,
                           @Mapping("attestationVersion") attestationVersion:Int): Call<SearchServiceResponse>
    /**
     * Takes the same arguments as requestAttestation; only the response type differs.
     */
    @Label
    fun requestAttestationStatus(@Exported url: String?, @Mapping("Content-Type") contentType: String?, @Mapping("X-Correlation-Id") xCorrelationId: String?, @Mapping("Authorization") auth: String?, @Mapping("attestationPayload") attestationPayload: String?, @Mapping("attestationVersion") attestationVersion:Int): Call<ProductDetailsList>
}
