/*
 * Builds five values with w_2.l0 from bottom sheet getters during class initialization and keeps
 * three of them in static fields.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet;

import wb.w_2;

public final class BottomSheetComposables {
    public static final BottomSheetComposables INSTANCE = new BottomSheetComposables();
    /**
     * Field initializers run in declaration order before the static block, so these two getters
     * are called first.
     */
    public static final androidx.compose.runtime.internal.d_2 sheetContentOne = w_2.l0(535234769, BottomSheetBackIconKt.getBottomSheetBackIcon(), false);
    public static final androidx.compose.runtime.internal.d_2 sheetContentTwo = w_2.l0(488586327, BottomSheetTestPreviewKt.getBottomSheetTestPreview(), false);
    public static final androidx.compose.runtime.internal.d_2 sheetContentThree;

    // Only sheetContentThree is kept from these lambdas.
    static {
        w_2.l0(-1816579011, BottomSheetTitlePreviewKt.getBottomSheetTitlePreview(), false);
        // Assigned between two calls whose results are discarded, which is why this field has no
        // inline initializer.
        sheetContentThree = w_2.l0(609653654, BottomSheetTextPreviewKt.getBottomSheetTextPreview(), false);
        w_2.l0(780486012, BottomSheetLongHeaderPreviewKt.getBottomSheetLongHeaderPreview(), false);
    }
}
