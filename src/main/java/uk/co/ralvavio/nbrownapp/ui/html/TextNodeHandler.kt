package uk.co.ralvavio.nbrownapp.ui.html

import kotlin.jvm.internal.Ref

class TextNodeHandler(
    private val openElement: Ref.ObjectRef<ElementContainer?>,
    private val onComplete: (HtmlNode) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Whitespace-only text between tags is dropped here, so it never becomes a node.
        val text = p1.takeIf { it.isNotBlank() } ?: return
        val node = openElement.element
        // Line breaks and runs of whitespace collapse into single spaces
        val cleaned = text.replace("\r|\n|\r\n".toRegex(RegexOption.MULTILINE), " ")
            .replace("\\s+".toRegex(RegexOption.MULTILINE), " ")
        // The parent is whichever element was open when the text arrived, or null at top level.
        val textNode = TextElement(
            node,
            cleaned
        )
        openElement.element?.children?.add(textNode)
        // Text outside of any element is complete on its own
        if(openElement.element == null) {
            onComplete(textNode)
        }
    }
}
