/*
 * Carries the resume point and the last result for MainApplication.resolveOfferNumber across a
 * suspension, and calls that static method again with itself when resumed.
 */
package uk.co.ralvavio.nbrownapp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for MainApplication.resolveOfferNumber.
public final class MainApplicationContinuation extends ContinuationImpl {
    int label;
    Object result;
    final MainApplication mainApplication;

    public MainApplicationContinuation(MainApplication application, Continuation<? super MainApplicationContinuation> continuation) {
        super((Continuation) continuation);
        this.mainApplication = application;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label so resolveOfferNumber treats this object as resumed state
        // rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return MainApplication.resolveOfferNumber(this.mainApplication, null, this);
    }
}
