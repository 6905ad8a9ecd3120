package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem;

import continuations.BaseContinuation;

/**
 * Holds the suspended state of sendWishListAnalytics between resumptions.
 */
public final class WishListItemContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final WishListRepository this$0;

    public WishListItemContinuation(WishListRepository wishListRepository, kotlin.coroutines.f_2<? super WishListItemContinuation> continuation) {
        super((kotlin.coroutines.f_2) continuation);
        this.this$0 = wishListRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering with this continuation; item and factory
        // are null here, so the resumed call must use saved state.
        this.label |= 0x80000000;
        WishListRepositoryCompanion wishListRepositoryCompanion = WishListRepository.Companion;
        return this.this$0.sendWishListAnalytics(null, null, this);
    }
}
