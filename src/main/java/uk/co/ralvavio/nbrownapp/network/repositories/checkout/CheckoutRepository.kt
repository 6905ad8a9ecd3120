package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.PrilaRexApi

/**
 * Extension helpers declared on CheckoutRepository2 in this package also apply here.
 */
open class CheckoutRepository(val service: PrilaRexApi) : CheckoutRepository2() {
    companion object CollectionPointServiceFactory
}
