package uk.co.ralvavio.nbrownapp.credit.feature.step2;

import wb.w_2;

/**
 * Holds the step 2 content lambdas as static fields, each built once when the class is first
 * loaded.
 */
public final class Step2ComposableSingletons {
    public static final Step2ComposableSingletons INSTANCE = new Step2ComposableSingletons();

    public static final androidx.compose.runtime.internal.d_2 firstComposable = w_2.l0(-644146594, BottomSheetScaffoldContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 secondComposable = w_2.l0(2036490274, ErrorTitleContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 thirdComposable = w_2.l0(-381208127, ErrorDescriptionContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.d_2 fourthComposable = w_2.l0(-1516612916, TestBottomSheetContent.INSTANCE, false);

    static {
        // The preview content goes through the same call, but no reference to the results is kept.
        w_2.l0(733494408, CreditStepTwoPreview.INSTANCE, false);
        w_2.l0(-261427470, CreditStepTwoErrorPreview.INSTANCE, false);
        w_2.l0(-1565916182, BottomSheetScaffoldPreview.INSTANCE, false);
    }
}
