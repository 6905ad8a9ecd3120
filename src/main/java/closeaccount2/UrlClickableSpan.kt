/*
 * Clickable span that sends its fixed URL to the holder's onUrlClicked when tapped. It draws the
 * linked text underlined in the nb_info colour.
 */
package closeaccount2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import uk.co.ralvavio.nbrownapp.R

class UrlClickableSpan(
    private val holder: LinkTextViewHolder,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        holder.onUrlClicked(url)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The colour is resolved from the holder's current context each time the span is drawn.
        val color = holder.binding.root.context.getColor(R.color.nb_info)
        textPaint.color = color
        textPaint.isUnderlineText = true
    }
}
