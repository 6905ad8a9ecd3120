package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.runtime.MutableState
import htmlparser.CloseTagHandler
import htmlparser.HtmlHandlerBuilder
import htmlparser.HtmlParser
import htmlparser.OpenTagHandler
import htmlparser.TextHandler
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.utils.ContactAction

fun renderHtml(html: String, onLinkClick: (ContactAction) -> Unit, rootElement: MutableState<HtmlRenderer?>) {
    // Publishing an element through this state makes it the root that the UI renders.
    val onDescent: (HtmlRenderer) -> Unit = { element -> rootElement.value = element }
    // One shared cursor, so the opener, text and close handlers all work on the same current
    // element.
    val cursor = Ref.ObjectRef<HtmlRenderer>()

    val builder = HtmlHandlerBuilder()
    builder.handler = OpenTagHandler(builder, ElementOpener(cursor, onLinkClick))
    builder.handler = TextHandler(builder, TextNodeHandler(cursor, onDescent))
    // The parser is given this last handler, so it must be created after the other two are
    // registered.
    val handler = CloseTagHandler(builder, ElementCloseHandler(cursor, onDescent))
    builder.handler = handler

    val parser = HtmlParser(handler)
    parser.write(html)
    parser.end()

}
