/*
 * Keeps the state of a suspended AttestationRepository.runAttestation call. invokeSuspend stores
 * the resumed value, sets bit 31 of label and calls runAttestation again with this object.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SafetyNetContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    Object arg2;
    Object arg3;
    /**
     * arg0 to arg5, label and result are package-private, so only classes in this package can read
     * or set them.
     */
    Object arg4;
    Object arg5;
    int label;
    Object result;
    final AttestationRepository repository;

    public SafetyNetContinuation(AttestationRepository attestationRepository, Continuation<? super SafetyNetContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = attestationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.runAttestation(null, null, null, this);
    }
}
