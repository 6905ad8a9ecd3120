package app.ui.components

import android.view.View
import com.google.android.material.snackbar.SnackbarContentLayout
import app.clicks.x_2
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.AppFlags
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.FunctionClickListener

class SnackbarHelper(view: View?, text: String, duration: Int, actionText: String? = null, action: (() -> Unit)? = null) {
    var snackbar: x_2? = null
    init {
        if (view != null) {
            // With a null view nothing is created, so snackbar stays null and dismiss() has no
            // effect.
            snackbar = x_2.h(view, text, duration)
            //This makes the buttons a set colour
            val actionTextColor = w1.h_2.c(view.context, ColorResourceIds.snack_action)
            (snackbar!!.i.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionTextColor)

            // An action is attached only when a callback is given; a null or empty actionText
            // falls back to the retry label.
            if (action != null) {
                val finalActionText = if(actionText.isNullOrEmpty()) view.context.getString(StringResourceIds.error_retry_action) else actionText
                snackbar!!.i(finalActionText, FunctionClickListener(action, 6))
            }
        }
    }

    fun dismiss() {
        if(!AppFlags.enabled) {
            snackbar?.j()
        }
    }
}
