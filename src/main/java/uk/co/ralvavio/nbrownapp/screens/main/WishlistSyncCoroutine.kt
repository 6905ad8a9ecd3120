/*
 * Collects the repository's wishlist state, wrapped first in AuthEventFlow and then in
 * WishlistEventFlow, into a WishlistCountCollector for the activity. It suspends until the flow
 * ends or the calling coroutine is cancelled.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.wishlist.data.AuthEventFlow
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistEventFlow
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

internal suspend fun WishlistSyncCoroutine(activity: MainActivity) {
    val repo = AppAccess.getApplication().wishlistRepo.get() as WishlistRepositoryImpl

    // Collect the wrapped wishlist state while this coroutine runs.
    WishlistEventFlow(AuthEventFlow(repo.wishlistState))
        .collect(WishlistCountCollector(activity))
}
