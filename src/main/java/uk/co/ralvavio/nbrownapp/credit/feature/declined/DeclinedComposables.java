/*
 * Creates a shared wrapper around DeclinedScreenContent.INSTANCE once when the class loads and
 * exposes it as declinedScreenContent for other code to reuse.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

public final class DeclinedComposables {
    public static final DeclinedComposables INSTANCE = new DeclinedComposables();
    public static final d_2 declinedScreenContent = ComposableLambdas.composableLambdaInstance(124771929, DeclinedScreenContent.INSTANCE, false);

    static {
        ComposableLambdas.composableLambdaInstance(1990466882, PaymentFooter.INSTANCE, false);
    }
}
