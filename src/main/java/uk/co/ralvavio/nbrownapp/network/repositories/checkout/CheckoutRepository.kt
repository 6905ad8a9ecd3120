package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.PrilaRexApi

/**
 * Extension helpers declared on BaseCheckoutRepository in this package also apply here.
 */
open class CheckoutRepository(val service: PrilaRexApi) : BaseCheckoutRepository() {
    companion object CollectionPointServiceFactory
}
