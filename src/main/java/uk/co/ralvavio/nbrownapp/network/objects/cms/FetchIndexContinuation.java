/*
 * Carries a suspended fetchIndex call between suspensions, with only a resume point and the
 * resumed value to keep, since no locals survive its suspensions.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import kotlin.coroutines.Continuation;

// Suspend state of CmsContentRepository.fetchIndex
public final class FetchIndexContinuation extends ek.c_2 {
    int label;

    Object result;

    final CmsContentRepository repository;

    public FetchIndexContinuation(CmsContentRepository cmsRepository, Continuation<? super FetchIndexContinuation> completion) {
        super((Continuation) completion);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label as a resume before invokeSuspend re-enters fetchIndex with this frame in
        // place of a fresh call.
        this.label |= Integer.MIN_VALUE;
        CmsContentRepository cmsRepository = this.repository;
        CmsContentRepository.Companion companion = CmsContentRepository.Companion;
        return cmsRepository.fetchIndex(null, this);
    }

}
