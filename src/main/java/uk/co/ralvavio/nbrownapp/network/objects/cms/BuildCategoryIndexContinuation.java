/*
 * Carries a suspended buildCategoryIndex call across suspension points. label records where to
 * resume, savedFirst and savedSecond keep its locals, and result takes the value the awaited call
 * resumed with.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import kotlin.coroutines.Continuation;

// Suspend state of CmsContentRepository.buildCategoryIndex
public final class BuildCategoryIndexContinuation extends ek.c_2 {
    int label;

    Object savedFirst;

    Object result;

    Object savedSecond;

    final CmsContentRepository repository;

    public BuildCategoryIndexContinuation(CmsContentRepository cmsRepository, Continuation<? super BuildCategoryIndexContinuation> completion) {
        super((Continuation) completion);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume with this frame, so buildCategoryIndex can tell it
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.buildCategoryIndex(null, this);
    }

}
