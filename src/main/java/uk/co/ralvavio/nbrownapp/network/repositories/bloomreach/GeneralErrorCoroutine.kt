/*
 * Reports failure with the fixed GENERAL_ERROR code and message, and drops any detail the caller
 * had. It runs synchronously, with no suspension.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

//Handle general errors
fun generalErrorCoroutine(
    callback: ResultCallback
) {
    callback.onError(
        ErrorCode.GENERAL_ERROR.code,
        ErrorCode.GENERAL_ERROR.message
    )
}
