/*
 * Suspension frame for WishlistSkuMapper.emit: resuming saves the incoming value in result, sets
 * the sign bit of label and calls emit again with a null value and this frame.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WishlistEventCollectorContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final WishlistSkuMapper mapper;

    public WishlistEventCollectorContinuation(WishlistSkuMapper wishlistSkuMapper, Continuation continuation) {
        super(continuation);
        this.mapper = wishlistSkuMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
