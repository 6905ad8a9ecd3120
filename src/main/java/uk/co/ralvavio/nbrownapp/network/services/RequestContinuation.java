/*
 * Stores the suspended state of SearchService.search between resumptions, namely the resume
 * result, the label and one saved local. invokeSuspend hands itself back to search together with
 * the fixed arguments false, null, null, null and 0.
 */
package uk.co.ralvavio.nbrownapp.network.services;

public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SearchService this$0;

    public RequestContinuation(SearchService searchService, kotlin.coroutines.Continuation<? super RequestContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = searchService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit with OR keeps the lower label bits intact, so search still sees the
        // point it paused at.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(false, null, null, null, 0, this);
    }
}
