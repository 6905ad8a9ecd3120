/*
 * Keeps the suspended state of one WishlistItemsCollector.emit call. On resume it stores the
 * result and calls emit again with itself, and L$0 holds a value across the suspension.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

import coroutines.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class WishlistFlowMapContinuation extends SuspendContinuation {
    Object L$0;
    int label;
    Object result;
    final WishlistItemsCollector this$0;

    public WishlistFlowMapContinuation(WishlistItemsCollector wishlistItemsCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = wishlistItemsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the re-entry into emit as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
