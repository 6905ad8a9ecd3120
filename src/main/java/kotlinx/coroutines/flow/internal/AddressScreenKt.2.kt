package kotlinx.coroutines.flow.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStringIds
import uk.co.ralvavio.nbrownapp.credit.feature.components.radio.RadioOption
import uk.co.ralvavio.nbrownapp.credit.feature.step1.TermsAndConditionsItems
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@JvmField
val EMPTY_ARRAY = arrayOfNulls<kotlin.coroutines.f_2>(0)

@Composable
fun RadioOptionItem(
    option: RadioOption,
    selected: Boolean,
    onSelected: () -> Unit,
    hasError: Boolean
) {
    Row {
        // The fixed 32dp box keeps the title column at the same offset whether the icon or the
        // radio button is shown.
        Box(modifier = Modifier.size(32.dp)) {
            // In the error state the icon replaces the radio button but keeps onSelected on click,
            // so the option can still be chosen while the error shows.
            if (hasError) {
                // Display error icon
                Icon(
                    painter = painterResource(id = DrawableIds.ic_radio_group_error),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = onSelected),
                    tint = Color.Unspecified
                )
            } else {
                // Display normal radio button
                RadioButton(
                    selected = selected,
                    onClick = onSelected,
                    modifier = Modifier.clipToBounds(),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppColors.color9,
                        unselectedColor = AppColors.radioUnselected
                    )
                )
            }
        }
        // Column with title and description
        Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp)) {
            Text(
                text = option.title,
                fontSize = TextSizes.fontSize16,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = option.description,
                fontSize = TextSizes.fontSize16
            )
        }
    }
}

/**
 * Truncation happens before trimming, so leading spaces count toward maxLength and the result can
 * be shorter than it. For example, maxLength 5 and "  abcdef" become "  abc" and then "abc". A
 * negative maxLength makes substring throw on any non-empty text.
 */
fun truncateAndTrim(maxLength: Int, text: String): String {
    var result = text
    if (result.length > maxLength) {
        result = result.substring(0, maxLength)
    }
    return result.trim()
}

@Composable
fun AddressCard(
    item: AddressesResponse,
    selected: Boolean,
    changeAddressClick: (AddressesResponse) -> Unit
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Radio button
        RadioButton(
            selected = selected,
            onClick = { changeAddressClick(item) },
            modifier = Modifier.clipToBounds(),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.color9,
                unselectedColor = AppColors.radioUnselected
            )
        )
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Address text with recipient
            val details = item.addressDetails
            val recipient = item.recipient
            // The newline is added only with a non-empty recipient, so the text never starts with
            // an empty line.
            val recipientLine = if (!recipient.isNullOrEmpty()) recipient + "\n" else ""
            val formattedAddress = Address.format(
                Address(
                    details.houseName,
                    details.houseNumber,
                    details.flatNumber,
                    details.addressLine1,
                    details.addressLine2,
                    details.addressLine3,
                    details.addressLine4,
                    details.addressLine5,
                    details.addressLine6,
                    details.postcode
                ),
                "\n",
                1
            )
            val addressLines = listOf(
                details.addressLine1,
                details.addressLine2,
                details.addressLine3,
                details.addressLine4,
                details.addressLine5,
                details.addressLine6
            ).filter { !it.isNullOrEmpty() }
            // Null and empty address lines are dropped before joining, so they add no blank lines.
            val text = recipientLine + (formattedAddress + addressLines.joinToString("\n"))
            // A selected address uses the same colour as the radio button's selectedColor, plus
            // bold.
            Text(
                text = text,
                modifier = Modifier
                    .weight(2f)
                    .clickable { },
                color = if (selected) AppColors.color9 else Color.Black,
                fontSize = TextSizes.fontSize16,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 24.sp
            )
            // With the text's weight of 2 against this 1, the text gets two thirds of the leftover
            // row width. Out of 300dp it would get 200dp.
            Spacer(modifier = Modifier.weight(1f))

            // Edit icon and label are loaded but not displayed
            painterResource(id = DrawableIds.icon_24_edit_2_grey_dark)
            stringResource(id = StringIds.edit)
        }
    }
}

/**
 * The cast throws ClassCastException for any mutex that is not a g_2.
 */
fun unlockMutex(mutex: kotlinx.coroutines.sync.a_2) {
    (mutex as kotlinx.coroutines.sync.g_2).f(null)
}

@Composable
fun TermsAndConditionsSection(
    items: List<*>,
    onExpandClick: Function2<*, *, *>,
    onReadMoreClick: Function2<*, *, *>,
    onDownloadPdfClick: Function1<*, *>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = CreditStringIds.credit_terms_and_conditions),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            fontSize = TextSizes.fontSize18,
            fontWeight = FontWeight.Bold
        )

        CreditExpandableSection(
            onExpandClick = onExpandClick,
            content = TermsAndConditionsItems(items, onReadMoreClick, onDownloadPdfClick)
        )
    }
}
