/*
 * Suspension frame for WishlistRepositoryImpl.addItems: resuming stores the incoming value in
 * result and calls addItems again with a null first argument and this frame.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WishlistFetchContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final WishlistRepositoryImpl repository;

    public WishlistFetchContinuation(WishlistRepositoryImpl wishlistRepositoryImpl, Continuation<? super WishlistFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = wishlistRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit and keeps the low bits: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.addItems(null, this);
    }
}
