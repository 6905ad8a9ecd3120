/*
 * Acts as the resumption frame for StartupManager.refreshConfig: invokeSuspend records the value
 * delivered on resume, flags the frame as resumed, and re-enters refreshConfig with itself as the
 * continuation.
 */
package uk.co.ralvavio.nbrownapp;

public final class RefreshConfigContinuation extends coroutine.ContinuationBase {
    int label;
    Object result;
    Object state;
    Object extra;
    final StartupManager startupManager;

    public RefreshConfigContinuation(
            StartupManager startupManager,
            kotlin.coroutines.Continuation<? super RefreshConfigContinuation> frame
    ) {
        super((kotlin.coroutines.Continuation) frame);
        this.startupManager = startupManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin state-machine marker that this call is a resume
        // of an existing frame.
        this.label |= Integer.MIN_VALUE;
        StartupManager startupManager = this.startupManager;
        int i = StartupManager.defaultCode;
        return startupManager.refreshConfig(this);
    }
}
