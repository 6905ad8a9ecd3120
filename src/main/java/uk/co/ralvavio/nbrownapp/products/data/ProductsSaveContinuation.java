/*
 * Frame for a paused searchByRoute call. It keeps one saved argument, the resumed value and a
 * label alongside its repository.
 */
package uk.co.ralvavio.nbrownapp.products.data;

import kotlin.coroutines.Continuation;

public final class ProductsSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object arg0;
    int label;
    Object result;
    final ProductRepositoryImpl repository;

    public ProductsSaveContinuation(ProductRepositoryImpl productRepositoryImpl, Continuation<? super ProductsSaveContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = productRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is forced on while the low bits stay, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Calls searchByRoute again with this frame and returns its result.
        return this.repository.searchByRoute(null, this);
    }
}
