/*
 * Draws small product-list pieces from plain values and click lambdas, and keeps no state. The
 * caller decides what is saved or selected and what each click does. AppColors Long values are
 * turned into Compose Color: color1 fills the sort bar and draws the promo border, and color2
 * colours the sort bar's content.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.navigation.StringIds
import uk.co.ralvavio.nbrownapp.product.feature.plp.components.CopyCodeButtonContent
import uk.co.ralvavio.nbrownapp.product.feature.plp.components.IconTextRow
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

// The product list's small components, written from their callers (WishlistButtonContent, ProductTileContent,
// SortFilterRow, PromoCodeContent, ShinePromoBanner, viewutils.PromoBanner).

/** The heart on a product tile: filled when the product is in the wishlist. */
@Composable
fun WishlistButton(isSaved: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // isSaved picks both the drawable and the spoken label, so the icon and its description cannot
    // disagree.
    IconButton(onClick = onClick, modifier = modifier) {
        // A Color.Unspecified tint draws the heart drawable in its own colours instead of tinting
        // it with the content colour.
        Icon(
            painter = painterResource(if (isSaved) DrawableIds.ic_heart_solid_filled else DrawableIds.ic_heart_solid),
            contentDescription = stringResource(
                if (isSaved) uk.co.ralvavio.nbrownapp.ui.components.StringIds.wishlist_button_remove
                else uk.co.ralvavio.nbrownapp.ui.components.StringIds.wishlist_button_save
            ),
            tint = Color.Unspecified,
        )
    }
}

/** One of the two halves of the sort and filter bar: an icon and a label, taking [weight] of the row. */
@Composable
fun halfButton(scope: RowScope, iconResId: Int, textResId: Int, onClick: () -> Unit, weight: Float) {
    // Modifier.weight can be called only inside a RowScope, which is why the scope is passed in
    // and entered here. With weight 1f on each of two buttons, each takes half the row.
    with(scope) {
        // background comes before clickable, so the whole 56dp box, fill included, takes the tap.
        Box(
            modifier = Modifier.weight(weight).height(56.dp).background(Color(AppColors.color1.toULong()))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Provides color2 as the content colour, so anything in IconTextRow that reads
            // LocalContentColor shows against the color1 fill.
            CompositionLocalProvider(LocalContentColor provides Color(AppColors.color2.toULong())) {
                IconTextRow(iconResId, textResId)
            }
        }
    }
}

/** A promo: its code and text, a terms link and a copy-code button. */
@Composable
fun promoBanner(promoCode: String, description: String, onTermsApplyClick: () -> Unit, onCopyCodeClick: () -> Unit) {
    // border comes before padding, so the 1dp line sits at the outer edge with the 12dp gap inside
    // it. spacedBy puts 4dp between the code, the text and the link row.
    Column(
        modifier = Modifier.fillMaxWidth().border(1.dp, Color(AppColors.color1.toULong())).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(promoCode, fontSize = TextSizes.fontSize16, fontWeight = FontWeight.Bold)
        Text(description, fontSize = TextSizes.fontSize14)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the terms link all the width the copy button does not need, which
            // pushes that button to the row's end.
            Text(
                stringResource(StringIds.terms_apply),
                modifier = Modifier.weight(1f).clickable(onClick = onTermsApplyClick),
                fontSize = TextSizes.fontSize12,
                textDecoration = TextDecoration.Underline,
            )
            // clickable comes before padding, so the 4dp ring around the copy content is tappable
            // too. this passes the inner row's scope to CopyCodeButtonContent.
            Row(Modifier.clickable(onClick = onCopyCodeClick).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                CopyCodeButtonContent(this)
            }
        }
    }
}

/** A single-choice option (a category filter): its name, ticked when selected. */
@Composable
fun sortOption(name: String, isSelected: Boolean, onClick: () -> Unit) {
    // clickable sits before the 16dp side padding, so taps on the inset count as well. Every
    // option is 56dp tall.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name's weight(1f) pushes the tick to the end of the row. Selection also raises the
        // font weight from Normal to SemiBold.
        Text(
            name,
            modifier = Modifier.weight(1f),
            fontSize = TextSizes.fontSize16,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
        )
        // The tick appears only when selected, and its null content description gives screen
        // readers no extra label.
        if (isSelected) {
            Icon(painterResource(DrawableIds.checkbox_tick), contentDescription = null)
        }
    }
}
