package uk.co.ralvavio.nbrownapp.network.services;

public final class AppCheckTokenCallback implements oa.c_2 {
    public final kotlin.coroutines.f_2 continuation;

    public AppCheckTokenCallback(kotlin.coroutines.f_2<? super String> continuation) {
        this.continuation = continuation;
    }

    @Override // oa.c_2
    public final void b() {
        this.continuation.resumeWith(wb.w_2.t0(new Exception("Firebase App Check token request was cancelled")));
    }
}
