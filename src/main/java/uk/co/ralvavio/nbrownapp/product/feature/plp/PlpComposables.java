/*
 * Holds two static values that are built at class load by the same call, each from a fixed integer
 * key, a content singleton and false.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp;

public final class PlpComposables {
    public static final PlpComposables instance = new PlpComposables();
    public static final androidx.compose.runtime.internal.d_2 plpComposableOne = wb.w_2.l0(291408392,
            PlpPreviewLambda.INSTANCE, false);
    public static final androidx.compose.runtime.internal.d_2 plpComposableTwo = wb.w_2.l0(438938910,
            PlpHeaderLambda.INSTANCE, false);
}
