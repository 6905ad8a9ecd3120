/*
 * Sets up loyalty access from remote config. loadConfig parses a JSON ServiceEndpoint stored under
 * a debug or release key. The other functions use it for the host and for a LoyaltyRepository that
 * is created once and cached.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import checkout.ApiClientFactory
import com.google.gson.Gson
import config2.ServiceEndpoint
import service.LoyaltyApi
import uk.co.ralvavio.nbrownapp.dev.DevFlags as DebugFlags
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

internal fun getBaseUrl(): String? {
    return loadConfig().host
}

internal fun LoyaltyRepository.Companion.getInstance(): LoyaltyRepository {
    var repository = LoyaltyRepository.instance
    // The repository is built only when none is cached. Later calls return the stored instance
    // without rereading the config.
    if (repository == null) {
        val factory = ApiClientFactory
        val authenticationEndpoint: ServiceEndpoint = loadConfig()
        val baseUrl = authenticationEndpoint.scheme + "://" + authenticationEndpoint.host
        val accountUrl = UrlUtils.appendTrailingSlash(baseUrl)
        repository = LoyaltyRepository(
            factory.createService(
                LoyaltyApi::class.java,
                accountUrl
            ) as LoyaltyApi
        )
        LoyaltyRepository.instance = repository
    }
    return repository
}

internal fun loadConfig(): ServiceEndpoint {
    // Debug builds read a separate config entry, so they can target a different loyalty endpoint.
    val key = if (DebugFlags.isDebugBuild) "loyaltyConfig_debug" else "loyaltyConfig"
    val jsonConfig = RepositoryAccessor.repository.remoteConfig.getString(key)
    return Gson().fromJson(jsonConfig, ServiceEndpoint::class.java)
}
