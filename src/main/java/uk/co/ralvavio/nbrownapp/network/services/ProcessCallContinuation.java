/*
 * Stores the suspended state of OAuthTokenService.requestToken between resumptions, namely the
 * resume result, the label and one saved local. invokeSuspend re-enters requestToken with this
 * object as its continuation.
 */
package uk.co.ralvavio.nbrownapp.network.services;

public final class ProcessCallContinuation extends ek.c_2 {
    Object L$0;
    int label;
    Object result;
    final OAuthTokenService this$0;

    public ProcessCallContinuation(OAuthTokenService oAuthTokenService, kotlin.coroutines.f_2<? super ProcessCallContinuation> continuation) {
        super(continuation);
        this.this$0 = oAuthTokenService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits; the nulls passed next mean the
        // inputs for this path come from the saved fields, not from the arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestToken(null, null, this);
    }
}
