/*
 * Carries a suspended fetchItems call between suspensions. label holds the resume point and result
 * holds what the awaited call produced; no other locals are kept.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import kotlin.coroutines.Continuation;

// Suspend state of CmsContentRepository.fetchItems
public final class FetchItemsContinuation extends ek.c_2 {
    int label;

    Object result;

    final CmsContentRepository repository;

    public FetchItemsContinuation(CmsContentRepository cmsRepository, Continuation<? super FetchItemsContinuation> completion) {
        super((Continuation) completion);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this frame as resuming so that fetchItems continues from label instead of starting
        // again.
        this.label |= Integer.MIN_VALUE;
        CmsContentRepository cmsRepository = this.repository;
        CmsContentRepository.Companion companion = CmsContentRepository.Companion;
        return cmsRepository.fetchItems(null, this);
    }

}
