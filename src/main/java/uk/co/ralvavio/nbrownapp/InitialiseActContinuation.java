/*
 * Acts as the resumption frame for StartupManager.initialiseAct: invokeSuspend stores the value
 * delivered on resume, marks the frame as resumed, and calls initialiseAct again with itself as
 * the continuation.
 */
package uk.co.ralvavio.nbrownapp;

public final class InitialiseActContinuation extends coroutine.ContinuationBase {
    int label;
    Object result;
    Object state;
    final StartupManager startupManager;

    public InitialiseActContinuation(
            StartupManager startupManager,
            kotlin.coroutines.Continuation<? super InitialiseActContinuation> frame
    ) {
        super((kotlin.coroutines.Continuation) frame);
        this.startupManager = startupManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin state-machine marker that this frame is being
        // resumed rather than created fresh.
        this.label |= Integer.MIN_VALUE;
        StartupManager startupManager = this.startupManager;
        int i = StartupManager.defaultCode;
        return startupManager.initialiseAct(null, this);
    }
}
