package utils

import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

object ViewUtils {
    /** The address lookup key, read from remote config as DrabevioApiKeyInterceptor reads it. */
    fun getApiKey(): String = RepositoryAccessor.repository.remoteConfig.getString("drabevio_api_key")
}
