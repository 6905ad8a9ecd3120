/*
 * Starts checkout network calls off the main thread and holds shared helpers that read checkout
 * responses and map their errors. Each launch method takes a factory for a Retrofit Call of raw
 * ResponseBody and a ResultCallback. It opens a new coroutine scope on the IO dispatcher and
 * passes both, usually with this repository, to one handler chosen by the method. The companion
 * helpers parse raw JSON strings with Gson and turn a JsonSyntaxException into a false or default
 * result instead of throwing. mapErrorCode turns a server error code into a message and code pair,
 * and for some codes it also clears the shared bag.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import android.content.Context
import app.checkout.model.CheckoutResponse
import app.checkout2.CheckoutCart
import app.content.model.AnalyticsErrorLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import peldenor.FlexKeyResponse
import peldenor.JWTResponse
import peldenor.PeldeNorEnrollmentResponse
import peldenor.PeldeNorValidationResponse
import payment.auth.DigitalAuthResponse
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

/**
 * Open so that checkout repositories can extend it; most launch methods pass the instance itself
 * to their handler.
 */
open class BaseCheckoutRepository: ApiResponseHandler() {
    /**
     * The service call is a factory rather than a Call, because a Retrofit Call can be enqueued
     * only once, so handlers invoke it to get a fresh Call; classType is passed through unchanged.
     */
    fun launchWithClassType(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        classType: Class<Any>
    ) {
        // Each launch builds its own scope on Dispatchers.IO, so the caller returns at once and no
        // shown code cancels the work.
        CoroutineScope(Dispatchers.IO).launch {
            serviceCallWithClassContinuation(
                classType,
                serviceCall,
                callback
            )
        }
    }
    /**
     * Both the timer name and the non-fatal event name may be null; they go to the request handler
     * unchanged with the retry count.
     */
    fun launchWithNonFatalEvent(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        timerName: String?,
        nonFatalEvent: String?,
        retryCnt: Int,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            SafetyNetCheckoutRequest(
                timerName,
                serviceCall,
                this@BaseCheckoutRepository,
                callback,
                nonFatalEvent,
                retryCnt
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reads the whole asset into memory through the application context; a missing asset makes
         * AssetManager.open throw, and the error reaches the caller.
         */
        fun readAssetFile(
            assetName: String
        ): String {
            val context: Context = MainApplication.application.applicationContext
            val inputStream: InputStream = context.assets.open(assetName)
            // use closes the stream even when the read throws.
            return inputStream.use { it.readBytes().toString(charset = Charsets.UTF_8) }
        }

        /**
         * Starts from the general error pair and changes it only for one known code: a body of
         * {"code":"CARD_OR_ACCOUNT_ISSUE"} yields the card-or-account pair, while any other code
         * or malformed JSON keeps the general pair.
         */
        fun toErrorPair(responseString: String): Pair<String, Int> {
            var resultPair = Pair(
                ErrorCode.GENERAL_ERROR.message,
                ErrorCode.GENERAL_ERROR.code
            )
            try {
                val flyTransactionError =
                    Gson().fromJson<CheckoutResponse>(responseString, CheckoutResponse::class.java)
                if (flyTransactionError.code == "CARD_OR_ACCOUNT_ISSUE")
                    resultPair = Pair(
                        ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.message,
                        ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.code
                    )
            } catch (exception: JsonSyntaxException) { }
            return resultPair
        }

        /**
         * Returns true only when the string parses as a CheckoutCart that is not empty; a parse
         * failure returns false.
         */
        fun isCheckoutCart(
            responseString: String,
            enableNonFatal: Boolean
        ): Boolean {
            try {
                val cartResponse = Gson().fromJson<CheckoutCart>(
                    responseString, CheckoutCart::class.java)
                return !cartResponse.isEmpty
            } catch (e: JsonSyntaxException) {
                // The parse failure is sent to analytics only when the caller asks for it; either
                // way the method returns false.
                if(enableNonFatal) AnalyticsErrorLogger.logError(
                    Exception("isCheckoutCartObject JsonSyntaxException: $e"),
                    "shopping_cart_service_error"
                )
            }
            return false
        }

        /**
         * Works like isCheckoutCart but parses a CheckoutResponse and never logs.
         */
        fun isNotEmpty(responseString: String): Boolean {
            try {
                val checkoutResponse = Gson().fromJson<CheckoutResponse>(responseString, CheckoutResponse::class.java)
                return !checkoutResponse.isEmpty()
            } catch (e: JsonSyntaxException) {}
            return false
        }

        // True when the response parses as any of the payer-auth / digital-auth responses
        fun hasErrorFields(responseString: String): Boolean {
            // All five types are read from the same string, and Gson leaves absent fields null. So
            // {"token":"x"} gives a non-null JWT token and the result is true, while {} gives
            // false.
            var isError = false
            try {
                val flexKeyResponse =
                    Gson().fromJson<FlexKeyResponse>(responseString, FlexKeyResponse::class.java)
                val jwtResponse =
                    Gson().fromJson<JWTResponse>(responseString, JWTResponse::class.java)
                val peldeNorEnrollmentResponse = Gson().fromJson<PeldeNorEnrollmentResponse>(
                    responseString, PeldeNorEnrollmentResponse::class.java
                )
                val peldeNorValidationResponse = Gson().fromJson<PeldeNorValidationResponse>(
                    responseString, PeldeNorValidationResponse::class.java
                )
                val digitalAuthResponse =
                    Gson().fromJson<DigitalAuthResponse>(responseString, DigitalAuthResponse::class.java)

                isError = (flexKeyResponse.keyId != null ||
                        jwtResponse.token != null ||
                        peldeNorEnrollmentResponse.processorTransactionId != null ||
                        peldeNorValidationResponse.currency != null ||
                        digitalAuthResponse.status != null)
            } catch (e: JsonSyntaxException) { }
            return isError
        }

        /**
         * The getter runs on every access, so a change to the test-tools backend target takes
         * effect at once.
         */
        val isMockPdsEnvironment: Boolean
            get() = TestToolsSettings.backendTarget == BackendTarget.T9_MOCK_PDSBFFQA

        /**
         * Example: ("CART_PMNT_DONE", null, false) clears the bag and returns the general message
         * with 700, and a null code falls to the else branch.
         */
        fun mapErrorCode(
            errorCodeOrient: String?,
            message: String?,
            isVerifyShopBag: Boolean
        ): Pair<String, Int> {
            when (errorCodeOrient) {
                "DATA_ERROR" -> {
                    return if (!isVerifyShopBag) {
                        val msg = message ?: ErrorCode.GENERAL_ERROR.message
                        Pair<String, Int>(msg, 600)
                    } else {
                        // Only when verifying the shopping bag is the bag cleared before the 600
                        // result is returned.
                        BagUtils.getInstance().clearBag()
                        val msg = message ?: ErrorCode.GENERAL_ERROR.message
                        Pair<String, Int>(msg, 600)
                    }
                }
                "BASKET_LIMIT_EXCEEDED" -> {
                    // The server message is ignored here; the fixed bag-limit pair is always
                    // returned.
                    return Pair(ErrorCode.BAG_LIMIT_REACHED.message, ErrorCode.BAG_LIMIT_REACHED.code)
                }
                "CART_PMNT_DONE" -> {
                    BagUtils.getInstance().clearBag()
                    val msg = message ?: ErrorCode.GENERAL_ERROR.message
                    return Pair<String, Int>(msg, 700)
                }
                else -> {
                    val msg = message ?: ErrorCode.GENERAL_ERROR.message
                    return Pair<String, Int>(msg, ErrorCode.GENERAL_ERROR.code)
                }
            }
        }
    }

    /**
     * Runs PayCallRetry, which checks attestation before the call; classType and the retry count
     * are passed through.
     */
    fun launchPayCall(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        classType: Class<Any>,
        retryCnt: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            PayCallRetry(
                serviceCall,
                this@BaseCheckoutRepository,
                callback,
                classType,
                retryCnt
            )
        }
    }

    /**
     * Like launchPayCall, but it runs CreditCallRetry and has no classType.
     */
    fun launchCreditCall(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        retryCnt: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            CreditCallRetry(
                serviceCall,
                this@BaseCheckoutRepository,
                callback,
                retryCnt
            )
        }
    }

    /**
     * This is the only launch method that does not give its handler the repository.
     */
    fun launchWithCallback(
        function: () -> Call<ResponseBody>,
        callback: ResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            ServiceCallCoroutine(function, callback)
        }
    }

    /**
     * The runner is built and run inside the coroutine, so run() happens on the IO dispatcher.
     */
    fun launchRetry(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        retryCnt: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            SafetyNetCheckoutRunner(
                serviceCall,
                this@BaseCheckoutRepository,
                callback,
                retryCnt
            ).run()
        }
    }

    /**
     * Hands the call straight to payCallContinuation with the retry count.
     */
    fun launchWithRetry(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        retryCnt: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            payCallContinuation(
                serviceCall,
                callback,
                retryCnt
            )
        }
    }

    /**
     * Cart calls with one retry: the flags and the cart id go to the cart response handling.
     */
    fun callWithDefaults(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        clearCartForDataError: Boolean = false,
        isAddPromoRequest: Boolean = false,
        checkIfCartIsEmpty: Boolean = false,
        isGetCart: Boolean = false,
        cartId: String? = null
    ) = launchServiceCall(serviceCall, callback, clearCartForDataError, isAddPromoRequest, checkIfCartIsEmpty, 1, isGetCart, cartId)

    /**
     * All flags go to CartCallCoroutine in the same order; retryCnt defaults to 1 and the timer id
     * to null.
     */
    fun launchServiceCall(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        verifyShopBag: Boolean = false,
        isSuccessEmpty: Boolean = false,
        isV4: Boolean = false,
        retryCnt: Int = 1,
        isOTPOrFA: Boolean = false,
        mPulseTimerId: String? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            CartCallCoroutine(
                serviceCall,
                this@BaseCheckoutRepository,
                callback,
                verifyShopBag,
                isSuccessEmpty,
                isV4,
                retryCnt,
                isOTPOrFA,
                mPulseTimerId
            )
        }
    }
}
