/*
 * One static composition local whose default, used when no provider sits above the reader, comes
 * from FontFamilyProvider.INSTANCE.
 */
package uk.co.ralvavio.nbrownapp.ui.theming;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal localTextStyle = CompositionLocalKt.staticCompositionLocalOf(FontFamilyProvider.INSTANCE);
}
