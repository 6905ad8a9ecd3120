/*
 * Renders an HTML text fragment, either as its own Text when no builder is given or by appending
 * it to a caller's AnnotatedString.Builder.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import android.text.Html
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class TextElement(parent: ElementContainer?, val html: String) : HtmlRenderer(parent) {

    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        // Converting the Spanned result to a String drops its styling and leaves plain text.
        if (builder == null) {
            Text(
                Html
                    .fromHtml(
                        "$html ",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    .toString()
            )
        } else {
            // Both branches parse the fragment with a trailing space added, so consecutive
            // appended fragments stay apart.
            val str = Html
                .fromHtml(
                    "$html ",
                    Html.FROM_HTML_MODE_LEGACY
                )
            if(str is AnnotatedString){
                builder.append(str)
            }else{
                builder.append(str)
            }
        }
    }
}
