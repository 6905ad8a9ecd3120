/*
 * Builds the composable lambdas for the wishlist screen content, each from a content object's
 * shared INSTANCE and a fixed integer key. Four are stored in public fields. The static block runs
 * after those field initialisers, in textual order, and builds four more.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class WishlistScreenComposables {

    public static final WishlistScreenComposables Instance = new WishlistScreenComposables();

    /**
     * Each stored lambda is built once during class initialisation, so every reader of a field
     * gets the same object under its fixed key.
     */
    public static final androidx.compose.runtime.internal.d_2 ItemCountComposable = compose.ResultKt.composableLambda(619827080, EmptyWishlistContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 SavedItemsComposable = compose.ResultKt.composableLambda(934340091, SavedItemsLabelContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 EmptyStateComposable = compose.ResultKt.composableLambda(1168038207, ColoredLabelContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 ErrorComposable = compose.ResultKt.composableLambda(1887561011, WishlistItemBarContent.INSTANCE, false);

    static {
        // These composable lambdas are created but not stored.
        compose.ResultKt.composableLambda(883348850, ComposableLambda883348850.INSTANCE, false);
        compose.ResultKt.composableLambda(-1589692048, ComposableLambdaMinus1589692048.INSTANCE, false);
        compose.ResultKt.composableLambda(1330820182, ComposableLambda1330820182.INSTANCE, false);
        compose.ResultKt.composableLambda(-1589228349, ComposableLambdaMinus1589228349.INSTANCE, false);
    }
}
