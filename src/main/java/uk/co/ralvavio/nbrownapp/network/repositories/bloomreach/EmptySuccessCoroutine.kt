/*
 * This is a plain, non-suspending call that reports success at once with an empty list and 0.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

//Handle success fetch result but empty list
fun emptySuccessCoroutine(
    callback: ResultCallback
) {
    callback.onSuccess(
        CatalogueSearchResponseObject(
            emptyList(),
            0
        )
    )
}
