/*
 * Suspension frame for WishlistRepositoryImpl.fetchWishlist$nbrownapp: on resume, the incoming
 * value goes into result and the method is re-entered with null and this frame.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import async.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class WishlistLoadContinuation extends SuspendContinuation {
    Object savedValue;
    int label;
    Object result;
    final WishlistRepositoryImpl repository;

    public WishlistLoadContinuation(WishlistRepositoryImpl wishlistRepositoryImpl, Continuation<? super WishlistLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = wishlistRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: a label of 0 becomes Integer.MIN_VALUE, -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchWishlist$nbrownapp(null, this);
    }
}
