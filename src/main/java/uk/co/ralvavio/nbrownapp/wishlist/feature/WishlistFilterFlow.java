/*
 * Wraps an upstream Flow. Each collect wraps the downstream collector in a new
 * WishlistItemsFlowMapper, so every upstream value passes through that mapper before reaching the
 * collector.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WishlistFilterFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public WishlistFilterFlow(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        WishlistItemsFlowMapper wishlistItemsFlowMapper = new WishlistItemsFlowMapper(collector);
        Object collectResult = this.upstream.collect(wishlistItemsFlowMapper, continuation);
        // Passing the suspension marker through lets the caller suspend; Unit is returned only
        // once upstream collection has finished.
        return collectResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
    }
}
