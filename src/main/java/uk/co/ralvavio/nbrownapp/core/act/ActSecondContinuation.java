/*
 * Keeps the state of ActRepositoryImpl.fetchConfig$nbrownapp across a suspension. When resumed, it
 * calls that method again with false and itself, and returns whatever it returns.
 */
package uk.co.ralvavio.nbrownapp.core.act;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for ActRepositoryImpl.fetchConfig.
public final class ActSecondContinuation extends ContinuationImpl {
    Object spilledLocal;
    int label;
    Object result;
    final ActRepositoryImpl repository;

    public ActSecondContinuation(ActRepositoryImpl repository, Continuation<? super ActSecondContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this object as resumed state for fetchConfig$nbrownapp.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.repository.fetchConfig$nbrownapp(false, this);
        return obj;
    }
}
