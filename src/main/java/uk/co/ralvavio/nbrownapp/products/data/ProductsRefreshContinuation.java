/*
 * Ties one ProductRepositoryImpl to the state a paused text search needs so that the search can
 * resume.
 */
package uk.co.ralvavio.nbrownapp.products.data;

import kotlin.coroutines.Continuation;

/**
 * Resumption frame for fetchSearchForText, whatever the class name says; arg0 survives suspension.
 */
public final class ProductsRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object arg0;
    int label;
    Object result;
    final ProductRepositoryImpl repository;

    public ProductsRefreshContinuation(ProductRepositoryImpl productRepositoryImpl, Continuation<? super ProductsRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = productRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the other bits, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        // Resuming calls the text search again with this frame and passes its return value
        // straight back.
        return this.repository.fetchSearchForText(null, this);
    }
}
