/*
 * Builds three values when the class is first initialised by passing a content singleton, an
 * integer constant and false to w_2.l0 for each, and exposes the results as static fields. Three
 * more such calls then run in the static block.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3;

import wb.w_2;

public final class Step3ComposableSingletons {

    public static final Step3ComposableSingletons INSTANCE = new Step3ComposableSingletons();

    public static final androidx.compose.runtime.internal.d_2 firstComposable = w_2.l0(
            -396765901,
            ScaffoldPaddingContent.INSTANCE,
            false
    );

    public static final androidx.compose.runtime.internal.d_2 secondComposable = w_2.l0(
            -239022606,
            DownloadPdfButtonContent.INSTANCE,
            false
    );

    public static final androidx.compose.runtime.internal.d_2 thirdComposable = w_2.l0(
            -915127824,
            BackButtonContent.INSTANCE,
            false
    );

    static {
        // Static initialisers run in textual order, so these calls run once, after the three
        // fields above have been assigned.
        w_2.l0(
                -623478537,
                StepThreePreview.INSTANCE,
                false
        );
        w_2.l0(
                1235289047,
                PreviewStepThreeContent.INSTANCE,
                false
        );
        w_2.l0(
                -2069645831,
                CreditStepThreePreview.INSTANCE,
                false
        );
    }

}
