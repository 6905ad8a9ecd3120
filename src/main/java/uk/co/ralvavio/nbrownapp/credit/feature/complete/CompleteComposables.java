/*
 * Builds, once when the class loads, composable wrappers around singleton content objects with
 * fixed integer keys; only assumedPassInfoMessage is kept in a public field, so it is the one
 * other code can reuse.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

public final class CompleteComposables {
    public static final CompleteComposables INSTANCE = new CompleteComposables();
    /**
     * Static final, so it is created once per class load and every caller shares this same wrapper
     * around AssumedPassInfoMessage.INSTANCE.
     */
    public static final d_2 assumedPassInfoMessage = ComposableLambdas.composableLambdaInstance(-454861408, AssumedPassInfoMessage.INSTANCE, false);

    static {
        ComposableLambdas.composableLambdaInstance(-1473783102, PassPreviewFor100.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(1490086456, PassPreviewFor200.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(-1420594682, AssumedPassPreviewFor400.INSTANCE, false);
    }
}
