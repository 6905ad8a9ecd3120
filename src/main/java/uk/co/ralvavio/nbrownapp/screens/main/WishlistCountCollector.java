package uk.co.ralvavio.nbrownapp.screens.main;

import java.util.List;

import kotlin.Unit;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class WishlistCountCollector implements kotlinx.coroutines.flow.k_2 {
    public final MainActivity activity;

    public WishlistCountCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlinx.coroutines.flow.k_2
    public final Object h(Object obj, kotlin.coroutines.f_2 continuation) {
        List list = (List) obj;
        int navigation_wishlist = ResourceIds.navigation_wishlist;
        MainActivity.updateNavBadge(this.activity, navigation_wishlist, list.size());
        this.activity.updateWishlistBadge(list.size());
        return Unit.a;
    }
}
