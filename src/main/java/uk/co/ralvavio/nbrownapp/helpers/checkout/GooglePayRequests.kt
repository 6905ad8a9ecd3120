/*
 * Assembles the JSON pieces of a Google Pay API 2.0 payment request: the card payment method, its
 * gateway tokenization, the transaction totals and the merchant details. Callers combine these on
 * top of baseRequest. Remote config decides the allowed authentication methods and the merchant
 * name. The current brand decides the country and currency. logPaymentError records a failed
 * Google Pay step as a non-fatal analytics event.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import app.brand.BrandHelper
import app.content.model.AnalyticsErrorLogger
import app.util.holders.Country
import org.json.JSONArray
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

object GooglePayRequests {
    /** A new request base (Google Pay API 2.0) on every read, so callers may add to it. */
    val baseRequest: JSONObject
        get() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    fun buildCardPaymentMethod(allowedCardNetworks: JSONArray): JSONObject {
        val cardPaymentMethod = JSONObject()

        val parameters = JSONObject()
        // With the flag on, plain card numbers are accepted as well as 3DS cryptograms; with it
        // off, only cryptograms are accepted.
        val googlePayAuthPanOnlyEnabled =
            RepositoryAccessor.getRepository().remoteConfig.getBoolean("google_pay_auth_pan_only")
        parameters.put(
            "allowedAuthMethods",
            if (googlePayAuthPanOnlyEnabled) {
                JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))
            } else {
                JSONArray(listOf("CRYPTOGRAM_3DS"))
            }
        )
        parameters.put("allowedCardNetworks", allowedCardNetworks)
        // Each card method asks for a full billing address.
        parameters.put("billingAddressRequired", true)

        val billingAddressParams = JSONObject()
        billingAddressParams.put("format", "FULL")
        parameters.put("billingAddressParameters", billingAddressParams)

        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    /**
     * Starts from a freshly built card method and adds a PAYMENT_GATEWAY tokenization
     * specification naming cybersource and the given merchant id, so no JSON is shared between
     * calls.
     */
    fun buildGatewayPaymentMethod(allowedCardNetworks: JSONArray, merchantId: String): JSONObject {
        val cardPaymentMethod = buildCardPaymentMethod(allowedCardNetworks)

        val tokenizationSpec = JSONObject()
        tokenizationSpec.put("type", "PAYMENT_GATEWAY")
        tokenizationSpec.put(
            "parameters",
            JSONObject(
                mapOf(
                    "gateway" to "cybersource",
                    "gatewayMerchantId" to merchantId
                )
            )
        )

        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec)
        return cardPaymentMethod
    }

    /**
     * Both totals are passed through unchanged as strings.
     */
    fun buildTransactionInfo(totalPrice: String, totalPriceStatus: String): JSONObject {
        val result = JSONObject()
        result.put("totalPrice", totalPrice)
        result.put("totalPriceStatus", totalPriceStatus)
        // The Irish (euro) site gets the Irish country code; every other site gets the UK code.
        result.put(
            "countryCode",
            if (BrandHelper.isEuroBrand()) Country.IRISH.iso else Country.UK.iso
        )
        result.put("currencyCode", BrandHelper.getCurrencyCode())
        return result
    }

    fun logPaymentError(function: String, errorCode: String, details: String) {
        // For function loadPaymentData, code 8 and details D, the exception message reads
        // loadPaymentData - error: (8) , <context>, D.
        val contextAndError = "$function - error: ($errorCode)" +
                " , ${AnalyticsErrorLogger.describeContext()}"
        AnalyticsErrorLogger.logNonFatal(
            "google_pay_error", "Error",
            Exception("$contextAndError, $details")
        )
    }

    fun buildMerchantInfo(): JSONObject {
        val googlePayMerchantName =
            RepositoryAccessor.getRepository().remoteConfig.getString("google_pay_merchant_name")
        // An empty remote value falls back to the label of the current brand.
        val merchantName = if (googlePayMerchantName.isEmpty()) {
            BrandHelper.getBrandLabel(BrandHelper.getCurrentBrandCode())
        } else {
            googlePayMerchantName
        }
        return JSONObject().put("merchantName", merchantName)
    }
}
