package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import vf.c_2

/**
 * Endpoints for each environment, plus separate per-environment toggles for product details,
 * search and navigation. Every part is nullable.
 */
data class BffMobileGatewayConfig(
        @c_2("environment")
        val  environment: Environment2?,
        @c_2("productDetailsEnabled")
        val  productDetailsEnabled: EnableFeature?,
        @c_2("searchEnabled")
        val  searchEnabled: EnableFeature?,
        @c_2("navigationEnabled")
        val  navigationEnabled: EnableFeature?): Serializable {
    override fun toString(): String {
        return "BffMobileGatewayConfig(environment=$environment, productDetailsEnabled=$productDetailsEnabled, searchEnabled=$searchEnabled, navigationEnabled=$navigationEnabled)"
    }
}
