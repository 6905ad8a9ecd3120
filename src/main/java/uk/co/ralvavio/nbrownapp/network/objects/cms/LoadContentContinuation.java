/*
 * Carries a suspended loadContent call between suspensions. label is the resume point, savedFirst
 * keeps one local across them, and result is the value delivered on resume.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import kotlin.coroutines.Continuation;

// Suspend state of CmsContentRepository.loadContent
public final class LoadContentContinuation extends ek.c_2 {
    int label;

    Object savedFirst;

    Object result;

    final CmsContentRepository repository;

    public LoadContentContinuation(CmsContentRepository cmsRepository, Continuation<? super LoadContentContinuation> completion) {
        super((Continuation) completion);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CmsContentRepository cmsRepository = this.repository;
        CmsContentRepository.Companion companion = CmsContentRepository.Companion;
        // Re-enters loadContent with null and false in place of its first two arguments; the
        // flagged label marks this call as a resume.
        return cmsRepository.loadContent(null, false, this);
    }

}
