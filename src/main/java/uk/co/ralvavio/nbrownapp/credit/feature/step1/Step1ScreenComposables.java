/*
 * Builds composable wrappers once when the class loads and exposes four of them as public fields:
 * the body, the address hint, the step info and the back button. Each wraps a singleton content
 * object under a fixed integer key. Because the fields are static final, every screen that reads
 * them shares the same instances. The fields are initialised in declaration order, before the
 * static block runs.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

public final class Step1ScreenComposables {
    public static final Step1ScreenComposables INSTANCE = new Step1ScreenComposables();
    /**
     * Wraps StepOneBodyLambda.INSTANCE and is shared by every reader of this field.
     */
    public static final d_2 stepOneBody = ComposableLambdas.composableLambdaInstance(-1916784571, StepOneBodyLambda.INSTANCE, false);
    /**
     * Wraps AddressHintComposable.INSTANCE under its own key.
     */
    public static final d_2 addressHint = ComposableLambdas.composableLambdaInstance(-1178355925, AddressHintComposable.INSTANCE, false);
    public static final d_2 creditStepInfo = ComposableLambdas.composableLambdaInstance(-2007887395, CreditStepInfoComposable.INSTANCE, false);
    /**
     * Wraps BackButtonComposable.INSTANCE and is the last field initialised before the static
     * block.
     */
    public static final d_2 backButton = ComposableLambdas.composableLambdaInstance(-601653086, BackButtonComposable.INSTANCE, false);

    static {
        ComposableLambdas.composableLambdaInstance(-566444687, StepOnePreview.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(2034573466, CreditStepOnePreviewWithYear.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(2122805515, CreditStepOnePreview2.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-1440571344, CreditStepOnePreviewWithDates.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-922424471, CreditStepOnePreview.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-701619199, CreditStepOneEmptyPreview.INSTANCE, false);
    }
}
