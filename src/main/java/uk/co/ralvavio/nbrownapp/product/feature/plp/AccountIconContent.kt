/*
 * Draws the account icon by loading the account vector drawable with the current theme and
 * resources, then showing it with a localized content description and a palette tint. Callers
 * share the companion instance and invoke it like a function.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.navigation.StringIds
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

class AccountIconContent {
    companion object {
        val instance = AccountIconContent()
    }
    @Composable
    operator fun invoke() {
    val context = LocalContext.current
    val resources = context.resources
    val theme = context.theme

    // The keys include the configuration, so the vector is loaded again after a configuration
    // change instead of reusing the earlier image.
    val icon = remember(DrawableIds.ic_account, resources, theme, resources.configuration) {
        ImageVector.vectorResource(theme, resources, DrawableIds.ic_account)
    }
    Icon(
        imageVector = icon,
        contentDescription = stringResource(StringIds.my_account_description),
        tint = Color(AppColors.color1.toULong()),
        )
    }
}
