/*
 * Mutable holder for a bottom sheet's title, drag and dismiss flags, and a no-argument dismiss
 * callback.
 */
package uk.co.ralvavio.nbrownapp.ui.bottomSheet;

import kotlin.jvm.functions.Function0;

public final class BottomSheetParams {
    public String title;
    public boolean isDraggable;
    public boolean isDismissible;
    public Function0 onDismiss;
}
