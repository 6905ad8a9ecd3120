/*
 * Collects account states and brings the repository's wishlist into line with each one. A
 * logged-in account triggers a merge when the current wishlist snapshot has an id, and a fetch
 * when it does not. A guest session passes null to the wishlist state's l method. Any other state,
 * null included, changes nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import uk.co.ralvavio.nbrownapp.auth.data.AccountState;
import uk.co.ralvavio.nbrownapp.auth.data.GuestSessionState;
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount;

public final class AuthEventHandler implements FlowCollector {
    public final WishlistRepositoryImpl repository;

    public AuthEventHandler(WishlistRepositoryImpl wishlistRepositoryImpl) {
        this.repository = wishlistRepositoryImpl;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not an AccountState throws ClassCastException here; null passes the cast
        // and falls through to the last branch.
        AccountState accountState = (AccountState) obj;
        boolean loggedIn = accountState instanceof LoggedInAccount;
        WishlistRepositoryImpl repository = this.repository;
        Object obj2;
        if (loggedIn) {
            WishlistSnapshot wishlistSnapshot = (WishlistSnapshot) repository.wishlistState.getValue();
            String wishlistId;
            if (wishlistSnapshot != null) {
                wishlistId = wishlistSnapshot.id;
            } else {
                wishlistId = null;
            }
            if (wishlistId == null) {
                obj2 = WishlistRepositoryImpl.fetchWishlist(repository, null, continuation);
                // Only the suspension marker is passed through; a completed result from either
                // call is replaced by Unit.
                if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj2 = Unit.INSTANCE;
                }
            } else {
                obj2 = WishlistRepositoryImpl.mergeWishlists(repository, wishlistId, ((LoggedInAccount) accountState).accountRef, continuation);
                if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj2 = Unit.INSTANCE;
                }
            }
        } else {
            if (accountState instanceof GuestSessionState) {
                repository.wishlistState.l(null);
            }
            obj2 = Unit.INSTANCE;
        }
        return obj2;
    }
}
