/*
 * Keeps the state of a suspended RemoteConfigRepository.fetchConfigPair call. When resumed,
 * invokeSuspend saves the incoming value and calls fetchConfigPair again, passing this object as
 * the continuation.
 */
package uk.co.ralvavio.nbrownapp.network.repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CartContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    Object arg2;
    Object arg3;
    int label;
    Object result;
    final RemoteConfigRepository repository;

    public CartContinuation(RemoteConfigRepository repository, Continuation<? super CartContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so a label of 2 becomes 0x80000002 and its
        // low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        RemoteConfigRepository deliveryRepository = this.repository;
        RepositoryAccessor companion = RemoteConfigRepository.Companion;
        return deliveryRepository.fetchConfigPair(null, this);
    }
}
