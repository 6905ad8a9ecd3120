/*
 * Draws an icon from a drawable resource, with a string resource as its content description, both
 * looked up by id when composed; it uses operator invoke rather than implementing the function
 * type.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class WishlistIconContent(
    private val iconResId: Int,
    private val contentDescriptionId: Int,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = stringResource(id = contentDescriptionId),
            tint = Color.Unspecified,
        )
    }
}
