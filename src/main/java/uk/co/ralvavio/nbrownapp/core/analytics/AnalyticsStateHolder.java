/*
 * Provides a static Compose composition local for the AnalyticsTracker. Its default value comes
 * from NewInstanceProvider when no provider higher in the tree supplies one.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AnalyticsStateHolder {
    public static final ProvidableCompositionLocal<AnalyticsTracker> state =
            CompositionLocalKt.staticCompositionLocalOf(NewInstanceProvider.INSTANCE);
}
