/*
 * When run is called, reports NETWORK_ERROR's code and message to the callback; it holds nothing
 * but that callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class NetworkErrorRetrySuspendLambda(private val callback: ResultCallback){
    fun run(){
        callback.onError(ErrorCode.NETWORK_ERROR.code, ErrorCode.NETWORK_ERROR.message)
    }
}
