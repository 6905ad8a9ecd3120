/*
 * Builds the wishlist graph once, at class load, from the "wishlist" name and
 * WishlistDestinationRoute.Instance. It passes that route both directly and wrapped by
 * kotlin.collections.e0_2.a.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

import uk.co.ralvavio.nbrownapp.wishlist.feature.destinations.WishlistDestinationRoute;

public final class WishlistNavigation {

    public static final WishlistNavigation Instance = new WishlistNavigation();
    public static final WishlistNavGraph Destination = new WishlistNavGraph("wishlist", WishlistDestinationRoute.Instance, kotlin.collections.e0_2.a(WishlistDestinationRoute.Instance), null, 8, null);

    private WishlistNavigation() {
    }
}
