package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.ui.html.HtmlRenderer
import uk.co.ralvavio.nbrownapp.ui.html.renderHtml
import uk.co.ralvavio.nbrownapp.utils.ContactAction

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
    val rootElement = remember(htmlText) { mutableStateOf<HtmlRenderer?>(null) }
    LaunchedEffect(htmlText, onNavigateToWebView) { renderHtml(htmlText, onNavigateToWebView, rootElement) }
    Box(modifier) { rootElement.value?.render(null) }
}
