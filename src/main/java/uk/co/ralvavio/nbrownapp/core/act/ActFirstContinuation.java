package uk.co.ralvavio.nbrownapp.core.act;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for ActRepositoryImpl.getZenriMexItems.
public final class ActFirstContinuation extends ContinuationImpl {
    Object spilledLocal;
    int label;
    Object result;
    final ActRepositoryImpl repository;

    public ActFirstContinuation(ActRepositoryImpl repository, Continuation<? super ActFirstContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getZenriMexItems reuses this object rather than a
        // fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getZenriMexItems(false, this);
    }
}
