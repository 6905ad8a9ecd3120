/*
 * Builds the credit application's step-one screen. CreditApplicationStepOneScreen collects the
 * view model's UI state, registers handlers for the four sheet results, and wraps each callback in
 * a small action object before passing them to CreditStepOneScreen. StepOneContent places the form
 * in a Scaffold whose snackbar host shows messages from two flows. The remaining composables are
 * the form's parts: header, date of birth, home address with month and year pickers,
 * previous-address search, document list and action buttons. Several actions receive the State
 * object itself rather than its current value.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import basket.CreditCompat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import components.SecondaryButton
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.TrackScreenView
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.DateOfBirthDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualPreviousAddressSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.credit.feature.shared.observeAndDisplaySnackbars
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Step one of the credit application: the screen the step-one destination shows. Results of the
 * sheets it opens come back through the four recipients.
 */
@Composable
fun CreditApplicationStepOneScreen(
    navigator: DestinationsNavigator,
    manualPreviousAddressResultRecipient: ResultRecipient<ManualPreviousAddressSheetDestination, Address>,
    dateOfBirthBottomSheetRecipient: ResultRecipient<DateOfBirthDestination, Boolean>,
    exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationSheetDestination, Boolean>,
    changeHomeAddressBottomSheetResultRecipient: ResultRecipient<ChangeAddressSheetDestination, IdAddress>,
    viewModel: CreditApplicationStepOneViewModel,
) {
    // A hard cast: the screen throws ClassCastException unless it is hosted by
    // CreditApplicationActivity.
    val activity = LocalContext.current as CreditApplicationActivity
    val analyticsService = LocalAnalyticsTracker.current
    // Kept as a State; uiState.value feeds the screen below, while the back and click actions get
    // the State object.
    val uiState = viewModel.uiState.collectAsState()

    // Handlers are registered during composition; the previous-address and change-home-address
    // results go to the view model, while the date-of-birth and exit handlers receive only the
    // analytics tracker.
    manualPreviousAddressResultRecipient.onNavResult(AddressResultHandler(viewModel))
    dateOfBirthBottomSheetRecipient.onNavResult(DobCloseAnalyticsHandler(analyticsService))
    exitBottomSheetResultRecipient.onNavResult(CancelCloseResultHandler(analyticsService))
    changeHomeAddressBottomSheetResultRecipient.onNavResult(AddressResultHandler2(viewModel))

    // ScreenContentLambda returns a composable function that is invoked here at once.
    ScreenContentLambda(viewModel)()
    TrackScreenView(screenClass = "CreditApplicationStepOneScreen", screenName = "Credit Application Step 1")
    // Remembered per State object, so the back handler's action isn't rebuilt on each
    // recomposition; it is given the State rather than a snapshot.
    BackHandler(onBack = remember(uiState) { FinishIfNotLoadingAction(activity, uiState) })

    // CreditStepOneScreen returns a composable that the trailing parentheses invoke; the callbacks
    // passed to it are built anew on every recomposition.
    CreditStepOneScreen(
        navigator = navigator,
        uiState = uiState.value,
        onHomeAddressStartMonthChange = HomeAddressStartMonthSetter(viewModel),
        onHomeAddressStartYearChange = StartYearSetterRef(viewModel),
        onPreviousAddressQueryChange = PreviousAddressQueryRef(viewModel),
        onPreviousAddressSearchResultClick = AddressSearchResultRef(viewModel),
        onChangeHomeAddressClick = ChangeHomeAddressAction(analyticsService, navigator, uiState),
        onChangePreviousAddressClick = ChangePreviousAddressAction(analyticsService, viewModel),
        onDownloadPdfClick = PdfItemClickHandler(viewModel, activity),
        onBackClick = FinishActivityAction2(activity, uiState),
        onContinueClick = ApplyClickAction(analyticsService, viewModel, uiState, navigator),
        onCancelClick = CancelClickAction2(analyticsService, navigator),
        onDateOfBirthClick = NotYourDobClickAction(analyticsService, navigator),
        messages = viewModel.snackbarEvents,
        fileDownloadedMessages = viewModel.effects,
    )()
}

/**
 * The step-one scaffold: top bar, snackbars for both message flows, and the form as its body.
 */
@Composable
internal fun StepOneContent(
    navigator: DestinationsNavigator,
    uiState: CreditApplicationStepOneUiState,
    onHomeAddressStartMonthChange: (Month) -> Unit,
    onHomeAddressStartYearChange: (Year) -> Unit,
    onPreviousAddressQueryChange: (String) -> Unit,
    onPreviousAddressSearchResultClick: (AddressSearchResult2) -> Unit,
    onChangeHomeAddressClick: () -> Unit,
    onChangePreviousAddressClick: () -> Unit,
    onDownloadPdfClick: (ReadMoreItem) -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDateOfBirthClick: () -> Unit,
    messages: Flow<NonInstantiable>,
    fileDownloadedMessages: Flow<DownloadedFile>,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Both casts are unchecked: a non-Activity context, or an application that isn't a
    // CreditCompat, throws.
    val activity = context as Activity
    val creditCompat = context.applicationContext as CreditCompat
    val lifecycleOwner = LocalLifecycleOwner.current
    // Error messages are shown only while the screen is at least started.
    LaunchedEffect(messages) {
        // Built once per messages flow, because LaunchedEffect restarts only when messages
        // changes.
        val collector = SnackbarMessageCollector(showSnackbarReference(scaffoldState.snackbarHostState), context.resources)
        // The collection is cancelled whenever the screen drops below STARTED and starts again
        // when it returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            messages.collect { collector.collect(it) }
        }
    }
    // The downloaded-file flow uses the shared helper with the same scaffold state, so both kinds
    // of snackbar share one host.
    fileDownloadedMessages.observeAndDisplaySnackbars(scaffoldState = scaffoldState)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { BackButtonContent(uiState, onBackClick)() },
        snackbarHost = { SnackbarHost(hostState = it) },
        content = { padding -> CreditStepOneContent(
            uiState = uiState,
            onDateOfBirthClick = onDateOfBirthClick,
            onChangeHomeAddressClick = onChangeHomeAddressClick,
            onHomeAddressStartMonthChange = onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange = onHomeAddressStartYearChange,
            onChangePreviousAddressClick = onChangePreviousAddressClick,
            onPreviousAddressQueryChange = onPreviousAddressQueryChange,
            onPreviousAddressSearchResultClick = onPreviousAddressSearchResultClick,
            navigator = navigator,
            onDownloadPdfClick = onDownloadPdfClick,
            onContinueClick = onContinueClick,
            onCancelClick = onCancelClick,
            activity = activity,
            creditCompat = creditCompat,
        )(padding) },
    )
}

/**
 * Top bar with the application title and a back arrow.
 */
@Composable
internal fun TextActionButton(creditBrandName: String, onBackClicked: () -> Unit) {
    TopAppBar(
        title = { CreditApplicationTitleContent(creditBrandName) },
        navigationIcon = { BackButtonContent2(onBackClicked)() },
        backgroundColor = MaterialTheme.colors.surface,
    )
}

@Composable
internal fun StepOneHeader(creditBrandName: String) {
    // The step label, the title with the brand name put into its string resource, then an intro
    // line, separated by 12 dp spacers.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = stringResource(CreditStrings.application_step_1_of_3),
            color = Color(AppColors.color6.toULong()),
            fontSize = TextSizes.fontSize12,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(CreditStrings.credit_application_title, creditBrandName),
            fontSize = TextSizes.fontSize18,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(CreditStrings.a_couple_questions_before_you_apply), fontSize = TextSizes.fontSize16)
    }
}

/**
 * The date-of-birth section: a title over the date row.
 */
@Composable
internal fun StepOneContentSection(dateOfBirth: LocalDate, onDateOfBirthClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionTitle(stringResource(CreditStrings.date_of_birth))
        // DateOfBirthContentWrapper returns a composable that is invoked at once.
        DateOfBirthContentWrapper(dateOfBirth, onDateOfBirthClick)()
    }
}

@Composable
internal fun DateOfBirthField(dateOfBirth: LocalDate, onDateOfBirthClick: () -> Unit) {
    // The same date row as the section, without its title.
    DateOfBirthContent(dateOfBirth, onDateOfBirthClick)()
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = TextSizes.fontSize16,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The home address with its change link, then when the customer moved in. The start date is
 * checked by AddressesUiState; its error shows under the fields.
 */
@Composable
internal fun AddressDetails(
    uiState: AddressesUiState,
    onChangeButtonClick: () -> Unit,
    onFragmentStartMonthChange: (Month) -> Unit,
    onFragmentStartYearChange: (Year) -> Unit,
    imeAction: ImeAction,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionTitle(stringResource(CreditStrings.home_address))
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // With no home address the row shows only the change link.
                uiState.homeAddress?.let { AddressContent(it)() }
            }
            ChangeLink(onChangeButtonClick)
        }
        SectionTitle(stringResource(CreditStrings.when_did_you_move_in_to_this_address))
        MonthYearSelector(
            month = uiState.startMonth,
            year = uiState.startYear,
            onMonthChange = onFragmentStartMonthChange,
            onYearChange = onFragmentStartYearChange,
        )
        // Maps the validation error to its message; null means no error and no text below the
        // pickers.
        val error = when (uiState.dateError) {
            DateValidationError.DATE_IN_FUTURE -> stringResource(CreditStrings.date_error_future)
            DateValidationError.DATE_MORE_THAN_70_YEARS_AGO -> stringResource(CreditStrings.date_error_70_years)
            null -> null
        }
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(AppColors.color10.toULong()),
                fontSize = TextSizes.fontSize12,
            )
        }
    }
}

@Composable
private fun ChangeLink(onClick: () -> Unit) {
    Text(
        text = stringResource(CreditStrings.change),
        modifier = Modifier.clickable(onClick = onClick),
        color = Color(AppColors.color9.toULong()),
        fontSize = TextSizes.fontSize16,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Month and year pickers; years run from this year back 70 years, the oldest start date allowed.
 */
@Composable
private fun MonthYearSelector(
    month: Month?,
    year: Year?,
    onMonthChange: (Month) -> Unit,
    onYearChange: (Year) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Picker(
            label = stringResource(StringIds.month),
            selected = month?.getDisplayName(TextStyle.FULL, Locale.getDefault()),
            options = Month.values().toList(),
            optionText = { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) },
            onSelect = onMonthChange,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Picker(
            label = stringResource(StringIds.year),
            selected = year?.toString(),
            options = (0..70).map { Year.now().minusYears(it.toLong()) },
            optionText = { it.toString() },
            onSelect = onYearChange,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun <T> Picker(
    label: String,
    selected: String?,
    options: List<T>,
    optionText: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier,
) {
    // Each picker remembers its own open flag; choosing an option or dismissing closes it.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
            // With nothing selected the button shows the label instead.
            Text(text = selected ?: label)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(option)
                }) {
                    Text(text = optionText(option))
                }
            }
        }
    }
}

/**
 * The previous address: once chosen it shows with a change link; until then a search field, its
 * results or error, and a way to enter the address by hand.
 */
@Composable
internal fun PreviousAddressSection(
    previousAddress: Address?,
    onChangeButtonClick: () -> Unit,
    query: String?,
    onQueryChange: (String) -> Unit,
    searchResults: List<AddressSearchResult2>?,
    searchError: AddressLookupMode?,
    onSearchResultClick: (AddressSearchResult2) -> Unit,
    onEnterAddressManuallyClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionTitle(stringResource(CreditStrings.previous_address))
        Text(
            text = stringResource(CreditStrings.less_than_two_years_desc),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = TextSizes.fontSize16,
        )
        // A chosen previous address replaces the search field, results and manual link entirely.
        if (previousAddress != null) {
            Row(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
                Column(modifier = Modifier.weight(1f)) { AddressDisplay(previousAddress) }
                ChangeLink(onChangeButtonClick)
            }
        } else {
            OutlinedTextField(
                value = query ?: "",
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = { AddressHintComposable() },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            )
            // NETWORK gets its own message; any other lookup mode shows the service error.
            if (searchError != null) {
                Text(
                    text = stringResource(
                        if (searchError == AddressLookupMode.NETWORK) StringIds.address_search_network_error
                        else StringIds.address_search_service_error,
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(AppColors.color10.toULong()),
                )
            }
            // Null results list nothing; each row joins text and description with a space and
            // passes the whole result on click.
            searchResults.orEmpty().forEach { result ->
                Text(
                    text = "${result.text} ${result.description}",
                    modifier = Modifier.fillMaxWidth().clickable { onSearchResultClick(result) }.padding(16.dp),
                    fontSize = TextSizes.fontSize16,
                )
                Divider()
            }
            // The manual-entry link shows under the results whether or not a search has run.
            Text(
                text = stringResource(StringIds.enter_address_manually),
                modifier = Modifier.clickable(onClick = onEnterAddressManuallyClick).padding(16.dp),
                color = Color(AppColors.color9.toULong()),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * An address over several lines: flat and house first, then the street lines, town, county and
 * postcode; empty parts are left out.
 */
@Composable
internal fun AddressDisplay(address: Address) {
    val lines = listOf(
        address.format() + address.addressLine1,
        address.addressLine2,
        address.addressLine3,
        address.town,
        address.county,
        address.postcode,
    ).filter { !it.isNullOrEmpty() }
    // Joined with newlines into a single Text, so the address renders as one block.
    Text(text = lines.joinToString("\n"), fontSize = TextSizes.fontSize16)
}

/**
 * The four documents as expandable read-more sections, titled from their string resources.
 */
@Composable
internal fun DocumentsList(
    navigator: DestinationsNavigator,
    documents: List<DocumentItem>,
    onDownloadPdfClick: (ReadMoreItem) -> Unit,
) {
    // An as? cast: outside CreditApplicationActivity this is null, and the lambdas below receive
    // null.
    val activity = LocalContext.current as? CreditApplicationActivity
    // it.index is used as the string resource id of the title; snippet, html and action pass
    // through unchanged.
    val items = documents.map { ReadMoreItem(stringResource(it.index), it.snippet, it.html, it.action) }
    // Returns a composable, invoked at once, given the mapped items and three lambdas built around
    // the activity.
    CreditItemsListContent(
        items,
        AnalyticsSectionToggleLambda(activity),
        CreditItemNavigateLambda(activity, navigator),
        DownloadPdfClickLambda(activity, onDownloadPdfClick),
    )()
}

/**
 * Apply (only once the addresses are complete) and cancel.
 */
@Composable
internal fun ActionButtons(
    shouldDisplayApplyButton: Boolean,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // When the apply button is hidden its spacer is skipped too, so cancel sits at the top of
        // the column.
        if (shouldDisplayApplyButton) {
            PrimaryButton(
                text = stringResource(CreditStrings.apply),
                modifier = Modifier.fillMaxWidth(),
                onClick = ContinueClickAction(onContinueClick),
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        SecondaryButton(
            text = stringResource(CreditStrings.cancel_application),
            modifier = Modifier.fillMaxWidth(),
            textColor = Color(AppColors.color6.toULong()),
            onClick = CancelClickAction(onCancelClick),
        )
    }
}

/**
 * Binds the step-one lifecycle observer to the current lifecycle owner while composed.
 */
@Composable
internal fun BindLifecycleEffect(viewModel: CreditApplicationStepOneViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A hard cast; a context that isn't an Activity throws here.
    val activity = LocalContext.current as Activity
    // Keyed on the lifecycle owner, so a new owner disposes the old binding and registers again;
    // the function RegisterLifecycleObserver returns is called with the effect scope and supplies
    // the onDispose result.
    DisposableEffect(lifecycleOwner) {
        RegisterLifecycleObserver(lifecycleOwner, viewModel, activity)(this)
    }
}
