/*
 * Holds the integer drawable resource ids that the wishlist screens read.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class WishlistDrawableIds {

    public static int empty_wishlist_heart = 2131230937;

    public static int ic_bin = 2131230959;

    private WishlistDrawableIds() {
    }
}
