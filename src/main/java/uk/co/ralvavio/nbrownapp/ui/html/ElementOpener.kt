/*
 * Handles an opening tag while HTML is parsed: it picks an element type from the tag name,
 * attaches the element to the currently open container and makes it the new open one. The shared
 * Ref is the only state. Link elements capture a function that pushes an annotation and a style,
 * which LinkElement pops after its children render.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.utils.ContactAction

/**
 * Creates the element for an opening tag, adds it to the current element and makes it the current one.
 */
internal class ElementOpener(
    private val openElement: Ref.ObjectRef<ElementContainer?>,
    private val onLinkClick: (action: ContactAction?) -> Unit
) : (String, Map<String, String>, Boolean) -> Unit {

    override fun invoke(name: String, attributes: Map<String, String>, inline: Boolean) {
        val stylesString: String = attributes["style"] ?: ""
        // Splitting on semicolons and dropping blank parts turns "color:red;;" into ["color:red"];
        // spaces around each part are kept.
        val styles = stylesString.split(";").filter { it.isNotBlank() }
        val parent = openElement.element as ElementContainer?
        val element: ElementContainer = when {
            // Images are attached and made open here, and the early return skips the shared attach
            // step below.
            name == "img" -> {
                val img = ImageElement(parent, name, styles, attributes["src"])
                parent?.children?.add(img)
                openElement.element = img
                return
            }
            // Branch order decides ties, so a name in blockTags or tagStyles wins over the later
            // explicit cases.
            HtmlTags.blockTags.contains(name) -> Block(parent, name, styles)
            name == "ol" -> OrderedList(parent, name, styles)
            name == "ul" -> UnorderedList(parent, name, styles)
            name == "br" -> LineBreak(parent, name, styles)
            name == "table" -> ColumnElement(parent, name, styles)
            name == "tbody" -> TableBody(parent, name, styles)
            name == "tr" -> RowElement2(parent, name, styles)
            name == "td" -> RowElement(parent, name, styles)
            HtmlTags.tagStyles[name] != null -> LinkElement(
                parent,
                name,
                styles,
                HtmlTags.tagStyles[name] as (AnnotatedString.Builder) -> Int,
                onLinkClick
            )
            name == "a" -> {
                LinkElement(parent, name, styles, {
                    val href = attributes["href"] ?: ""
                    // The href prefix picks the annotation tag, so "tel:123" is tagged
                    // phoneNumber, and an empty href becomes a url annotation.
                    val pushIndex = when {
                        href.startsWith("mailto:") -> {
                            it.pushStringAnnotation("email", href)
                        }
                        href.startsWith("tel:") -> {
                            it.pushStringAnnotation("phoneNumber", href)
                        }
                        else -> {
                            it.pushStringAnnotation("url", href)
                        }
                    }
                    it.pushStyle(
                        SpanStyle(
                            color = Color(AppColors.color9.toULong()),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // Returning the annotation's index lets one pop in LinkElement remove both the
                    // annotation and the colour style pushed after it.
                    pushIndex
                }, onLinkClick)
            }
            else -> {
                // Unrecognised tags become empty elements and lose their style attribute.
                EmptyElement(parent, name, listOf())
            }
        }

        // With no open parent the element stays unattached but still becomes the open element.
        parent?.children?.add(element)

        openElement.element = element
    }
}
