/*
 * Builds composable wrappers with fixed integer keys once when the class loads. readMoreText and
 * downloadPdfButtonContent are kept in public fields, so these two are the ones other code can
 * reuse.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

public final class Step1Composables {
    public static final Step1Composables INSTANCE = new Step1Composables();
    /**
     * Static final, so this wrapper around ReadMoreText.INSTANCE is created once and shared by
     * every caller.
     */
    public static final d_2 readMoreText = ComposableLambdas.composableLambdaInstance(667213328, ReadMoreText.INSTANCE, false);
    /**
     * Created after readMoreText in the same static initialisation, wrapping
     * DownloadPdfButtonContent.INSTANCE.
     */
    public static final d_2 downloadPdfButtonContent = ComposableLambdas.composableLambdaInstance(1416814037, DownloadPdfButtonContent.INSTANCE, false);

    static {
        ComposableLambdas.composableLambdaInstance(-461438570, CreditStepPreview.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(1629008896, CreditChecksPreviewContent.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-515277841, CreditInfoPreviewContent.INSTANCE, false);
    }
}
