/*
 * Builds, once when the class loads, composable wrappers around singleton content objects through
 * ComposableLambdas with fixed integer keys; only dobHelplineText is kept in a public field for
 * other code to reuse.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

public final class BottomSheetComposables {
    public static final BottomSheetComposables INSTANCE = new BottomSheetComposables();
    /**
     * Created during static initialisation, so it already exists before any caller reads it, and
     * every caller shares this one wrapper.
     */
    public static final d_2 dobHelplineText = ComposableLambdas.composableLambdaInstance(1021236531, DobHelplineText.INSTANCE, false);

    static {
        ComposableLambdas.composableLambdaInstance(91156196, ResultBackNavigatorPreview.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-546457303, CallCentrePhoneText.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-1251727921, SecondaryPhoneText.INSTANCE, false);
    }
}
