/*
 * Carries a suspended fetchCategories call between suspensions. label is the resume point,
 * savedIndex an int local, savedFirst through savedFourth are object locals, and result is the
 * value delivered on resume.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import kotlin.coroutines.Continuation;

// Suspend state of CmsContentRepository.fetchCategories
public final class FetchCategoriesContinuation extends ek.c_2 {
    int savedIndex;

    int label;

    Object savedFirst;

    Object result;

    Object savedSecond;

    Object savedThird;

    Object savedFourth;

    final CmsContentRepository repository;

    public FetchCategoriesContinuation(CmsContentRepository cmsRepository, Continuation<? super FetchCategoriesContinuation> completion) {
        super((Continuation) completion);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label tells fetchCategories that this frame is resuming rather than
        // starting, so it reads its saved fields instead of its null argument.
        this.label |= Integer.MIN_VALUE;
        CmsContentRepository cmsRepository = this.repository;
        CmsContentRepository.Companion companion = CmsContentRepository.Companion;
        return cmsRepository.fetchCategories(null, this);
    }

}
