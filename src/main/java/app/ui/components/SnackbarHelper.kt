/*
 * Builds a Material snackbar on a view, tints its action text and can attach an action button.
 * show() displays it only while AppFlags.enabled is false.
 */
package app.ui.components

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.AppFlags
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.FunctionClickListener

class SnackbarHelper(view: View?, stringMessage: String, duration: Int, actionText: String? = null, action: (() -> Unit)? = null) {
    var snackbar: Snackbar? = null
    init {
        if (view != null) {
            // With a null view nothing is created, so snackbar stays null and show() has no
            // effect.
            snackbar = Snackbar.make(view, stringMessage, duration)
            //This makes the buttons a set colour
            val actionTextColor = ContextCompat.getColor(view.context, ColorResourceIds.snack_action)
            ((snackbar!!.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionTextColor)

            if (action != null) {
                // A missing or empty label falls back to the retry string, so an action passed
                // with actionText "" shows the retry label.
                val finalActionText = if(actionText.isNullOrEmpty()) view.context.getString(StringResourceIds.error_retry_action) else actionText
                snackbar!!.setAction(finalActionText, FunctionClickListener(action, 6))
            }
        }
    }

    fun show() {
        // When AppFlags.enabled is true, show() displays nothing even though a snackbar was built.
        if(!AppFlags.enabled) {
            snackbar?.show()
        }
    }
}
