package uk.co.ralvavio.nbrownapp.product.feature.plp.components;

import wb.w_2;

/**
 * Holds one kept composable lambda; the second, built in the static block, is reachable from
 * nowhere.
 */
public final class ComponentComposables {
    public static final ComponentComposables INSTANCE = new ComponentComposables();
    /**
     * Assigned before the static block runs, since Java runs static initialisers in textual order.
     */
    public static final androidx.compose.runtime.internal.d_2 componentContent = w_2.l0(-1690249060, CopyCodeButtonContent.INSTANCE, false);

    // The second composable lambda instance is created but not kept.
    static {
        w_2.l0(-602305348, SecondComponentContent.INSTANCE, false);
    }
}
