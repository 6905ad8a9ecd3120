/*
 * Retries a product request through requestWithSafetyNet with retryCnt lowered by one, so a count
 * of 3 retries with 2.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun retryProductsCoroutine(repository: ProductRepository,
                                            productCodes: List<String>,
                                            callback: ResultCallback,
                                            type: PageType, retryCnt: Int) {
    repository.requestWithSafetyNet(productCodes, callback, type,  retryCnt - 1)
}
