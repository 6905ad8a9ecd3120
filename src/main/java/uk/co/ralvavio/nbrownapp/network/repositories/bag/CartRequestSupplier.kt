/*
 * Wraps a shipping-address update as a function that builds the Retrofit Call without running it.
 * This leaves the caller to decide when and how the call executes.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.AddShippingAddressRequest

class CartRequestSupplier : () -> Call<ResponseBody> {
    private val repository: BagRepository
    val cartId: String
    val request: AddShippingAddressRequest

    constructor(repository: BagRepository, cartId: String, request: AddShippingAddressRequest) {
        this.repository = repository
        this.cartId = cartId
        this.request = request
    }

    override fun invoke(): Call<ResponseBody> {
        // cartService is read on each invoke, so each Call uses a client built from the gateway
        // config at that moment.
        return repository.cartService.updateShippingAddress(
            cartId,
            request,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
