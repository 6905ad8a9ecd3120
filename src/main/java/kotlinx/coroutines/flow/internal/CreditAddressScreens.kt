@file:JvmName("b_2")
@file:JvmMultifileClass

package kotlinx.coroutines.flow.internal

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import java.io.File
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDestinations
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditCompleteArgs
import uk.co.ralvavio.nbrownapp.credit.feature.components.ExpandableItemsSection
import uk.co.ralvavio.nbrownapp.credit.feature.components.SharedStateHolder
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.AddAddressDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressNavArgs
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.DocumentNavArgs
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualAddressSheetDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.SelectAddressNavArgs
import uk.co.ralvavio.nbrownapp.credit.feature.step1.ResultBackHandlerComposable
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.EnterFullNamePlaceholder
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.FullNameLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.LazyColumnContentLambda
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.NavigateBackAction
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.NewAddressTitle
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.StartTypingPlaceholder
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.AddressLine1ChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.AddressLine2ChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.AddressLine2Label
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.FlatNumberChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.FlatNumberLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.HouseNameChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.HouseNameLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.HouseNumberChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.HouseNumberLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressErrorsContent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressField
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressFieldHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressResultCallback
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.PostcodeChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.PostcodeLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ProblemWithAddressMessageContent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.StreetLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.TownChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.TownOrCityLabel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.UseThisAddressClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CustomerDetails
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CustomerCreditDetails
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationCard
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.Address

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShowAnimatedPlusMinusRow(
    contentDescription: String,
    showDefaultContent: Boolean = false,
    toggleExpand: (String, Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Keyed on showDefaultContent, so a new default resets the expanded flag; otherwise it
    // survives recomposition.
    val expandedState = remember(showDefaultContent) { mutableStateOf(showDefaultContent) }
    // The plus/minus drawable ships as a bitmap here, so it is drawn as it is.
    val plusMinusPainter = painterResource(CreditDrawables.anim_plus_minus)

    Column {
        Surface(
            onClick = {
                expandedState.value = !expandedState.value
                toggleExpand(contentDescription, expandedState.value)
            },
        ) {
            Row {
                Text(text = contentDescription)
                Image(
                    painter = plusMinusPainter,
                    contentDescription = null,
                )
            }
        }
        AnimatedVisibility(visible = expandedState.value) {
            content()
        }
    }
}

@Composable
internal fun CreditExpandableSection(
    hasToggle: Boolean = true,
    onExpandClick: (String, Boolean) -> Unit,
    content: SharedStateHolder.() -> Unit,
) {
    val contentState = rememberUpdatedState(newValue = content)
    // A new holder is built and filled by the latest content lambda on every recomposition.
    val sharedState = SharedStateHolder()

    contentState.value.invoke(sharedState)

    Card(elevation = 1.dp) {
        ExpandableItemsSection(
            items =
                sharedState.sharedState,
            expandFirstItem = hasToggle,
            onExpandClick = onExpandClick,
        )()
    }
}

fun ViewModel.launchFileAction(
    activity: CreditApplicationActivity,
    title: String,
    getFile: (File) -> File?,
    consumeResult: ((File) -> Unit)?,
    consumeError: (() -> Unit)?,
) {
    // viewModelScope runs on the main thread and is cancelled when the ViewModel is cleared;
    // getFile is not moved off that thread.
    viewModelScope.launch {
        val file = getFile(File(activity.cacheDir, title))
        if (file != null) {
            consumeResult?.invoke(file)
        } else {
            consumeError?.invoke()
        }
    }
}

/**
 * Top-level screen composable that creates the ViewModel, observes search results,
 * and passes state + callbacks to the content composable.
 */
@Composable
fun AddAddressScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    model: AddAddressViewModel = hiltViewModel()
) {
    // Once an address has been selected, it is returned to the previous screen with a null id.
    val selectedResult = model.selectedResult.collectAsState().value
    LaunchedEffect(selectedResult) {
        if (selectedResult != null) {
            resultBackNavigator.navigateBack(result = IdAddress(
                id = null, address = selectedResult))
        }
    }
    val uiState = model.uiState.collectAsState().value
    AddAddressContent(
        navigator = navigator,
        uiState = uiState,
        onFullNameChange = model::setFullName,
        onAddressQueryChange = model::setAddressQuery,
        onSearchResultSelected = model::onAddressSearchResultSelected,
    )
}

/**
 * Scrollable form with the full name and address query fields. The search results section is shown
 * once there are results or a lookup mode.
 */
@Composable
fun AddAddressContent(
    navigator: DestinationsNavigator,
    uiState: AddAddressUiState,
    onFullNameChange: (String) -> Unit,
    onAddressQueryChange: (String) -> Unit,
    onSearchResultSelected: (AddressSearchResult2) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp)
    ) {
        OutlinedTextField(
            value = uiState.fullName.orEmpty(),
            onValueChange = onFullNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { FullNameLabel() },
            placeholder = { EnterFullNamePlaceholder() },
        )

        Spacer(modifier = Modifier.height(20.dp))

        OutlinedTextField(
            value = uiState.addressQuery.orEmpty(),
            onValueChange = onAddressQueryChange,
            modifier = Modifier.fillMaxWidth(),
            label = { NewAddressTitle() },
            placeholder = { StartTypingPlaceholder() },
        )

        val searchResults = uiState.addressSearchResults
        // The section also appears with no results when only a lookup mode is set. An empty list
        // is shown in that case, so the results list is never null.
        if (searchResults != null || uiState.addressSearchError != null) {
            Spacer(modifier = Modifier.height(8.dp))
            (searchResults ?: emptyList()).forEach { result ->
                Text(
                    text = "${result.text} ${result.description}",
                    modifier = Modifier.fillMaxWidth().clickable { onSearchResultSelected(result) }.padding(vertical = 12.dp),
                )
            }
            when (uiState.addressSearchError) {
                AddressLookupMode.NETWORK -> Text(stringResource(StringIds.address_search_network_error))
                AddressLookupMode.GENERIC -> Text(stringResource(StringIds.address_search_service_error))
                AddressLookupMode.NOT_FOUND -> Text(stringResource(StringIds.keep_typing))
                null -> Unit
            }
            // An address the lookup cannot find is entered by hand instead.
            Text(stringResource(StringIds.cant_see_your_address))
            TextButton(onClick = NavigateBackAction(navigator)) {
                Text(stringResource(StringIds.enter_manually))
            }
        }
    }
}



/**
 * Top-level screen composable that creates the ViewModel, observes UI state,
 * and passes state + callbacks to the content composable.
 */
@Composable
fun ChangeAddressScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<AddAddressDestination, IdAddress>,
    selectedAddressId: String?,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    model: ChangeAddressViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()

    // This runs on every composition, so the state always carries the selectedAddressId passed to
    // this screen.
    model.uiState.value = model.uiState.value.copy(
        selectedAddressId = selectedAddressId,
    )

    // A new address from the add-address screen is passed straight back, with its null id.
    resultRecipient.onNavResult { result ->
        if (result is NavResult.Value) resultBackNavigator.navigateBack(result = result.value)
    }

    ChangeAddressContent(
        navigator = navigator,
         uiState = uiState,
        onChangeAddressClick = { address ->
            val details = address.addressDetails
            if (details != null) {
                resultBackNavigator.navigateBack(result = IdAddress(id = address.addressId, address = Address(
                    details.flatId, details.houseNo, details.houseName, details.addressLine1, details.addressLine2,
                    details.addressLine3, details.town, details.county, details.postCode, details.countryIso)))
            }
        },
        onShowAllAddressesClick = {
            model.uiState.value = model.uiState.value.copy(shouldShowAllAddresses = !uiState.shouldShowAllAddresses)
        },
    )
}

/**
 * Shows the add-new-address button and a saved-address heading above either a loading spinner or
 * the address list.
 */
@Composable
fun ChangeAddressContent(
    navigator: DestinationsNavigator,
    uiState: ChangeAddressUiState,
    onChangeAddressClick: (AddressesResponse) -> Unit,
    onShowAllAddressesClick: () -> Unit
) {
    Column {
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
        ) {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { navigator.navigate(AddAddressDestination) }
            ) {
                Text(text = stringResource(StringIds.add_new_address))
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(StringIds.saved_address),
                fontSize = TextSizes.fontSize16,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        }

        // The header and the add-new-address button stay visible, and only the saved-address list
        // is swapped for a spinner while loading.
        if (uiState.isLoading) {
            Spacer(modifier = Modifier.height(16.dp))
            CircularProgressIndicator(
                modifier =
                    Modifier.size(64.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                LazyColumnContentLambda(uiState, onChangeAddressClick, onShowAllAddressesClick)(this)
            }
        }
    }
}

/** Tappable phone number row with a phone icon. */
@Composable
fun PhoneNumberRow(phoneNumber: String) {
    val context = LocalContext.current
    // The accessibility label and content description use the number without spaces, while the
    // dial intent uses it as given.
    val phoneNumberWithoutSpaces = phoneNumber.replace(" ", "")

    Row(
        modifier =
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClickLabel =
                        stringResource(CreditStrings.date_of_birth_phone_content_description, phoneNumberWithoutSpaces),
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                    }
                )
                .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = phoneNumber,
            modifier = Modifier.semantics { contentDescription = phoneNumberWithoutSpaces },
            color = Color(AppColors.color9.toULong()),
            fontSize = TextSizes.fontSize16,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )
        // The row's click label already describes the action, so the icon gets no description of
        // its own.
        Image(painter = painterResource(CreditDrawables.ic_phone_blue), contentDescription = null)
    }
}

/**
 * Hosts the nested change-address graph in its own nav controller, with a toolbar that follows the
 * current inner destination.
 */
@Composable
fun ChangeAddressScreen(
    navigator: DestinationsNavigator,
    selectedAddressId: String,
    resultBackNavigator: ResultBackNavigator<IdAddress>
) {
    val engine = rememberNavHostEngine()
    val navController = engine.rememberNavController()
    val startDestination = CreditDestinations.addressBottomSheetRoute.startRoute
    val currentDestination by navController.currentDestinationAsState()

    AddressSheet(
        title =
            stringResource(
                id =
                    when (currentDestination) {
                        is ChangeAddressDestination -> StringIds.change_address
                        is AddAddressDestination -> StringIds.add_new_address
                        is ManualAddressSheetDestination -> StringIds.enter_address_manually
                        else -> StringIds.change_address
                    }
            ),
        onBackClick = if (currentDestination != startDestination) ({ navController.navigateUp() }) else null,
    ) {
        DestinationsNavHost(
            navGraph = CreditDestinations.addressBottomSheetRoute,
            engine = engine,
            navController = navController,
            dependenciesContainerBuilder = {
                dependency(resultBackNavigator)
                dependency(selectedAddressId)
            }
        )
    }

    // System back is routed to the outer navigator's navigateUp, while the toolbar back button
    // steps within the nested graph.
    BackHandler(onBack = { navigator.navigateUp() })
}


/**
 * Each mandatory key is checked with an elvis throw, so the later !! can never fail. A missing key
 * throws RuntimeException, and a class with no matching branch (or a null class) throws
 * IllegalStateException.
 */
@Suppress("USELESS_ELVIS")
fun createNavArgs(
    c: Class<*>?,
    argsContainer: SavedStateHandle,
): Any = when (c) {
        CreditCompleteArgs::class.java -> {
        val creditCheckResponse: CreditCheckResponse? = argsContainer["creditCheckResponse"]
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        CreditCompleteArgs(creditCheckResponse!!)
    }
    DocumentNavArgs::class.java -> {
        // A stored value that is not an Int is treated as missing and raises the same "not
        // present" error.
        val documentIndex: Int? = argsContainer.get<Any>("documentIndex") as? Int
            ?: throw RuntimeException("'documentIndex' argument is mandatory, but was not present!")
        DocumentNavArgs(documentIndex!!)
    }
    ChangeAddressNavArgs::class.java -> {
        // This key is optional here: a missing value is passed on as null instead of throwing.
        val selectedAddressId: String? = StringNavType.get(argsContainer, "selectedAddressId")
        ChangeAddressNavArgs(selectedAddressId)
    }
    SelectAddressNavArgs::class.java -> {
        val selectedAddressId: String? = StringNavType.get(argsContainer, "selectedAddressId")
            ?: throw RuntimeException("'selectedAddressId' argument is mandatory, but was not present!")
        SelectAddressNavArgs(selectedAddressId!!)
    }
    CustomerDetails::class.java -> {
        val customerName: String? = StringNavType.get(argsContainer, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddress: Address? = argsContainer["customerAddress"]
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponse: CreditCheckResponse? = argsContainer["creditCheckResponse"]
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        CustomerDetails(customerName!!, customerAddress!!, creditCheckResponse!!)
    }
    CustomerCreditDetails::class.java -> {
        val customerName: String? = StringNavType.get(argsContainer, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddress: Address? = argsContainer["customerAddress"]
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponse: CreditCheckResponse? = argsContainer["creditCheckResponse"]
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        // A stored value that is not a Boolean is treated as missing, like an absent key.
        val hasOptedForAutomaticCreditIncreases: Boolean? = argsContainer.get<Any>("hasOptedForAutomaticCreditIncreases") as? Boolean
            ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        CustomerCreditDetails(customerName!!, customerAddress!!, creditCheckResponse!!, hasOptedForAutomaticCreditIncreases!!)
    }
    else -> throw IllegalStateException("Class $c is not a navigation arguments class!")
}

/**
 * The sheet's title row above its content. The back arrow shows only when there is an
 * [onBackClick].
 */
@Composable
private fun AddressSheet(
    title: String,
    onBackClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (onBackClick != null) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            Text(text = title, fontSize = TextSizes.fontSize18, fontWeight = FontWeight.Bold)
        }
        content()
    }
}

/**
 * One field of the manual address form. A non-empty [error] is shown under the field; an empty one
 * only marks the field.
 */
@Composable
private fun ManualAddressTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    error: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            isError = error != null,
            singleLine = true,
        )
        if (!error.isNullOrEmpty()) {
            Text(text = error, color = Color(AppColors.color10.toULong()))
        }
    }
}

/**
 * Form for entering an address by hand: error card, address fields and the confirm button.
 */
@Composable
fun ManualAddressForm(
    uiState: ManualAddressUiState,
    onManualAddressFieldChange: (ManualAddressField, String) -> Unit,
    onUseThisAddressClick: () -> Unit,
) {
    val analyticsTracker = LocalAnalyticsTracker.current
    val modifier = Modifier
    val horizontalPadding = 16.dp
    // Fields and the error card are spaced 24 apart vertically. The column gets 16 on both sides,
    // 32 on top and 0 at the bottom.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
            .padding(start = horizontalPadding, top = 32.dp, end = horizontalPadding, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val errors = uiState.errors
        // The summary card needs at least two errors. With a single error, only that field's own
        // message is shown.
        if (errors.errorCount >= 2) {
            NotificationCard(
                type = NotificationType.ERROR,
                title = { ProblemWithAddressMessageContent() },
                body = { ManualAddressErrorsContent(uiState, analyticsTracker)() },
            )
        }
        val address = uiState.address
        val houseOrFlatError = errors.houseAndFlatError
        // Flat number and house name get an empty, non-null error, while only the house number
        // field receives the message text. This way one house-or-flat error marks all three fields
        // but shows the text once.
        val flatNumberError = if (houseOrFlatError) "" else null
        // One width of 96 is shared by the flat number, house number and postcode fields, which do
        // not take the full-width modifier.
        val fieldWidth = 96.dp
        // Each change handler is remembered while onManualAddressFieldChange stays the same.
        val flatNumberHandler = remember(onManualAddressFieldChange) { FlatNumberChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.flatNumber, flatNumberHandler, { FlatNumberLabel() }, flatNumberError,
            modifier.width(fieldWidth))
        val houseNameError = if (houseOrFlatError) "" else null
        val houseNameHandler = remember(onManualAddressFieldChange) { HouseNameChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.houseName, houseNameHandler, { HouseNameLabel() }, houseNameError,
            modifier.fillMaxWidth())
        val houseNumberError = if (houseOrFlatError) stringResource(CreditStrings.address_error_house_or_flat) else null
        val houseNumberHandler = remember(onManualAddressFieldChange) { HouseNumberChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.houseNumber, houseNumberHandler, { HouseNumberLabel() }, houseNumberError,
            modifier.width(fieldWidth))
        val streetError = if (errors.streetError) stringResource(CreditStrings.address_error_street) else null
        val streetHandler = remember(onManualAddressFieldChange) { AddressLine1ChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.addressLine1, streetHandler, { StreetLabel() }, streetError,
            modifier.fillMaxWidth())
        // Address line 2 is optional here: it never receives an error, whatever uiState.errors holds.
        val districtHandler = remember(onManualAddressFieldChange) { AddressLine2ChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.addressLine2, districtHandler, { AddressLine2Label() }, null,
            modifier.fillMaxWidth())
        val townError = if (errors.townOrCityError) stringResource(CreditStrings.address_error_town_or_city) else null
        val townHandler = remember(onManualAddressFieldChange) { TownChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.town, townHandler, { TownOrCityLabel() }, townError,
            modifier.fillMaxWidth())
        val postcodeError = if (errors.postCodeError) stringResource(CreditStrings.manual_address_error_postcode) else null
        val postcodeHandler = remember(onManualAddressFieldChange) { PostcodeChangeHandler(onManualAddressFieldChange) }
        ManualAddressTextField(address.postcode, postcodeHandler, { PostcodeLabel() }, postcodeError,
            modifier.width(fieldWidth))
        PrimaryButton(text = stringResource(CreditStrings.use_this_address), modifier = modifier.fillMaxWidth(),
            onClick = onUseThisAddressClick)
        Spacer(modifier = modifier.height(horizontalPadding))
    }
}

/**
 * Route entry point. It resolves the view model when omitted and wraps resultBackNavigator into
 * the callback passed to the screen.
 */
@Composable
fun ManualAddressRoute(
    model: ManualAddressViewModel = hiltViewModel(),
    resultBackNavigator: ResultBackNavigator<IdAddress>,
) {
    ManualAddressScreen(model, ManualAddressResultCallback(resultBackNavigator))
}

/**
 * Screen that collects uiState from the view model and feeds it, with field and confirm
 * handlers, into the form.
 */
@Composable
fun ManualAddressScreen(
    model: ManualAddressViewModel = hiltViewModel(),
    onUseThisAddressClick: (Address) -> Unit,
) {
    val value = model.uiState.collectAsState().value
    val fieldHandler = ManualAddressFieldHandler(model)
    val useThisAddressHandler = UseThisAddressClickHandler(model, onUseThisAddressClick)
    ManualAddressForm(value, fieldHandler, useThisAddressHandler)
}

/**
 * The manual address sheet: the form under its title, returning the entered address. Back closes
 * the sheet with no result.
 */
@Composable
fun ManualAddressBottomSheet(
    resultBackNavigator: ResultBackNavigator<Address>,
) {
    AddressSheet(title = stringResource(StringIds.enter_address_manually), onBackClick = null) {
        ResultBackHandlerComposable(resultBackNavigator)()
    }
    BackHandler { resultBackNavigator.navigateBack() }
}
