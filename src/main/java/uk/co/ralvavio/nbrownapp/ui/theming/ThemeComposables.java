/*
 * Holds one composable lambda, created once at class load from SnackbarContent.INSTANCE under a
 * fixed integer key and shared by every caller.
 */
package uk.co.ralvavio.nbrownapp.ui.theming;

import composeutil.ComposableLambdas;

public final class ThemeComposables {
    public static final ThemeComposables instance = new ThemeComposables();
    public static final androidx.compose.runtime.internal.d_2 themeLambda = ComposableLambdas.composableLambda(1153707355, SnackbarContent.INSTANCE, false);
}
