/*
 * Adds a single configurable way to show any binding as a bottom sheet. It replaces the dialog
 * shared with BottomSheetManager, wraps the binding in the common container layout, and wires
 * close and drag either itself or through the helper. It then sets the peek height, runs
 * onShowAction, shows the dialog and optionally expands it.
 */
package uk.co.ralvavio.nbrownapp.ui.bottomSheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.BaseRelativeBinding
import app.ui.components.BackHandlingDialog
import logging.Logger
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetCloseListener
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetShowListener
import uk.co.ralvavio.nbrownapp.helpers.SheetFadeCallback
import androidx.viewbinding.ViewBinding
import viewutils.getScreenHeight

open class BottomSheetLauncher : BottomSheetManager() {

    /**
     * Build and launch a bottom sheet dialog
     *
     * @param popupBinding The binding for the sheet to display
     * @param context The current context
     * @param onShowAction Action on showing bottom sheet
     * @param onBackPressed Action on back press
     * @param expand Should this sheet be expanded on launch
     * @param closeBottomSheet Action on dismiss
     * @param customCloseButtonClick Action on close button click
     * @param disableDrag Is sheet drag disabled?
     * @param handlesClose Does the sheet handle close?
     */
    fun showBottomSheet(
        popupBinding: ViewBinding,
        context: Context,
        onShowAction: (() -> Unit)? = null,
        onBackPressed: (() -> Unit)? = null,
        expand: Boolean? = null,
        closeBottomSheet: (() -> Unit)? = null,
        customCloseButtonClick: () -> Unit = EmptySheetAction,
        disableDrag: Boolean = false,
        handlesClose: Boolean = false,
        isCancelable: Boolean = true
    ) {
        // Only one sheet is kept at a time: the previous one is dismissed and the field is cleared
        // before a new dialog is assigned.
        if (isDialogShowing()) {
            dismissDialog()
        }
        dialog = BackHandlingDialog(context, StyleResources.BottomSheetDialogTheme, onBackPressed)
        // The isCancelable value goes straight to Dialog.setCancelable.
        dialog!!.setCancelable(isCancelable)

        val view = popupBinding.root
        // A view can have only one parent, so a root still attached elsewhere, such as from an
        // earlier sheet, is detached first; otherwise addView would throw IllegalStateException.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        val dialogBinding = DataBindingUtil.inflate<BaseRelativeBinding>(
            dialog!!.layoutInflater,
            LayoutResources.bottomsheet_containter,
            null,
            false,
            null
        )
        dialogBinding.overlayFrame.addView(popupBinding.root)
        dialog!!.setContentView(dialogBinding.root)
        // These findViewById calls work only because setContentView ran just before. Each view may
        // be null and is used through ?. afterwards.
        if (handlesClose) {
            // Only the drag callback uses this action. It runs closeBottomSheet before dismissing.
            val dismissAction: () -> Unit = { closeBottomSheet?.invoke(); dialog?.dismiss() }
            val closeButton = dialog?.findViewById<View>(ResourceIds.bottomsheet_close_button)
            val titleCloseButton =
                dialog?.findViewById<View>(ResourceIds.bottomsheet_title_close_button)
            val titleCloseButtonLayout =
                dialog?.findViewById<View>(ResourceIds.layout_title_close_button)
            val fragContainer =
                dialog?.findViewById<FrameLayout>(ResourceIds.fragContainer)
            val bottomsheetContainer =
                dialog?.findViewById<View>(ResourceIds.bottomsheet_container)
            // Both close buttons run customCloseButtonClick, not closeBottomSheet.
            closeButton?.setOnClickListener(
                BottomSheetCloseListener(
                    customCloseButtonClick,
                    dialog!!,
                    2
                )
            )
            titleCloseButton?.setOnClickListener(
                BottomSheetCloseListener(
                    customCloseButtonClick,
                    dialog!!,
                    3
                )
            )
            dialog?.setOnShowListener(
                BottomSheetShowListener(
                    dialog!!,
                    titleCloseButtonLayout,
                    closeButton,
                    disableDrag,
                    fragContainer,
                    bottomsheetContainer,
                    1
                )
            )
            // The drag callback is added only when the layout has a handle and drag is allowed;
            // otherwise the method only logs.
            val handle = dialog?.findViewById<View>(ResourceIds.bottomsheet_scroll_handle)
            if (handle != null && !disableDrag) {
                val callback = SheetFadeCallback(
                    closeButton,
                    titleCloseButtonLayout,
                    dialogHelper,
                    handle,
                    dismissAction
                )
                dialog?.behavior?.addBottomSheetCallback(callback)
            } else {
                Logger.d("No handle")
            }
        } else {
            // Without handlesClose, the helper wires dismissal, which runs closeBottomSheet and
            // then dismisses the dialog.
            dialogHelper.setupBottomSheet(
                dialog!!,
                { closeBottomSheet?.invoke(); dialog?.dismiss() },
                disableDrag,
                customCloseButtonClick
            )
        }

        // The integer division runs first: a screen height of 2400 gives 800 × 2 = 1600, and 1000
        // gives 333 × 2 = 666.
        dialog?.behavior?.setPeekHeight(context.getScreenHeight() / 3 * 2)

        // The action runs before show() is called, not in response to the dialog appearing.
        onShowAction?.invoke()
        dialog?.show()
        // The expanded state is set only after show(), and only when expand is true; null and
        // false leave the state unchanged.
        if (expand == true) {
            dialog?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

}
