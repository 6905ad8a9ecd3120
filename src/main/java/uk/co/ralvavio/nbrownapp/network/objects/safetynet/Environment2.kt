/*
 * Per-environment ServiceEndpoint for the same four keys that EnableFeature uses, read as the
 * environment field of BffMobileGatewayConfig. A missing key yields null, and toString labels the
 * object Environment.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import config2.ServiceEndpoint
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Environment2(
        @SerializedName("development")
        val development: ServiceEndpoint?,
        @SerializedName("qa")
        val qa: ServiceEndpoint?,
        @SerializedName("preprod")
        val preprod: ServiceEndpoint?,
        @SerializedName("production")
        val production: ServiceEndpoint?): Serializable {
    override fun toString(): String {
        return "Environment(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }
}
