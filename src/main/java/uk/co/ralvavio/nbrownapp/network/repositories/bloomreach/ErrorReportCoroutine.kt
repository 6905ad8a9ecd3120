/*
 * Rewrites a search error before the caller sees it, and forwards the result synchronously.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

fun errorReportCoroutine(
    errorCode: Int,
    callback: ResultCallback,
    message: String?
) {
    // 10001 is reported as a BFF timeout
    if (errorCode == 10001) {
        callback.onError(ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR.code, ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR.message)
    } else {
        // Any other code and message, including a null message, are forwarded unchanged.
        callback.onError(errorCode, message)
    }
}
