/*
 * Bottom sheet callback that cross-fades two optional views while the sheet slides and reacts to
 * state changes through a target view. While the sheet slides, startView fades out and endView
 * fades in by the slide offset. On BottomSheetBehavior state 3 (expanded), the target fades out
 * over 150 ms, and state 5 (hidden) runs onHidden. State 4 (collapsed) does nothing, and any other
 * state makes the target visible again.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetFadeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetHelper bottomSheetHelper;
    public final View endView;
    public final Function0<Unit> onHidden;
    public final View startView;
    public final View targetView;

    /**
     * startView and endView may be null because onSlide checks them. targetView, onHidden and
     * bottomSheetHelper are used without checks, so they must be non-null.
     */
    public SheetFadeCallback(View startView, View endView, BottomSheetHelper bottomSheetHelper, View targetView, Function0<Unit> onHidden) {
        this.startView = startView;
        this.endView = endView;
        this.bottomSheetHelper = bottomSheetHelper;
        this.targetView = targetView;
        this.onHidden = onHidden;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (this.startView != null) {
            // For example, at an offset of 0.25 the start view's alpha becomes 0.75 and the end
            // view's becomes 0.25.
            this.startView.setAlpha(1f - slideOffset);
        }
        if (this.endView != null) {
            this.endView.setAlpha(slideOffset);
        }
        if (this.startView != null) {
            // Only an offset of exactly 1.0 hides the start view. An offset of 0.99 leaves it
            // visible.
            this.startView.setVisibility(slideOffset == 1.0f ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onStateChanged(View v, int newState) {
        switch (newState) {
            case 3:
                this.bottomSheetHelper.getClass();
                // HideViewOnAnimationEnd receives the target view, which it is given for the end
                // of the 150 ms fade.
                this.targetView.animate().alpha(0.0f).setDuration(150).setListener(new HideViewOnAnimationEnd(this.targetView)).start();
                return;
            case 4:
                return;
            case 5:
                this.onHidden.invoke();
                return;
            default:
                // Covers every state other than 3, 4 and 5, such as dragging and settling.
                this.targetView.setVisibility(View.VISIBLE);
        }
    }
}
