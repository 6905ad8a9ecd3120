/*
 * Collects the repository's event flow with a WishListItemCollector built on the same repository,
 * suspending while collection runs.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import kotlinx.coroutines.CoroutineScope

class ObserveWishListCoroutine(private val repository: WishListRepository) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.eventFlow.collect(WishListItemCollector(repository))
    }

}
