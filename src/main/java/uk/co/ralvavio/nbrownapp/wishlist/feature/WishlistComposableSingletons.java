/*
 * Builds two composable lambdas once, at class initialisation. Each wraps a shared content object,
 * WishlistPreview2 or WishlistScreenContent, under a fixed numeric key, so every reader reuses the
 * same instance.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class WishlistComposableSingletons {

    public static final WishlistComposableSingletons Instance = new WishlistComposableSingletons();

    public static final androidx.compose.runtime.internal.d_2 EmptyWishlistComposable = compose.ResultKt.composableLambda(769896802, WishlistPreview2.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 WishlistComposable = compose.ResultKt.composableLambda(1899301260, WishlistScreenContent.INSTANCE, false);
}
