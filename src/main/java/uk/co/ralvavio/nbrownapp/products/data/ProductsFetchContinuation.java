/*
 * Keeps the repository and the state a paused product-details lookup needs so that the lookup can
 * be re-entered with this frame when a result arrives.
 */
package uk.co.ralvavio.nbrownapp.products.data;

import kotlin.coroutines.Continuation;

/**
 * Resumption frame for getProductDetailsForItems; arg0 is saved between suspensions, result holds the
 * resumed value.
 */
public final class ProductsFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object arg0;
    int label;
    Object result;
    final ProductRepositoryImpl repository;

    public ProductsFetchContinuation(ProductRepositoryImpl productRepositoryImpl, Continuation<? super ProductsFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = productRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low bits of label unchanged and forces the sign bit on, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the repository method with this frame as its continuation and returns whatever
        // that call returns.
        return this.repository.getProductDetailsForItems(null, this);
    }
}
