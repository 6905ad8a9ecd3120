/*
 * Shows a top app bar with the current Material theme's surface colour as its background and the
 * brand title as its content.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

@Composable
internal fun BrandTitleScaffold(creditBrandName: String) = TopAppBar(
    title = {
        BrandTitleContent(creditBrandName = creditBrandName)
    }, backgroundColor = MaterialTheme.colors.surface,
)
