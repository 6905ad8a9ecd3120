/*
 * Wires a BottomSheetDialog's optional header views to close, show and drag handling.
 * setupBottomSheet looks the views up by id and skips any that are missing. It gives both close
 * buttons a close listener carrying customCloseButtonClick and sets a show listener for the
 * starting layout. Only with a scroll handle and no wrapContent does it add a state callback that
 * resizes the container during drags and calls function when the sheet hides.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import logging.Logger2
import uk.co.ralvavio.nbrownapp.R

class BottomSheetHelper {

    fun setupBottomSheet(
        bottomSheet: BottomSheetDialog,
        function: () -> Unit,
        wrapContent: Boolean = false,
        customCloseButtonClick: (() -> Unit) = NoOpAction.NO_OP,
        mode: Int = 1
    ) {
        val scrollHandle: View? =
            bottomSheet.findViewById(R.id.bottomsheet_scroll_handle)
        val fullScreenCloseButton: View? =
            bottomSheet.findViewById(R.id.bottomsheet_close_button)
        val halfScreenCloseButton: View? =
            bottomSheet.findViewById(R.id.bottomsheet_title_close_button)
        val halfScreenTitleLayout: View? =
            bottomSheet.findViewById(R.id.layout_title_close_button)
        val container: FrameLayout? =
            bottomSheet.findViewById(R.id.fragContainer)
        val contentView: View? =
            bottomSheet.findViewById(R.id.bottomsheet_container)

        // Starts null and is written only by the state callback's onSlide, so state changes before
        // the first drag leave the container size alone.
        val screenHeight = Ref.ObjectRef<Number?>()

        fullScreenCloseButton?.setOnClickListener(
            BottomSheetCloseListener(customCloseButtonClick, bottomSheet, 0)
        )
        halfScreenCloseButton?.setOnClickListener(
            BottomSheetCloseListener(customCloseButtonClick, bottomSheet, 1)
        )
        // Mode 0 skips the show listener, and the listener itself is always given mode 0.
        if (mode != 0)
            bottomSheet.setOnShowListener(
                BottomSheetShowListener(
                    bottomSheet,
                    halfScreenTitleLayout,
                    fullScreenCloseButton,
                    wrapContent,
                    container,
                    contentView,
                    0
                )
            )


        if (scrollHandle != null && !wrapContent) {
            bottomSheet.behavior.addBottomSheetCallback(
                BottomSheetStateCallback(
                    fullScreenCloseButton,
                    halfScreenTitleLayout,
                    screenHeight,
                    bottomSheet,
                    container,
                    this,
                    scrollHandle
                ) {
                    function()
                })
        } else {
            Logger2.d("No handle")
        }

    }
}
