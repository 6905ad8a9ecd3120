package ui

import androidx.compose.ui.text.AnnotatedString
import uk.co.ralvavio.nbrownapp.utils.ContactAction
import uk.co.ralvavio.nbrownapp.utils.EmailLink
import uk.co.ralvavio.nbrownapp.utils.PhoneLink
import uk.co.ralvavio.nbrownapp.utils.UrlLink

object ViewUtils {
    /**
     * The contact link that HtmlTagHandler annotated at [offset] of [text]; null where the text
     * carries no link.
     */
    fun findContactAction(text: AnnotatedString, offset: Int): ContactAction? {
        val annotation = text.getStringAnnotations(offset, offset).firstOrNull() ?: return null
        return when (annotation.tag) {
            "email" -> EmailLink(annotation.item)
            "phoneNumber" -> PhoneLink(annotation.item)
            "url" -> UrlLink(annotation.item)
            else -> null
        }
    }
}
