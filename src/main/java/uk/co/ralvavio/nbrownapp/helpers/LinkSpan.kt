/*
 * Makes a run of text clickable. A tap opens url with an ACTION_VIEW intent started from the
 * context of the view given at construction, not the tapped widget, and a long toast appears if no
 * installed activity can handle it. The text is drawn underlined in the accent colour.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds

class LinkSpan(val url: String, val view: View) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            ContextCompat.startActivity(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(view.context, StringResourceIds.error_no_browser_installed, Toast.LENGTH_LONG).show()
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = view.context.getColor(ColorResourceIds.colorAccent)
        textPaint.isUnderlineText = true
    }
}
