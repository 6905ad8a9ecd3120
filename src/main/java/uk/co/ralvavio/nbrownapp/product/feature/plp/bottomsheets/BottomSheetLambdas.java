/*
 * Sets one public static value and makes four more calls in the static block, each through
 * wb.w_2.l0 with a fixed key, a bottom-sheet content singleton and false.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets;

public final class BottomSheetLambdas {
    public static final BottomSheetLambdas instance = new BottomSheetLambdas();
    public static final androidx.compose.runtime.internal.d_2 bottomSheetComposable = wb.w_2.l0(1366616933,
            BottomSheetDestinationContent.INSTANCE, false);

    static {
        // Static initialisers run in textual order, so the field above is already set when this
        // block starts.
        wb.w_2.l0(1461242075, BottomSheetHeaderContent.INSTANCE, false);
        wb.w_2.l0(-1494499634, BottomSheetBodyContent.INSTANCE, false);
        wb.w_2.l0(1791706652, BottomSheetFooterContent.INSTANCE, false);
        wb.w_2.l0(-882486523, BottomSheetItemContent.INSTANCE, false);
    }
}
