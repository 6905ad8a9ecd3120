/*
 * Routes the Google Pay result that arrives in onActivityResult to abstract callbacks that
 * subclasses implement, and onCreate creates the payments client when the feature flag allows. For
 * request code 1000, the result code picks a path. OK decodes the PaymentData bytes and passes its
 * paymentMethodData object to onPaymentSuccess. Code 1 reads an error Status and passes its code
 * to onPaymentError. RESULT_CANCELED calls onPaymentCancelled. onPaymentResultHandled then runs
 * after each such result, whichever path was taken. Failures are also logged as non-fatal errors
 * under google_pay_error.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONException
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ClickDebounce
import app.content.model.AnalyticsErrorLogger
import app.config.FeatureFlags

abstract class BaseActivityForGooglePay : BaseActivityForFragment() {
    /**
     * Stays null when the Google Pay feature flag is off, so callers must handle null before
     * requesting a payment.
     */
    var googlePayClient: PaymentsClient? = null

    // called after the user completes the google pay flow
    abstract fun onPaymentResultHandled()

    //google pay related functions - called following pays
    abstract fun onPaymentCancelled()
    abstract fun onPaymentError(code: Int)
    abstract fun onPaymentSuccess(paymentMethodData: JSONObject)

    /**
     * Final so subclasses cannot override it; they get outcomes only through the abstract
     * callbacks. Request codes other than 1000 are passed on to super.
     */
    final override fun onActivityResult(requestCode:Int, resultCode:Int, intent:Intent?) {
        when (requestCode) {
            // LOAD_PAYMENT_DATA_REQUEST_CODE for google pay
            1000 -> {
                var status: Status? = null

                when (resultCode) {
                    // If the intent or its PaymentData extra is missing, or deserialization yields
                    // null, no payment callback runs and only onPaymentResultHandled below is
                    // called.
                    RESULT_OK -> intent?.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")?.let {
                        val paymentData = SafeParcelableSerializer.deserializeFromBytes(it, PaymentData.CREATOR)

                        paymentData?.let { paymentDataNN ->
                            val paymentInformation = paymentDataNN.toJson()
                            try {
                                val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
                                // Success is reported only when ClickDebounce.tryAcquire() returns
                                // true; otherwise the parsed data is dropped without any callback.
                                if (ClickDebounce.tryAcquire()) {
                                    onPaymentSuccess(paymentMethodData)
                                }
                            } catch (e: JSONException) {
                                // A payload without a paymentMethodData object ends up here and is
                                // reported as GENERAL_ERROR, then logged with the raw payment
                                // JSON.
                                onPaymentError(ErrorCode.GENERAL_ERROR.code)
                                val message = "GPayHandleGPaySuccess - error: (" + e.message + ") , " + AnalyticsErrorLogger.describeContext() + ", paymentInformation: " + paymentInformation
                                AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error", Exception(message))
                            }
                        }
                    }
                    // Handle AutoResolveHelper errors
                    1 -> {
                        if (intent != null) {
                            status = intent.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status")
                        }
                        // Without a status extra, this error result produces no onPaymentError
                        // call.
                        if (status != null)  {
                            val error = status.statusCode
                            onPaymentError(error)
                            val message = "GpayHandleGpayError - error: (code: $error) , ${AnalyticsErrorLogger.describeContext()}"
                            AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error", Exception(message))
                        }
                    }
                    RESULT_CANCELED -> onPaymentCancelled()
                }
                // Also reached for result codes that match no branch above, so subclasses get this
                // call after every result for request 1000.
                onPaymentResultHandled()
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FeatureFlags.isGooglePayEnabled()) {
            googlePayClient = Wallet.getPaymentsClient(this, Wallet.WalletOptions.Builder().setEnvironment(1).build())
        }
    }

    companion object {
        @JvmStatic
        fun logCurrentFragmentError(source: String, currentFragment: String) {
            val message = "$source - error: (Failed to get current fragment) , ${AnalyticsErrorLogger.describeContext()}, currentFragment = $currentFragment "
            AnalyticsErrorLogger.logNonFatal("google_pay_error", "Error", Exception(message))
        }
    }
}
