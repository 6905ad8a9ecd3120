/*
 * Keeps the state of a suspended PredictiveSearchRepository.searchPredictive call. On resume it
 * stores the value, sets bit 31 of label and calls searchPredictive again with this object.
 */
package uk.co.ralvavio.nbrownapp.network.repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    int label;
    Object result;
    final PredictiveSearchRepository repository;

    public SessionContinuation(PredictiveSearchRepository repository, Continuation<? super SessionContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchPredictive(null, null, this);
    }
}
