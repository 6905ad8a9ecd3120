package uk.co.ralvavio.nbrownapp.core.network.bff;

import wb.w_2;

public final class AppCheckTokenCallback implements oa.c_2 {
    public final kotlin.coroutines.Continuation continuation;

    public AppCheckTokenCallback(kotlin.coroutines.Continuation<? super String> continuation) {
        this.continuation = continuation;
    }

    // Resumes the waiting coroutine with a failure when the token request is cancelled.
    @Override
    public final void b() {
        bk.k_2.a_2 suspendResult = bk.k_2.k0;
        bk.l_2 failure = w_2.t0(new Exception("Firebase App Check token request was cancelled"));
        // Without this resume, the suspended token fetch would never return after a cancellation.
        this.continuation.resumeWith(failure);
    }
}
