/*
 * Turns HTML into Spanned text in compact mode, either plain or with images through an optional
 * getter. The image version also trims trailing whitespace. A separate helper hides the soft
 * keyboard for an activity.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import app.logging.Logger2

object HtmlUtils{

    fun fromHtml2(html: String): Spanned{
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }

    fun fromHtmlWithImages(html: String, imageGetter: Html.ImageGetter?): Spanned{
        val spanned = if(imageGetter != null){
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
        } else {
            fromHtml2(html)
        }
        // Drop trailing whitespace
        var length = spanned.length
        // Walks back over trailing whitespace, so input that is all whitespace yields length 0 and
        // an empty Spanned.
        while (length > 0 && Character.isWhitespace(spanned[length - 1])) {
            length--
        }
        return spanned.subSequence(0, length) as Spanned
    }

    fun hideKeyboard(activity: Activity) {
        try {
            // With no focused view, currentFocus!! throws. The exception is only logged, so the
            // keyboard stays as it was.
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // hiding the keyboard
            inputManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }
}
