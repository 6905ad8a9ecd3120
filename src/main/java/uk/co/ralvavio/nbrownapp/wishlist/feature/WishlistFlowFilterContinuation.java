/*
 * Keeps the suspended state of one WishlistItemsFlowMapper.emit call. On resume it stores the
 * result and re-enters emit with itself, and L$0 carries a value across the suspension.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WishlistFlowFilterContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final WishlistItemsFlowMapper this$0;

    public WishlistFlowFilterContinuation(WishlistItemsFlowMapper wishlistItemsFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = wishlistItemsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's top bit before re-entry gives emit a flag that marks this call as a
        // resumption rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
