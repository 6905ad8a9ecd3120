/*
 * Turns the cancellation of a Play Services task into a failed coroutine resume: onCanceled
 * resumes the held continuation with an exception, so the suspended caller gets that exception
 * back.
 */
package uk.co.ralvavio.nbrownapp.network.services;

public final class AppCheckTokenCallback implements com.google.android.gms.tasks.OnCanceledListener {
    public final kotlin.coroutines.Continuation<? super String> continuation;

    public AppCheckTokenCallback(kotlin.coroutines.Continuation<? super String> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCanceled() {
        this.continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception("Firebase App Check token request was cancelled")));
    }
}
