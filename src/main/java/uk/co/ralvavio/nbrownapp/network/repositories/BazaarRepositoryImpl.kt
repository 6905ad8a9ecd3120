package uk.co.ralvavio.nbrownapp.network.repositories

import repository.BazaarRepository
import uk.co.ralvavio.nbrownapp.network.services.ReviewService

/**
 * An implementation of the [BazaarRepository] interface.
 *
 * @property bazaarApi The Bazaar API service.
 * @property bazaarApiToken The token used to authenticate requests to the Bazaar API.
 *
 * @constructor Creates a new [BazaarRepositoryImpl] instance with the specified Bazaar API and API token.
 */
class BazaarRepositoryImpl(
    val bazaarApi: ReviewService,
    val bazaarApiToken: String
) : BazaarRepository {

    /**
     * An empty companion object still lets extension functions and properties be declared on
     * BazaarRepositoryImpl.Companion.
     */
    companion object
}
