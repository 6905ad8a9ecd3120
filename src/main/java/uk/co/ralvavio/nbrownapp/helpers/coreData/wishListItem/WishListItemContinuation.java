/*
 * Coroutine frame for sendWishListAnalytics; resuming it calls that method again with this frame
 * as its continuation.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WishListItemContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final WishListRepository this$0;

    public WishListItemContinuation(WishListRepository wishListRepository, Continuation<? super WishListItemContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = wishListRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the top bit of label before the call, which passes
        // null for both item arguments and this frame as the continuation.
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.sendWishListAnalytics(null, null, this);
    }
}
