/*
 * Keeps the state of a suspended RemoteConfigRepository.retryContentUpdate call, with two int
 * slots beside the object slots. invokeSuspend stores the resumed value and calls
 * retryContentUpdate again.
 */
package uk.co.ralvavio.nbrownapp.network.repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CartCountContinuation extends ContinuationImpl {
    int intArg0;
    int intArg1;
    Object arg0;
    Object arg1;
    int label;
    Object result;
    final RemoteConfigRepository repository;

    public CartCountContinuation(RemoteConfigRepository repository, Continuation<? super CartCountContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label and leaves its lower bits unchanged, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final RemoteConfigRepository deliveryRepository = this.repository;
        return deliveryRepository.retryContentUpdate(0, null, this);
    }
}
