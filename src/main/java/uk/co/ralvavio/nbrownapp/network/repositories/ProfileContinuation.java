/*
 * Keeps the state of a suspended LoginRepository.login call. invokeSuspend stores the resumed
 * value, sets bit 31 of label and calls login again with null arguments and this object.
 */
package uk.co.ralvavio.nbrownapp.network.repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProfileContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    int label;
    Object result;
    final LoginRepository repository;

    public ProfileContinuation(LoginRepository repository, Continuation<? super ProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final LoginRepository loginRepository = this.repository;
        return loginRepository.login(null, null, null, this);
    }
}
