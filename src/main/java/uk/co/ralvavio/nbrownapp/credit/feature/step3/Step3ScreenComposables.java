/*
 * Builds three values when the class is first initialised by passing a content singleton, an
 * integer constant and false to w_2.l0 for each, and exposes the results as static fields for the
 * step 3 screen. Six more such calls then run in the static block.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3;

import wb.w_2;

public final class Step3ScreenComposables {

    public static final Step3ScreenComposables INSTANCE = new Step3ScreenComposables();

    /**
     * Each field is assigned once during class initialisation, so reading it returns the same
     * object every time.
     */
    public static final androidx.compose.runtime.internal.d_2 firstComposable = w_2.l0(
            -806118614,
            LoadingContent.INSTANCE,
            false
    );

    public static final androidx.compose.runtime.internal.d_2 secondComposable = w_2.l0(
            -2039107052,
            PreviousDocumentContent.INSTANCE,
            false
    );

    public static final androidx.compose.runtime.internal.d_2 thirdComposable = w_2.l0(
            -709167251,
            ErrorMessageLambda.INSTANCE,
            false
    );

    static {
        // Static initialisers run in textual order, so these six calls run once, one after
        // another, after the three fields above have been assigned.
        w_2.l0(
                1339193721,
                EmptyColumnLambda.INSTANCE,
                false
        );
        w_2.l0(
                112520983,
                ColumnContentLambda.INSTANCE,
                false
        );
        w_2.l0(
                471282196,
                HtmlPreviewComposable.INSTANCE,
                false
        );
        w_2.l0(
                -1837099958,
                HtmlPreviewContent.INSTANCE,
                false
        );
        w_2.l0(
                -408624198,
                StepThreeLayoutContent.INSTANCE,
                false
        );
        w_2.l0(
                -1404877559,
                BoxedContentLambda.INSTANCE,
                false
        );
    }

}
