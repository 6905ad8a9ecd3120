/*
 * Renders inline text that carries a style or a link annotation. A nested link appends into the
 * builder its parent passes down. Only a call without a builder creates one and draws the
 * collected text as clickable text that reports the tapped contact action.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ui.ViewUtils
import uk.co.ralvavio.nbrownapp.utils.ContactAction

class LinkElement(
    parent: ElementContainer?,
    name: String,
    styles: List<String>,
    private val applyStyle: (builder: AnnotatedString.Builder) -> Int,
    private val onLinkClick: (action: ContactAction?) -> Unit,
    children: MutableList<HtmlRenderer> = mutableListOf()
) : ElementContainer(parent, name, styles, children) {

    @Composable
    override fun render(builder: AnnotatedString.Builder?) {

        val actualBuilder = builder ?: AnnotatedString.Builder()
        // The style stays pushed while the children render, so their text inherits it; the
        // returned index is popped afterwards.
        val pushIndex = applyStyle(actualBuilder)
        children.forEach { child ->
            child.render(actualBuilder)
        }

        actualBuilder.pop(pushIndex)

        // Only the outermost element draws the text it has built.
        if (builder == null) {
            val annotatedText = actualBuilder.toAnnotatedString()
            ClickableText(
                text = annotatedText, modifier = Modifier.padding(bottom = 4.dp),
                onClick = { offset: Int ->
                    onLinkClick(ViewUtils.findContactAction(annotatedText, offset))
                }
            )
        }
    }
}
