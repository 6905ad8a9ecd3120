/*
 * Holds the suspended state of BffAttestationInterceptor.fetchAppCheckToken. label marks the
 * resume point, L$0 keeps a saved value, and invokeSuspend stores the result before re-entering
 * fetchAppCheckToken with this object.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff;

public final class FetchTokenContinuation extends ek.c_2 {
    Object L$0;
    int label;
    Object result;
    final BffAttestationInterceptor interceptor;

    public FetchTokenContinuation(BffAttestationInterceptor interceptor, kotlin.coroutines.Continuation<? super FetchTokenContinuation> $completion) {
        super((kotlin.coroutines.Continuation) $completion);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags this call as a resumption for fetchAppCheckToken to
        // detect.
        this.label |= Integer.MIN_VALUE;
        return BffAttestationInterceptor.fetchAppCheckToken(interceptor, this);
    }
}
