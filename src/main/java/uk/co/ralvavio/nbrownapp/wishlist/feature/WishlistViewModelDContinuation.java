package uk.co.ralvavio.nbrownapp.wishlist.feature;

import coroutines.SuspendContinuation;
import kotlin.coroutines.Continuation;

/**
 * Holds the state of one suspended wishlistProducts call; L$0 and L$1 keep values that must
 * survive the suspension.
 */
public final class WishlistViewModelDContinuation extends SuspendContinuation {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final WishlistViewModel this$0;

    public WishlistViewModelDContinuation(WishlistViewModel wishlistViewModel, Continuation<? super WishlistViewModelDContinuation> continuation) {
        super(continuation);
        this.this$0 = wishlistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before handing this object back, so the call can tell it is
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        // Arguments are passed as null because the resumed call reads its state from this object.
        return this.this$0.wishlistProducts$nbrownapp(null, this);
    }
}
