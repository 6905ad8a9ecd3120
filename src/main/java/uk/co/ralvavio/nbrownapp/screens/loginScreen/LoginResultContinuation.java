package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import em.b1_2;
import em.u_2;
import kotlin.coroutines.Continuation;

/**
 * Passes a single result straight to resumeWith without changing it.
 */
public final class LoginResultContinuation implements em.t_2 {
    public final u_2 $cancellable;
    public final Continuation $continuation;

    public LoginResultContinuation(u_2 cancellable, Continuation<? super b1_2> continuation) {
        $cancellable = cancellable;
        $continuation = continuation;
    }

    @Override
    public final void a(b1_2 result) {
        // $cancellable.a() always runs before the continuation is resumed.
        $cancellable.a();
        bk.k_2.a_2 companion = bk.k_2.k0;
        $continuation.resumeWith(result);
    }
}
