/*
 * When run is called, reports the raw HTTP status code of the stored product service response to
 * the callback, paired with the GENERAL_ERROR message.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.content.model.ProductDetailsList
import retrofit2.Response

class ProductErrorSuspendLambda(private val callback: ResultCallback, private val productServiceResponse: Response<ProductDetailsList>){
    fun run(){
        callback.onError(productServiceResponse.raw().code, ErrorCode.GENERAL_ERROR.message)
    }
}
