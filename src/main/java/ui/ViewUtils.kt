package ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import promo.PromoBannerData
import uk.co.ralvavio.nbrownapp.product.feature.plp.components.SortFilterRow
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

    /** The product list's promo banner (viewutils.PromoBanner); nothing when there is no promo. */
    @Composable
    fun PromoBanner(
        promoBannerData: PromoBannerData?,
        onPromoTermsApplyClick: (String) -> Unit,
        onPromoCopyCodeClick: (String) -> Unit,
    ) {
        viewutils.PromoBanner(promoBannerData, onPromoTermsApplyClick, onPromoCopyCodeClick)
    }

    /** The sort and filter bar held at the top of the box, above what scrolls under it. */
    @Composable
    fun BoxScope.StickySortFilterButton(onSortTabClick: () -> Unit, onFilterClick: () -> Unit) {
        Surface(Modifier.align(Alignment.TopCenter).fillMaxWidth(), elevation = 4.dp) {
            SortFilterRow(onSortTabClick, 0, onFilterClick)
        }
    }
}
