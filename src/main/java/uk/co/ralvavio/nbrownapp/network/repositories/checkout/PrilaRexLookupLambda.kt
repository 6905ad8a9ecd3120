/*
 * Defers a parcel shop lookup by postcode: the service call on repository.service runs only when
 * this function is invoked.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.SecretConstants

class PrilaRexLookupLambda(private val repository: CheckoutRepository, private val maxResult: Int, private val postcode: String) : () -> Any? {
    override fun invoke(): Any? {
        return repository.service.getParcelShopsByPostcode("PRINT_IN_STORE", "SHOP", maxResult, "GB", postcode, SecretConstants.SECRET_KEY)
    }
}
