/*
 * Suspension frame for WishlistRepositoryImpl.replaceItem: on resume, the incoming value goes into
 * result and replaceItem is re-entered with two null arguments and this frame.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WishlistUpdateContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final WishlistRepositoryImpl repository;

    public WishlistUpdateContinuation(WishlistRepositoryImpl wishlistRepositoryImpl, Continuation<? super WishlistUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = wishlistRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label survive: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.replaceItem(null, null, this);
    }
}
