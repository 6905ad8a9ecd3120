package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ProductSkuCallback(val callback: ResultCallback, val product: BagObject) :
    ResultCallback {

    override fun onError(e: Int, message: String) {
        callback.onError(e, message)
    }

    /**
     * Ignores the response and reports the bag object's sku7 value to the wrapped callback
     * instead.
     */
    override fun onSuccess(response: Any?) {
        val sku = product.sku7
        callback.onSuccess(sku)
    }
}
