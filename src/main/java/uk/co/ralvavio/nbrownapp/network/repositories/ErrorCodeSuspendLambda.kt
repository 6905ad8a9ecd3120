/*
 * When run is called, reports the stored error code to the callback together with the
 * GENERAL_ERROR message.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ErrorCodeSuspendLambda(private val callback: ResultCallback, private val errorCode: Int){
    fun run(){
        callback.onError(errorCode, ErrorCode.GENERAL_ERROR.message)
    }
}
