/*
 * Checkout repository holding an AnonymousTokenApi service and optional OAuth config; the empty
 * companion allows companion extensions.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.AnonymousTokenApi
import config2.OAuthRequest

class CheckoutStoreRepository(val service: AnonymousTokenApi, val storeConfig: OAuthRequest?) : BaseCheckoutRepository() {
    companion object
}
