/*
 * Composable building blocks for a multi-step credit application flow: radio option groups, an
 * address picker card, a terms accordion, document and bottom-sheet screens, an error card and
 * screen-view tracking. The composables hold no state of their own. Callers pass in the current
 * values and callbacks, and user actions travel back up only through those lambdas or through a
 * ResultBackNavigator. StepOneScreen is the one entry point that reads a view model: it collects
 * its uiState and renders one document from it. The sheet wrappers pair a titled DocumentDisplay
 * with a BackHandler, so system back finishes the sheet with a false result.
 */
package kotlinx.coroutines.flow.internal

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import components.DocumentDisplay
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationCard
import components.SecondaryButton
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationErrorEvent
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.ScreenTrackingEffect
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.CancelApplicationDialogContent
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.DismissWithFalseAction
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.DismissWithFalseAction2
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.DobHelplineText
import uk.co.ralvavio.nbrownapp.credit.feature.components.radio.RadioOption
import uk.co.ralvavio.nbrownapp.credit.feature.step1.AccordionItemsBuilder
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DocumentItem
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DocumentLinkContent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.NavigateBackAction
import uk.co.ralvavio.nbrownapp.credit.feature.step1.ReadMoreItem
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditBrandTitleContent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.ErrorDescriptionContent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.ErrorTitleContent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.TestBottomSheetContent
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * A stateless group: an option shows as selected when its value equals selectedValue. A null
 * selectedValue therefore selects any option whose value is null, and options with equal values
 * are all selected together. The single hasError flag applies to every option at once.
 */
@Composable
fun RadioOptionsGroup(
    options: List<RadioOption>,
    selectedValue: Any?,
    hasError: Boolean,
    onOptionSelected: (RadioOption) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        options.forEach {
            // The click reports the whole RadioOption, not just its value, so the caller decides
            // what to store as the new selectedValue.
            RadioOptionItem(
                option = it,
                selected = selectedValue == it.value,
                onSelected = { onOptionSelected(it) },
                hasError = hasError
            )
        }
    }
}

@Composable
fun RadioOptionItem(
    option: RadioOption,
    selected: Boolean,
    onSelected: () -> Unit,
    hasError: Boolean
) {
    Row {
        // The fixed 32dp box holds either the error icon or the radio button, so the title column
        // starts at the same x offset in both states.
        Box(modifier = Modifier.size(32.dp)) {
            // In the error state the selected flag is not drawn at all, but the icon keeps the
            // same onSelected click so the user can still choose and clear the error.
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
                        selectedColor = Color(AppColors.color9.toULong()),
                        unselectedColor = Color(AppColors.color5.toULong())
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
 * The text is cut first and trimmed second, so leading and trailing spaces count toward the limit
 * and the result can be shorter than maxLength. For example, with maxLength 4, "  abcdef" becomes
 * "  ab" and then "ab". A text already within the limit is only trimmed. A negative maxLength
 * makes substring throw.
 */
fun truncateAndTrim(maxLength: Int, text: String): String {
    var result = text
    if (result.length > maxLength) {
        result = result.substring(0, maxLength)
    }
    return result.trim()
}

/**
 * Only the radio button reports a change, and it passes the whole response item back. The address
 * text has an empty click handler, so tapping the text does not change the selection.
 */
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
                selectedColor = Color(AppColors.color9.toULong()),
                unselectedColor = Color(AppColors.color5.toULong())
            )
        )
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Address text with recipient
            val details = item.addressDetails ?: return@Row
            val recipient = item.recipient
            // A recipient gets its own first line only when it is non-empty, so a null or ""
            // recipient adds nothing and no leading newline.
            val recipientLine = if (!recipient.isNullOrEmpty()) recipient + "\n" else ""
            val formattedAddress = Address(
                    flatNumber = details.flatId,
                    houseNumber = details.houseNo,
                    houseName = details.houseName,
                    addressLine1 = details.addressLine1,
                    addressLine2 = details.addressLine2,
                    addressLine3 = details.addressLine3,
                    town = details.town,
                    county = details.county,
                    postcode = details.postCode
                ).format(
                nextLineSeparator = "\n"
            )
            // Null and empty entries are dropped before joining, so no blank lines appear. For
            // example, "1 Road", null, "", "Town", "", "AB1" joins to "1 Road\nTown\nAB1".
            val addressLines = listOf(
                details.addressLine1,
                details.addressLine2,
                details.addressLine3,
                details.town,
                details.county,
                details.postCode
            ).filter { !it.isNullOrEmpty() }
            // The parts are concatenated in this order: the optional recipient line, the formatted
            // address, then the filtered lines.
            val text = recipientLine + (formattedAddress + addressLines.joinToString("\n"))
            // Weight 2f against the spacer's 1f gives the text two thirds of the width left after
            // the radio button. The selected card is shown in color9 and bold.
            Text(
                text = text,
                modifier = Modifier
                    .weight(2f)
                    .clickable { },
                color = if (selected) Color(AppColors.color9.toULong()) else Color.Black,
                fontSize = TextSizes.fontSize16,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.weight(1f))

            // Edit icon and label are loaded but not displayed
            painterResource(id = DrawableIds.icon_24_edit_2_grey_dark)
            stringResource(id = StringIds.edit)
        }
    }
}

/**
 * The section only lays out a heading above the accordion. All three callbacks are forwarded
 * unchanged, and the item list goes to AccordionItemsBuilder as the accordion content.
 */
@Composable
fun TermsAndConditionsSection(
    items: List<ReadMoreItem>,
    onExpandClick: (String, Boolean) -> Unit,
    onReadMoreClick: (Int, ReadMoreItem) -> Unit,
    onDownloadPdfClick: (ReadMoreItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = CreditStrings.credit_terms_and_conditions),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            fontSize = TextSizes.fontSize18,
            fontWeight = FontWeight.Bold
        )

        CreditExpandableSection(
            onExpandClick = onExpandClick,
            content = AccordionItemsBuilder(items, onReadMoreClick, onDownloadPdfClick)
        )
    }
}

/**
 * The index must be valid for uiState.documents, otherwise the list access throws on composition.
 * Each new uiState emission recomposes the screen and re-reads the document at that same index.
 */
@Composable
fun StepOneScreen(
    navigator: Navigator,
    viewModel: CreditApplicationStepOneViewModel,
    index: Int
) {
    val uiState by viewModel.uiState.collectAsState()

    val document = uiState.documents[index]
    DocumentContent(document = document)

    // remember keyed on navigator keeps one back action across recompositions and builds a new one
    // only when a different navigator is passed.
    BackHandler(
        onBack = remember(navigator) {
            NavigateBackAction(
                navigator = navigator
            )
        }
    )
}

@Composable
fun DocumentContent(document: DocumentItem) {
    // The title is a string resource id, resolved here for the current configuration.
    DocumentDisplay(
        text = stringResource(id = document.index),
        content = { DocumentLinkContent(document)() }
    )
}

/**
 * The effect restarts only when the lifecycle owner or key changes. Changing screenClass,
 * screenName or triggeringKey alone does not re-register tracking with the new values, so callers
 * pass a key to force that.
 */
@Composable
fun TrackScreenView(
    screenClass: String,
    screenName: String,
    key: Any? = null,
    triggeringKey: String? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val tracker = LocalAnalyticsTracker.current
    // ScreenTrackingEffect must return the DisposableEffectResult, since it is the last expression
    // of this block.
    DisposableEffect(LocalLifecycleOwner.current, key) {
        // One screen view each time the owner starts; the observer is removed when this leaves
        // composition.
        ScreenTrackingEffect(lifecycleOwner, tracker, screenClass, screenName, triggeringKey)
    }
}

@Composable
fun Step2Message(message: String) {
    // The message is rendered through CreditBrandTitleContent as the bar title on the theme's
    // surface colour.
    TopAppBar(
        title = { CreditBrandTitleContent(message) },
        backgroundColor = MaterialTheme.colors.surface
    )
}

@Composable
fun Step2Title() {
    // The header text is the fixed literal "Title" rather than a string resource.
    DocumentDisplay(
        text = "Title",
        content = { TestBottomSheetContent() }
    )
}

/**
 * A top-aligned column: the date-of-birth explanation, then the phone number row, with 20dp gaps
 * above and between them.
 */
@Composable
fun DateOfBirthSheet(phoneNumber: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = CreditStrings.date_of_birth_content),
            fontSize = TextSizes.fontSize16,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        PhoneNumberRow(phoneNumber)
    }
}

@Composable
fun ColoredDivider() {
    // The divider is inset 16dp from the start edge only, so it runs to the end edge.
    Divider(
        modifier = Modifier.padding(start = 16.dp),
        color = Color(AppColors.color4.toULong())
    )
}

/**
 * The error card shows and also reports a CreditApplicationErrorEvent with the category
 * "eligibilityChoice" and the localised description as its message.
 */
@Composable
fun EligibilityErrorCard() {
    val tracker = LocalAnalyticsTracker.current
    
    NotificationCard(
        type = NotificationType.ERROR,
        modifier = Modifier.padding(horizontal = 16.dp),
        title = { ErrorTitleContent() },
        body = { ErrorDescriptionContent() }
    )
    
    // Track when eligibility error card appears
    val errorMessage = stringResource(id = CreditStrings.credit_step_2_error_desc)
    // With the Unit key the event is sent once each time the card enters composition, not on
    // recomposition. The message is resolved above because stringResource is composable and cannot
    // be called inside this coroutine.
    LaunchedEffect(Unit) {
        tracker.trackEvent(
            CreditApplicationErrorEvent(
                errorCategory = "eligibilityChoice",
                errorMessage = errorMessage
            )
        )
    }
}

@Composable
fun ExitConfirmationSheet(
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    // Continue is the primary button and cancel the secondary one. The sheet only invokes the
    // given callbacks and decides nothing itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = CreditStrings.exit_confirmation_content),
            fontSize = TextSizes.fontSize16,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        PrimaryButton(
            text = stringResource(id = CreditStrings.continue_application),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinue
        )

        Spacer(modifier = Modifier.height(20.dp))

        SecondaryButton(
            text = stringResource(id = CreditStrings.cancel_application),
            modifier = Modifier.fillMaxWidth(),
            textColor = Color(AppColors.color6.toULong()),
            onClick = onCancel
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The "not your date of birth?" sheet: the helpline text under its title. Back closes it with
 * false.
 */
@Composable
fun DateOfBirthBottomSheet(resultBackNavigator: ResultBackNavigator<Boolean>) {
    DocumentDisplay(text = stringResource(CreditStrings.date_of_birth_title), content = { DobHelplineText() })
    // Back is handled by the dismiss action built around the same navigator, rather than being
    // left to the default back behaviour.
    BackHandler(onBack = DismissWithFalseAction2(resultBackNavigator))
}

/**
 * The exit confirmation sheet under its title. Outside an Activity context, null is passed on to
 * the sheet content. Back closes it with false.
 */
@Composable
fun ExitConfirmationBottomSheet(resultBackNavigator: ResultBackNavigator<Boolean>) {
    val context = LocalContext.current
    // The context is checked with an is test instead of being cast, so a non-Activity context
    // yields null rather than a ClassCastException.
    val activity = if (context is Activity) context else null
    DocumentDisplay(
        text = stringResource(CreditStrings.exit_confirmation_title),
        content = { CancelApplicationDialogContent(activity, resultBackNavigator) },
    )
    BackHandler(onBack = DismissWithFalseAction(resultBackNavigator))
}
