/*
 * Stores the suspended state of AppCheckInterceptor's token fetch between resumptions.
 * invokeSuspend records the result, sets the top label bit and calls the static getAppCheckToken
 * with the owning interceptor and this continuation.
 */
package uk.co.ralvavio.nbrownapp.network.services;

public final class ServiceCallContinuation extends ek.c_2 {
    Object L$0;
    int label;
    Object result;
    final AppCheckInterceptor this$0;

    public ServiceCallContinuation(AppCheckInterceptor appCheckInterceptor, kotlin.coroutines.f_2<? super ServiceCallContinuation> continuation) {
        super(continuation);
        this.this$0 = appCheckInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppCheckInterceptor.getAppCheckToken(this.this$0, this);
    }
}
