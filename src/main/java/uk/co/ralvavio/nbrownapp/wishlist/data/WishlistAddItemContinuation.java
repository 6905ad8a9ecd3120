package uk.co.ralvavio.nbrownapp.wishlist.data;

import async.SuspendContinuation;
import kotlin.coroutines.Continuation;

/**
 * Suspension frame for WishlistRepositoryImpl.mergeWishlists: each resume stores the incoming
 * value in result and re-enters mergeWishlists with this frame and null for the other two
 * arguments.
 */
public final class WishlistAddItemContinuation extends SuspendContinuation {
    Object savedValue;
    int label;
    Object result;
    final WishlistRepositoryImpl repository;

    public WishlistAddItemContinuation(WishlistRepositoryImpl wishlistRepositoryImpl, Continuation<? super WishlistAddItemContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = wishlistRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return WishlistRepositoryImpl.mergeWishlists(this.repository, null, null, this);
    }
}
