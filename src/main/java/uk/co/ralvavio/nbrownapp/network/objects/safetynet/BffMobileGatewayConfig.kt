/*
 * Gson model of gateway configuration: per-environment service endpoints, plus per-environment
 * enable flags for product details, search and navigation. Every field is nullable, so a JSON key
 * that is absent leaves it null.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BffMobileGatewayConfig(
        @SerializedName("environment")
        val  environment: Environment2?,
        @SerializedName("productDetailsEnabled")
        val  productDetailsEnabled: EnableFeature?,
        @SerializedName("searchEnabled")
        val  searchEnabled: EnableFeature?,
        @SerializedName("navigationEnabled")
        val  navigationEnabled: EnableFeature?): Serializable {
    override fun toString(): String {
        return "BffMobileGatewayConfig(environment=$environment, productDetailsEnabled=$productDetailsEnabled, searchEnabled=$searchEnabled, navigationEnabled=$navigationEnabled)"
    }
}
