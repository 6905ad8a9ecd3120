/*
 * Wraps credit-related network calls in Result values: the credit check, accepting an agreement,
 * reading raw response bodies as a string or a stream, and fetching document URLs from a remotely
 * configured source. Every suspend method runs its call inside try, rethrows CancellationException
 * so coroutine cancellation keeps propagating, and otherwise reports the exception to
 * crashReportingService before turning it into a failure. The account state is read once, at
 * construction. The document URL config is loaded lazily and kept in a mutable field that later
 * fetchDocumentUrl calls share.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import creditcheck.CreditCheckResult
import app.errors.CrashReportingService
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.internal.logException
import kotlinx.coroutines.flow.internal.mapExceptionToResult
import kotlinx.coroutines.flow.internal.mapResultToFailure
import kotlinx.coroutines.flow.internal.toGeneralException
import okhttp3.ResponseBody
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import app.di.Failure
import result.Result
import app.di.Success
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementRequest
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementResponse
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

internal class CreditRepositoryImpl(
    private val crashReportingService: CrashReportingService,
    internal val creditDocumentsService: UrlDownloadService,
    internal val creditService: CreditApi,
    authRepo: AuthMarker,
    private val remoteConfigService: RemoteConfigService,
) : CreditDataMarker {

    /**
     * Both casts are unchecked at compile time. Construction throws ClassCastException unless
     * authRepo is an AccountStateHolder whose current state is a LoggedInAccount.
     */
    val loggedInAuthState: LoggedInAccount = (authRepo as AccountStateHolder).accountState.value as LoggedInAccount

    /**
     * Builds the request from the three parts, sends it through creditService and wraps the
     * response in Success. Any non-cancellation failure is logged and mapped by
     * mapExceptionToResult.
     */
    suspend fun checkCredit(
        timeAtCurrentAddress: CreditCheckRequest.TimeAtCurrentAddress,
        previousAddress: CreditCheckRequest.PreviousAddress?,
        cart: CreditCheckRequest.Cart,
    ): Result<CreditCheckResponse> {
        return try {
            val creditCheckRequest = CreditCheckRequest(
                timeAtCurrentAddress = timeAtCurrentAddress,
                previousAddress = previousAddress,
                cart = cart,
            )

            val creditCheckResponse = creditService.creditCheck(
                creditCheckRequest = creditCheckRequest,
            )

            Success(creditCheckResponse)
        } catch (e: CancellationException) {
            // This catch must stay before the generic Exception catch. CancellationException is an
            // Exception subtype, so catching it there would turn cancellation into an ordinary
            // failure result.
            throw e
        } catch (e: Exception) {
            crashReportingService.logException(e)
            e.mapExceptionToResult()
        }
    }

    /**
     * Works the same way as checkCredit, but for accepting an agreement with the chosen rate,
     * status and opt-in flag.
     */
    suspend fun acceptAgreement(
        periodInterestRate: String,
        status: CreditCheckResult,
        hasOptedForAutomaticCreditIncreases: Boolean,
    ): Result<AcceptAgreementResponse> {
        return try {
            val acceptAgreementRequest = AcceptAgreementRequest(
                periodInterestRate = periodInterestRate,
                status = status,
                hasOptedForAutomaticCreditIncreases = hasOptedForAutomaticCreditIncreases,
            )

            val acceptAgreementResponse = creditService.acceptAgreement(
                acceptAgreementRequest = acceptAgreementRequest,
            )

            Success(acceptAgreementResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.logException(e)
            e.mapExceptionToResult()
        }
    }

    /**
     * Null until the first successful load in fetchDocumentUrl, and reused after that for the
     * lifetime of this instance.
     */
    private var documentUrlsConfig: DocumentUrlsConfig? = null

    /**
     * The lambda returns a raw Retrofit Response, so HTTP errors arrive as values here rather than
     * as exceptions.
     */
    suspend fun executeForString(
        function: suspend () -> Response<ResponseBody>,
    ): Result<String> {
        return try {
            val response = function.invoke()

            // A non-2xx response, such as a 404, throws nothing. It is mapped to a failure here
            // and logged explicitly.
            return if (response.isSuccessful) {
                // string() reads the whole body into memory. A null body is thrown as
                // IllegalStateException and handled by the catch below.
                val htmlString = response.body()?.string()
                    ?: throw IllegalStateException("Response body was null")
                Success(htmlString)
            } else {
                response.mapResultToFailure().also {
                    crashReportingService.logException(it.exception)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.logException(e)
            e.mapExceptionToResult()
        }
    }

    suspend fun executeForStream(
        function: suspend () -> Response<ResponseBody>,
    ): Result<InputStream> {
        return try {
            val response = function.invoke()

            return if (response.isSuccessful) {
                // byteStream hands the open body to the caller, who then has to close it.
                val htmlString = response.body()?.byteStream()
                    ?: throw IllegalStateException("Response body was null")
                Success(htmlString)
            } else {
                response.mapResultToFailure().also {
                    crashReportingService.logException(it.exception)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.logException(e)
            e.mapExceptionToResult()
        }
    }

    suspend fun fetchDocumentUrl(
        call: suspend (DocumentUrlsConfig) -> ResponseBody,
    ): Result<String> {
        return try {
            // The config is loaded from remote config once and cached for later calls.
            documentUrlsConfig = documentUrlsConfig
                ?: (remoteConfigService as RemoteConfigServiceImpl).getConfig(
                    DocumentUrlsConfig::class.java,
                    "credit_document_urls",
                )
                ?: error("Document URLs config was null")

            // The !! cannot fail here, because the assignment above either stored a value or
            // threw.
            val config: DocumentUrlsConfig = documentUrlsConfig!!

            Success(call(config).string())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.logException(e)
            // IOExceptions are wrapped with a user-facing connectivity message and keep the
            // original as the cause. Other exceptions go through toGeneralException instead of
            // mapExceptionToResult as in the other methods.
            val exception = if (e is IOException) {
                IOException(
                    "Connection failed, please check your internet connection and try again",
                    e,
                )
            } else {
                e.toGeneralException()
            }
            Failure(exception)
        }
    }
}
