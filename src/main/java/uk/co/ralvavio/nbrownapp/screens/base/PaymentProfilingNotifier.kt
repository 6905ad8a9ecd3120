/*
 * Handles two outcomes of payment checks and posts the result through the shared payment view
 * model. onCardinalContinueValidated takes a validation result and the server JWT, and either
 * writes the JWT into the card authorisation request and starts authorisation, or logs a non-fatal
 * and posts a generic error. complete receives the ThreatMetrix profiling result and maps its
 * status to a success, a network failure or a general failure under the TX_PROFILE action index.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import com.lexisnexisrisk.threatmetrix.rl.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.rl.TMXProfilingHandle
import app.content.model.AnalyticsErrorLogger
import app.status.ApiStatus
import app.status.MultipleApiResult
import validation.ActionCode
import validation.ValidationResult
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.JwtClaims
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import com.lexisnexisrisk.threatmetrix.rl.TMXStatusCode

internal class PaymentProfilingNotifier(val viewModel: PaymentBaseViewModel) : TMXEndNotifier {
    /**
     * Only SUCCESS with a non-null server JWT whose claims match leads to authorisation; every
     * other path logs a non-fatal through AnalyticsErrorLogger and then posts a generic error.
     */
    fun onCardinalContinueValidated(
        validateResponse: ValidationResult,
        serverJWT: String?
    ) {
        with(viewModel) {
            when (validateResponse.actionCode) {
                ActionCode.SUCCESS -> {
                    if (serverJWT != null) {
                        // Authorisation goes ahead only if the server token's "aud" claim equals
                        // the "jti" claim of cardinalInitJwt, and a null cardinalInitJwt is read
                        // as an empty string.
                        val jwtClaim = JwtClaims.getClaimFromToken(serverJWT, "aud")
                        val jwtClaim2 =
                            JwtClaims.getClaimFromToken(cardinalInitJwt ?: "", "jti")
                        if (jwtClaim == jwtClaim2) {
                            // The token is set only when the repository has a view model with a
                            // request, but ptPaymentCardAuthorization is called in both cases.
                            val req = paymentRepository.viewModel?.cardAuthRequest
                            req?.apply {
                                this.jwtToken = serverJWT
                            }
                            ptPaymentCardAuthorization()
                        } else {
                            // The message carries both claims and the context description, and
                            // never the server JWT itself.
                            val message =
                                "onCardinalContinueValidated aud != jti: ($jwtClaim , $jwtClaim2) , serverJWT: <redacted> , ${AnalyticsErrorLogger.describeContext()}"
                            val t: Throwable = Exception(message)
                            // The journey type may be null and is passed to errorEventName to
                            // choose the logged event name.
                            val journeyType = paymentRepository.viewModel?.cardAuthRequest?.journeyType
                            AnalyticsErrorLogger.logNonFatal(
                                errorEventName(journeyType),
                                "Error",
                                t
                            )
                            postGenericError()
                        }
                    } else {
                        val message =
                            "onCardinalContinueValidated - success but serverJwt null: (${validateResponse.actionCode.value} , ${validateResponse.errorNumber} , ${validateResponse.errorDescription}) ,  ${AnalyticsErrorLogger.describeContext()}"
                        val t: Throwable = Exception(message)
                        val journeyType = paymentRepository.viewModel?.cardAuthRequest?.journeyType
                        AnalyticsErrorLogger.logNonFatal(
                            errorEventName(journeyType),
                            "Error",
                            t
                        )
                        postGenericError()
                    }
                }

                else -> {
                    // A non-success action code is logged as a warning rather than an error, and
                    // the JWT is reported only as null or redacted.
                    val message =
                        "onCardinalContinueValidated - fail: (${validateResponse.actionCode.value} , ${validateResponse.errorNumber} , ${validateResponse.errorDescription}) , serverJWT: ${if (serverJWT == null) "null" else "<redacted>"} , ${AnalyticsErrorLogger.describeContext()}"
                    val t: Throwable = Exception(message)
                    val journeyType = paymentRepository.viewModel?.cardAuthRequest?.journeyType
                    AnalyticsErrorLogger.logNonFatal(
                        errorEventName(journeyType),
                        "Warning",
                        t
                    )
                    postGenericError()
                }
            }
        }
    }

    /**
     * For example, THM_HostNotFound_Error becomes case 2 and posts a failure carrying
     * NETWORK_ERROR's message and code under the TX_PROFILE index.
     */
    override fun complete(result: TMXProfilingHandle.Result) {
        with(viewModel) {
            val status = result.status
            // Case 1 posts success, case 2 (no connection, host or timeout) a network error
            val statusCase = when (status) {
                // A null status becomes -1 and any unlisted status becomes 0, and both fall to the
                // else branch below.
                null -> -1
                TMXStatusCode.THM_OK -> 1
                TMXStatusCode.THM_Connection_Error, TMXStatusCode.THM_HostNotFound_Error, TMXStatusCode.THM_NetworkTimeout_Error -> 2
                else -> 0
            }
            when (statusCase) {
                1 -> {
                    postApiResult(PaymentInitAction.TX_PROFILE.ordinal, MultipleApiResult(ApiStatus.SUCCESS))
                }

                2 -> {
                    postApiResult(
                        PaymentInitAction.TX_PROFILE.ordinal, MultipleApiResult(
                            ApiStatus.FAIL, ApiFailObject(
                                PaymentInitAction.TX_PROFILE.ordinal,
                                ErrorCode.NETWORK_ERROR.message,
                                ErrorCode.NETWORK_ERROR.code,
                                false
                            )
                        )
                    )
                }

                else -> {
                    // Only the general-failure path logs a non-fatal, under a fixed event name,
                    // with the status and session id.
                    val message =
                        "doTmxProfile - status: ${result.status} , sessionId: ${result.sessionID}} , ${AnalyticsErrorLogger.describeContext()}"
                    val t: Throwable = Exception(message)

                    AnalyticsErrorLogger.logNonFatal(
                        "native_checkout_payment_error",
                        "Error",
                        t
                    )
                    // Every branch posts a result, so the profiling step never ends without one.
                    postApiResult(
                        PaymentInitAction.TX_PROFILE.ordinal, MultipleApiResult(
                            ApiStatus.FAIL, ApiFailObject(
                                PaymentInitAction.TX_PROFILE.ordinal,
                                ErrorCode.GENERAL_ERROR.message,
                                ErrorCode.GENERAL_ERROR.code,
                                false
                            )
                        )
                    )
                }
            }
        }
    }
}
