/*
 * Holds one shared INSTANCE and one kept value, filterSheetContent, built from
 * SeeAllButton.INSTANCE. Class loading also builds three more values from the other content
 * singletons, and those values are then dropped.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters;

import wb.w_2;

public final class FilterSheetComposables {
    public static final FilterSheetComposables INSTANCE = new FilterSheetComposables();
    public static final androidx.compose.runtime.internal.d_2 filterSheetContent = w_2.l0(-1874720034, SeeAllButton.INSTANCE, false);

    // The remaining composable lambda instances are created but not kept.
    static {
        w_2.l0(320330283, SecondFilterSheetContent.INSTANCE, false);
        w_2.l0(-754143198, ThirdFilterSheetContent.INSTANCE, false);
        w_2.l0(1033139507, FourthFilterSheetContent.INSTANCE, false);
    }
}
