/*
 * Holds the suspended state for searchByPath. Two saved arguments, the resumed value and a label
 * survive between suspensions, and the frame is tied to one repository.
 */
package uk.co.ralvavio.nbrownapp.products.data;

import kotlin.coroutines.Continuation;

public final class ProductsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object arg0;
    Object arg1;
    int label;
    Object result;
    final ProductRepositoryImpl repository;

    public ProductsLoadContinuation(ProductRepositoryImpl productRepositoryImpl, Continuation<? super ProductsLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = productRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Hands this frame back to searchByPath and returns that call's result unchanged.
        return this.repository.searchByPath(null, this);
    }
}
