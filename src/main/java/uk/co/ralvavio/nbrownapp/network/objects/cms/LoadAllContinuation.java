/*
 * Carries a suspended loadAll call between suspensions. label records where to resume and result
 * stores the value handed back when the awaited call completes.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import kotlin.coroutines.Continuation;

// Suspend state of CmsContentRepository.loadAll
public final class LoadAllContinuation extends ek.c_2 {
    int label;

    Object result;

    final CmsContentRepository repository;

    public LoadAllContinuation(CmsContentRepository cmsRepository, Continuation<? super LoadAllContinuation> completion) {
        super((Continuation) completion);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label as a resume, then re-enters loadAll with this frame so that it continues
        // past its last suspension point.
        this.label |= Integer.MIN_VALUE;
        CmsContentRepository cmsRepository = this.repository;
        CmsContentRepository.Companion companion = CmsContentRepository.Companion;
        return cmsRepository.loadAll(null, this);
    }

}
