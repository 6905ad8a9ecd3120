/*
 * Connects an AppAuth token-request callback to a suspended Kotlin coroutine. When the request
 * completes, the callback releases the authorization service and then resumes the waiting
 * continuation with the TokenResponse.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;
import kotlin.coroutines.Continuation;

public final class LoginResultContinuation implements AuthorizationService.TokenResponseCallback {
    public final AuthorizationService authService;
    public final Continuation continuation;

    public LoginResultContinuation(AuthorizationService authService, Continuation<? super TokenResponse> continuation) {
        this.authService = authService;
        this.continuation = continuation;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse result, AuthorizationException ex) {
        // authService.dispose() always runs before the continuation is resumed.
        authService.dispose();
        // The response object is passed directly as the resumed value, so a null result resumes
        // the coroutine with null.
        continuation.resumeWith(result);
    }
}
