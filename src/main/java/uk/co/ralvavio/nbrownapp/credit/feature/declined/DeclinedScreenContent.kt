/*
 * Builds the declined screen body as a column of four texts, spaced 16 dp apart and aligned to the
 * start. The third text is an HTML string resource that is parsed into an annotated string and
 * shown as clickable text. The other three are plain string resources.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import basket.CreditCompat
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.utils.HtmlTagHandler
import uk.co.ralvavio.nbrownapp.utils.HtmlTagHandler2
import uk.co.ralvavio.nbrownapp.utils.HtmlTextAppender

@Composable
internal fun DeclinedScreenContent() = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
) {

    Text(
        text = stringResource(CreditStrings.application_denied_body_1)
    )

    Text(
        text = stringResource(CreditStrings.application_denied_body_2),
    )

    // The open-tag, text and close-tag callbacks all write into this one builder, so the result
    // follows the order in which the parser fires them.
    val bodyStringBuilder = AnnotatedString.Builder()
    val bodyMessage: String = stringResource(id = CreditStrings.application_denied_body_3)

    // Parses the HTML body text into the annotated string builder
    val handler = KsoupHtmlHandler.Builder()
        .onOpenTag(HtmlTagHandler(bodyStringBuilder, UnknownTagIgnorer))
        .onText(HtmlTextAppender(bodyStringBuilder))
        .onCloseTag(HtmlTagHandler2(bodyStringBuilder))
        .build()
    val parser = KsoupHtmlParser(handler)
    parser.write(bodyMessage)
    // Signals the end of input so that the parser finishes its pending callbacks before the
    // builder is read.
    parser.end()

    val body3: AnnotatedString = bodyStringBuilder.toAnnotatedString()

    // Each as? cast gives null when the context does not match, and the click handler then ignores
    // taps.
    val activity: Activity? = LocalContext.current as? Activity
    val creditCompat: CreditCompat? = LocalContext.current.applicationContext as? CreditCompat

    ClickableText(
        text = body3,
        style = LocalTextStyle.current,
        onClick = BodyLinkClickHandler(activity, creditCompat, body3)
    )

    Text(
        text = stringResource(CreditStrings.application_denied_body_4),
    )
}
