/*
 * Suspension frame for WishlistItemsMapper.emit: on resume, invokeSuspend stores the incoming
 * value in result, sets the sign bit of label, and calls emit again with a null value and this
 * frame.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AuthEventCollectorContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final WishlistItemsMapper mapper;

    public AuthEventCollectorContinuation(WishlistItemsMapper wishlistItemsMapper, Continuation continuation) {
        super(continuation);
        this.mapper = wishlistItemsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
