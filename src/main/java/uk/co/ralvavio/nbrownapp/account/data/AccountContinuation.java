/*
 * Keeps the state of CustomerAddressRepositoryImpl.getCustomerAddresses across a suspension: the
 * resume point in label, the resumed value in result and one saved local in spilledLocal.
 */
package uk.co.ralvavio.nbrownapp.account.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for CustomerAddressRepositoryImpl.getCustomerAddresses.
public final class AccountContinuation extends ContinuationImpl {
    Object spilledLocal;
    int label;
    Object result;
    final CustomerAddressRepositoryImpl repository;

    public AccountContinuation(CustomerAddressRepositoryImpl repository, Continuation<? super AccountContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resume by setting the sign bit, then calls back into getCustomerAddresses with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCustomerAddresses(this);
    }
}
