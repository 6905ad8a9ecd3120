/*
 * Parses an HTML string in one synchronous pass with a streaming Ksoup parser whose open-tag, text
 * and close-tag handlers share one cursor, the container being built. The text and close handlers
 * also get a callback that stores an element as the Compose state's root.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.runtime.MutableState
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.utils.ContactAction

fun renderHtml(html: String, onLinkClick: (ContactAction?) -> Unit, rootElement: MutableState<HtmlRenderer?>) {
    val onDescent: (HtmlRenderer) -> Unit = { element -> rootElement.value = element }
    // Shared by all three handlers and starts as null, with no container open.
    val cursor = Ref.ObjectRef<ElementContainer?>()

    val handler = KsoupHtmlHandler.Builder()
        .onOpenTag(ElementOpener(cursor, onLinkClick))
        .onText(TextNodeHandler(cursor, onDescent))
        .onCloseTag(ElementCloseHandler(cursor, onDescent))
        .build()

    val parser = KsoupHtmlParser(handler)
    parser.write(html)
    // end() makes the parser handle whatever input it still buffers, so trailing content is
    // processed too.
    parser.end()

}
