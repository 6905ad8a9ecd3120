/*
 * Renders the top bar title as 16 sp text, taken from a string resource that is formatted with the
 * brand name as its only argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
internal fun BrandTitleContent(
    creditBrandName: String
) =
    Text(
        text = stringResource(
            id = CreditStrings.credit_application_title,
            creditBrandName,
        ),
        fontSize = 16.sp,
    )
