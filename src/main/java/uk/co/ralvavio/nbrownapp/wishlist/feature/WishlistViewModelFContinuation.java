/*
 * Keeps the suspended state of one fetchProducts$nbrownapp call and holds only label and result.
 * Resuming stores the result and re-enters that method with this object.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

import coroutines.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class WishlistViewModelFContinuation extends SuspendContinuation {
    int label;
    Object result;
    final WishlistViewModel this$0;

    public WishlistViewModelFContinuation(WishlistViewModel wishlistViewModel, Continuation<? super WishlistViewModelFContinuation> continuation) {
        super(continuation);
        this.this$0 = wishlistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProducts$nbrownapp(null, this);
    }
}
