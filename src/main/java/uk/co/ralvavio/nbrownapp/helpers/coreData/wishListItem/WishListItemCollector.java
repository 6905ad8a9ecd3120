/*
 * Receives each (action, item) pair emitted by a flow and sends wish-list analytics for the item
 * through the held repository. The action's ordinal picks the factory: ADD (0) passes
 * PurchaseAnalyticsFactory.INSTANCE, while REMOVE (1) passes a new ProductAnalyticsFactory built
 * from the item. emit returns Unit when the repository call finishes at once, or the coroutine
 * suspension marker when it suspends.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem;

import kotlin.Pair;
import kotlin.Unit;

import uk.co.ralvavio.nbrownapp.database.WishListItem;

public final class WishListItemCollector implements kotlinx.coroutines.flow.FlowCollector<Pair<WishListAction, WishListItem>> {
    public final WishListRepository repository;

    public WishListItemCollector(WishListRepository wishListRepository) {
        this.repository = wishListRepository;
    }

    /**
     * A suspension marker from the repository is returned unchanged so the calling coroutine
     * suspends; any completed result is replaced by Unit.
     */
    @Override
    public final Object emit(Pair<WishListAction, WishListItem> value, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object sendWishListAnalytics;
        Pair<WishListAction, WishListItem> wishListEvenInfo = value;
        WishListAction action = wishListEvenInfo.getFirst();
        WishListItem wishListItem = wishListEvenInfo.getSecond();
        int ordinal = action.ordinal();
        Unit unit = Unit.INSTANCE;
        WishListRepository wishListRepository = this.repository;
        // Ordinal 0 is ADD, so this branch depends on the enum's declaration order.
        if (ordinal == 0) {
            WishListRepository.Companion wishListRepositoryCompanion = WishListRepository.Companion;
            sendWishListAnalytics = wishListRepository.sendWishListAnalytics(wishListItem, PurchaseAnalyticsFactory.INSTANCE, continuation);
            if (sendWishListAnalytics != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                sendWishListAnalytics = unit;
            }
            return sendWishListAnalytics != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : sendWishListAnalytics;
        }
        if (ordinal != 1) {
            return unit;
        }
        WishListRepository.Companion wishListRepositoryCompanion2 = WishListRepository.Companion;
        // Throws NullPointerException here if repository is null, before the analytics call is
        // made.
        wishListRepository.getClass();
        sendWishListAnalytics = wishListRepository.sendWishListAnalytics(wishListItem, new ProductAnalyticsFactory(wishListItem), continuation);
        if (sendWishListAnalytics != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            sendWishListAnalytics = unit;
        }
        return sendWishListAnalytics != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : sendWishListAnalytics;
    }
}
