/*
 * Makes a stretch of text act as a link: tapping it runs the given action, and it is drawn bold,
 * underlined and in the nb_info colour.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import uk.co.ralvavio.nbrownapp.ColorResourceIds

class ClickableLinkSpan(private val onClickAction: () -> Unit, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction.invoke()
    }

    /**
     * super is not called, so this styling replaces the default link look instead of adding to it.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.color = ContextCompat.getColor(context, ColorResourceIds.nb_info)
        ds.isUnderlineText = true
    }
}
