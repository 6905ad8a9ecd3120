/*
 * Keeps the state of AddressLookupRepository.searchAddresses across a suspension: the resume point
 * in label, the resumed value in result and one saved local in spilledLocal.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for AddressLookupRepository.searchAddresses.
public final class AddressLookupThirdContinuation extends ContinuationImpl {
    Object spilledLocal;
    int label;
    Object result;
    final AddressLookupRepository repository;

    public AddressLookupThirdContinuation(AddressLookupRepository addressLookupRepository, Continuation<? super AddressLookupThirdContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = addressLookupRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to flag a resume, then calls searchAddresses with null as the first
        // argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchAddresses(null, this);
    }
}
