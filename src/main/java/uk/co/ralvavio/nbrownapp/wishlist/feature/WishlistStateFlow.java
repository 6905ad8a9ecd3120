/*
 * Wraps an upstream Flow together with a WishlistViewModel. Each collect builds a new
 * WishlistItemsCollector from the downstream collector and the view model, then collects upstream
 * into it, so every value passes through that collector.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WishlistStateFlow implements kotlinx.coroutines.flow.Flow {

    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * Shared by every collector that collect creates, one collector per collect call.
     */
    public final WishlistViewModel viewModel;

    public WishlistStateFlow(kotlinx.coroutines.flow.Flow upstream, WishlistViewModel wishlistViewModel) {
        this.upstream = upstream;
        this.viewModel = wishlistViewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        WishlistItemsCollector wishlistItemsCollector = new WishlistItemsCollector(collector, this.viewModel);
        Object collectResult = this.upstream.collect(wishlistItemsCollector, continuation);
        // Returns the suspension marker unchanged so the caller suspends; otherwise returns Unit
        // to signal completion.
        return collectResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
    }
}
