package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import uk.co.ralvavio.nbrownapp.utils.ContactAction
import uk.co.ralvavio.nbrownapp.utils.EmailLink
import uk.co.ralvavio.nbrownapp.utils.PhoneLink
import uk.co.ralvavio.nbrownapp.utils.UrlLink

/**
 * A document's HTML as styled text. A tapped link goes to [onNavigateToWebView] as the contact
 * action its scheme names: mailto: an email, tel: a phone number, anything else a url.
 */
@Composable
fun HtmlFormattedText(
    htmlText: String,
    onNavigateToWebView: (ContactAction?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = remember(htmlText, onNavigateToWebView) {
        AnnotatedString.fromHtml(htmlText, linkInteractionListener = LinkInteractionListener { link ->
            val href = (link as? LinkAnnotation.Url)?.url ?: return@LinkInteractionListener
            onNavigateToWebView(
                when {
                    href.startsWith("mailto:") -> EmailLink(href)
                    href.startsWith("tel:") -> PhoneLink(href)
                    else -> UrlLink(href)
                },
            )
        })
    }
    Text(text = text, modifier = modifier)
}
