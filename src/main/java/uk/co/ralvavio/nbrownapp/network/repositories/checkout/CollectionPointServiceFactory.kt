/*
 * Builds the checkout repository from a remote-config entry: the stored JSON string is parsed into
 * a ServiceEndpoint, its parts are joined into a base URL, and ApiClientFactory turns that URL
 * into a PrilaRexApi client that CheckoutRepository wraps.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.PrilaRexApi
import checkout.ApiClientFactory
import com.google.gson.Gson
import config2.ServiceEndpoint
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

object CollectionPointServiceFactory {

  fun createCollectionPointService(): CheckoutRepository {
    val jsonStringFromRemoteConfig = RepositoryAccessor.repository.remoteConfig
      .getString("hermesCollectionPointServiceConfig")
    // If the fetched string is empty, Gson returns null and reading scheme below throws a
    // NullPointerException.
    val hermesCollectionPointServiceConfig = Gson().fromJson(
      jsonStringFromRemoteConfig,
      ServiceEndpoint::class.java
    )
    val url = hermesCollectionPointServiceConfig.scheme + "://" +
      hermesCollectionPointServiceConfig.host + hermesCollectionPointServiceConfig.path
    val hermesCollectionPoint = ApiClientFactory.createService(
      PrilaRexApi::class.java,
      UrlUtils.appendTrailingSlash(url)
    ) as PrilaRexApi

    return CheckoutRepository(hermesCollectionPoint)
  }
}
