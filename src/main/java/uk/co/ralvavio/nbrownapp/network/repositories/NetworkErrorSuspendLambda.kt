/*
 * Calls the callback's onError with NETWORK_ERROR's code and message each time run is called.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class NetworkErrorSuspendLambda(private val callback: ResultCallback){
    fun run(){
        callback.onError(ErrorCode.NETWORK_ERROR.code, ErrorCode.NETWORK_ERROR.message)
    }
}
