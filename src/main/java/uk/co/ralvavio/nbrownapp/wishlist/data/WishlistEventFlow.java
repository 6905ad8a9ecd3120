/*
 * Wraps a source flow so that each collect call routes the source's values through a fresh
 * WishlistSkuMapper built around the given collector.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WishlistEventFlow implements Flow {
    public final Flow source;

    public WishlistEventFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new WishlistSkuMapper(flowCollector), continuation);
        // The suspension marker goes back unchanged so the caller suspends; anything else becomes
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
