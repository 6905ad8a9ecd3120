/*
 * Builds an AttestationRepository whose NonceApi client points at the mobile gateway selected by
 * useAlternativeEndPoint.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import app.nonce.NonceApi
import checkout.ApiClientFactory
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

object SafetyNetRepositoryFactory {
    fun createRepository(useAlternativeEndPoint: Boolean): AttestationRepository {
        val mobileGatewayConfig = RepositoryAccessor.getRepository().getMobileGatewayConfig(useAlternativeEndPoint)

        val baseUrl = UrlUtils.appendTrailingSlash("${mobileGatewayConfig?.scheme}://${mobileGatewayConfig?.host}:${mobileGatewayConfig?.port}${mobileGatewayConfig?.path}")
        val client = ApiClientFactory.createService(NonceApi::class.java, baseUrl) as NonceApi

        return AttestationRepository(client)
    }

    /**
     * Always uses the regular gateway, the same as createRepository(false) on the given instance.
     */
    fun createDefaultRepository(safetNetRepositoryFactory: SafetyNetRepositoryFactory): AttestationRepository {
        return safetNetRepositoryFactory.createRepository(false)
    }
}
