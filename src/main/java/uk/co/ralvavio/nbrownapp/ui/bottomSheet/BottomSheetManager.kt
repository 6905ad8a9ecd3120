package uk.co.ralvavio.nbrownapp.ui.bottomSheet

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseRelativeBinding
import app.databinding.BottomSheetTextBinding
import app.databinding.RecyclerBottomSheetBinding
import app.ui.components.BackHandlingDialog
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetHelper
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils

/**
 * A manager to build and launch bottom sheets.
 */
open class BottomSheetManager {

    val dialogHelper = BottomSheetHelper()
    /**
     * Holds at most one sheet; each show method dismisses the previous one before replacing it.
     */
    var dialog: BackHandlingDialog? = null

    /**
     * Dismiss the current dialog.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        // Clearing the field makes isDialogShowing false until the next sheet is built.
        dialog = null
    }

    /**
     * Is there a dialog currently running
     */
    fun isDialogShowing() : Boolean {
        return dialog?.isShowing ?: false
    }

    /**
     * Launch a bottomsheet dialog.
     *
     * @param context The current context
     * @param adapter The adapter for the recyclerview in the sheet
     * @param title The title to display for the sheet
     * @param onBackPressed Action on back press
     *
     * @return the recyclerview binding
     */
    fun showListSheet(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        title: String,
        onBackPressed: (() -> Unit)?
    ): RecyclerBottomSheetBinding {
        val popupBinding = RecyclerBottomSheetBinding.inflate(LayoutInflater.from(context))
        // The old sheet must be dismissed before the field is overwritten, or it stays on screen
        // with nothing left to close it.
        if (isDialogShowing()) {
            dismissDialog()
        }
        dialog = BackHandlingDialog(context, StyleResources.BottomSheetDialogTheme, onBackPressed)
        val dialogBinding = DataBindingUtil.inflate<BaseRelativeBinding>(
            dialog!!.layoutInflater,
            LayoutResources.bottomsheet_containter,
            null,
            false,
            null
        )
        dialogBinding.overlayFrame.addView(popupBinding.root)
        dialog!!.setContentView(dialogBinding.root)

        val layoutManager = LinearLayoutManager(context)

        val popupRecycler = popupBinding.bottomsheetRecycler

        popupRecycler.layoutManager = layoutManager
        // The lambda reads the dialog property when it runs, so it dismisses whichever sheet is
        // current then and leaves the field set.
        dialogHelper.setupBottomSheet(
            dialog!!,
            { dialog?.dismiss() }
        )
        popupRecycler.adapter = adapter
        val tv = popupBinding.layoutBottomSheetTitle.titleView
        // The title is parsed as HTML, so markup in it is rendered.
        tv.text = HtmlUtils.fromHtml2(title)
        dialog?.show()
        // Returned so the caller can reach the recycler and title after the sheet is shown.
        return popupBinding
    }

    /**
     * Launch a bottomsheet dialog.
     *
     * @param context The current context
     * @param bodyText The text to display
     * @param title The title to display for the sheet
     *
     */
    fun showTextSheet(context: Context?, bodyText: String, title: String?) {

        // The body is shown as plain text; unlike the title it is not parsed as HTML.
        val spanString = SpannableString(bodyText)
        val popupBinding = BottomSheetTextBinding.inflate(LayoutInflater.from(context))
        if (isDialogShowing()) {
            dismissDialog()
        }
        // Text sheets get no back-press action.
        dialog = BackHandlingDialog(context!!, StyleResources.BottomSheetDialogTheme, null)
        val dialogBinding = DataBindingUtil.inflate<BaseRelativeBinding>(
            dialog!!.layoutInflater,
            LayoutResources.bottomsheet_containter,
            null,
            false,
            null
        )
        dialogBinding.overlayFrame.addView(popupBinding.root)
        dialog!!.setContentView(dialogBinding.root)

        dialogHelper.setupBottomSheet(
            dialog!!,
            { dialog?.dismiss() }
        )
        val tv = popupBinding.layoutBottomSheetTitle.titleText
        tv.text = HtmlUtils.fromHtml2(title.orEmpty())
        popupBinding.bodyText.text = spanString
        dialog?.show()
    }

}
