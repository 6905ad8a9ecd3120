package uk.co.ralvavio.nbrownapp.core.network.bff;

public final class AppCheckTokenCallback implements com.google.android.gms.tasks.OnCanceledListener {
    public final kotlin.coroutines.Continuation continuation;

    public AppCheckTokenCallback(kotlin.coroutines.Continuation<? super String> continuation) {
        this.continuation = continuation;
    }

    // Resumes the waiting coroutine with a failure when the token request is cancelled.
    @Override
    public final void onCanceled() {
        Object failure = kotlin.ResultKt.createFailure(new Exception("Firebase App Check token request was cancelled"));
        // Without this resume, the suspended token fetch would never return after a cancellation.
        this.continuation.resumeWith(failure);
    }
}
