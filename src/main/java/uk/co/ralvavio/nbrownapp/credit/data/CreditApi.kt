/*
 * Declares the credit service endpoints as Retrofit suspend functions. Credit check and accept
 * agreement return decoded response bodies. The six document calls return the raw Response, so the
 * caller must check the status and read the body. Each document type comes as an HTML/PDF pair
 * that shares one request type.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementRequest
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementResponse
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

/**
 * Retrofit interface that defines the HTTP API endpoints for the credit service.
 */
interface CreditApi {
    
    /**
     * The return type is the decoded body, so Retrofit throws on a non-2xx status instead of
     * returning it.
     */
    @POST("credit-service/credit/credit-check")
    suspend fun creditCheck(
        @Body creditCheckRequest: CreditCheckRequest
    ): CreditCheckResponse
    
    /**
     * PUT, unlike the other endpoints, which all use POST.
     */
    @PUT("credit-service/credit/accept-agreement")
    suspend fun acceptAgreement(
        @Body acceptAgreementRequest: AcceptAgreementRequest
    ): AcceptAgreementResponse
    
    /**
     * The caller reads the HTML from the ResponseBody and must close it.
     */
    @POST("credit-service/document/explanation/html")
    suspend fun getExplanationHtml(
        @Body body: GetExplanationDocumentRequest
    ): Response<ResponseBody>
    
    @POST("credit-service/document/explanation/pdf")
    @Streaming
    suspend fun getExplanationPdf(
        @Body body: GetExplanationDocumentRequest
    ): Response<ResponseBody>
    
    /**
     * Takes the same request type as getAgreementPdf.
     */
    @POST("credit-service/document/agreement/html")
    suspend fun getAgreementHtml(
        @Body body: GetAgreementDocumentRequest
    ): Response<ResponseBody>
    
    @POST("credit-service/document/agreement/pdf")
    @Streaming
    suspend fun getAgreementPdf(
        @Body body: GetAgreementDocumentRequest
    ): Response<ResponseBody>
    
    @POST("credit-service/document/pcci/html")
    suspend fun getPcciHtml(
        @Body body: GetPcciDocumentRequest
    ): Response<ResponseBody>
    
    /**
     * Streamed like the other PDF endpoints.
     */
    @POST("credit-service/document/pcci/pdf")
    @Streaming
    suspend fun getPcciPdf(
        @Body body: GetPcciDocumentRequest
    ): Response<ResponseBody>
}
