/*
 * Fills three public static fields in a static block, each from wb.w_2.l0 called with a fixed
 * integer key, a content singleton and false, and makes a fourth call of the same kind with
 * PlpHeaderContent.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp;

public final class PlpComposableLambdas {
    public static final androidx.compose.runtime.internal.d_2 plpComposableFive;
    public static final androidx.compose.runtime.internal.d_2 plpComposableFour;
    public static final androidx.compose.runtime.internal.d_2 plpComposableThree;
    public static final PlpComposableLambdas instance = new PlpComposableLambdas();

    static {
        // Because these assignments sit in the static block, the fields are set during class
        // initialisation, before any code outside the class can read them.
        plpComposableThree = wb.w_2.l0(-550555946,
                PlpBackIconLambda.INSTANCE, false);
        plpComposableFour = wb.w_2.l0(2131577093,
                AccountIconContent.Companion.getInstance(), false);
        plpComposableFive = wb.w_2.l0(686468653,
                PlpFullRowItem.Companion.getInstance(), false);
        wb.w_2.l0(876443797,
                PlpHeaderContent.INSTANCE, false);
    }
}
