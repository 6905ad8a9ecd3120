/*
 * Flow collector that turns each emitted wishlist into badge counts. The list's size goes to the
 * nav badge for navigation_wishlist and to updateWishlistBadge, so an empty list shows 0 on both.
 */
package uk.co.ralvavio.nbrownapp.screens.main;

import java.util.List;

import kotlin.Unit;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class WishlistCountCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final MainActivity activity;

    public WishlistCountCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // An emission that is not a List throws ClassCastException here.
        List list = (List) obj;
        int navigation_wishlist = ResourceIds.navigation_wishlist;
        MainActivity.updateNavBadge(this.activity, navigation_wishlist, list.size());
        this.activity.updateWishlistBadge(list.size());
        return Unit.INSTANCE;
    }
}
