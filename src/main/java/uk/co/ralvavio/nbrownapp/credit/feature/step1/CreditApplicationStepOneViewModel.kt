/*
 * Holds the state for step one of a credit application. Construction reads the logged-in account
 * for the credit account title, date of birth and home address, copies the application's bag into
 * a credit-check cart, then starts CreditStepsLoader in viewModelScope. The previous-address
 * setters each replace uiState with a copy whose nested addresses state is changed, so collectors
 * see one new value per update. effects and snackbarEvents carry one-off events.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brand.Brand.AMBROSEWILSON
import brand.Brand.FASHIONWORLD
import brand.Brand.HOMEESSENTIALS
import brand.Brand.JACAMO
import brand.Brand.JDWILLIAMS
import brand.Brand.OXENDALES
import brand.Brand.SIMPLYBE
import brand.BuildConfigService
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMarker
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.credit.data.CreditDataMarker
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Properties are initialized in declaration order, so uiState and cart already exist when the init
 * block launches the loader.
 */
class CreditApplicationStepOneViewModel(
    context: Context,
    addressLookupRepo: AddressLookupMarker,
    creditRepo: CreditDataMarker,
    loginRepo: LoginDataSource,
    authRepo: AuthMarker,
    buildConfigService: BuildConfigService,
) : ViewModel() {

    var pendingJob: Job? = null
    /**
     * Casts the marker to the concrete repository; any other implementation makes construction
     * fail with ClassCastException.
     */
    val addressLookupRepository = addressLookupRepo as AddressLookupRepository
    val creditRepository = creditRepo
    val loginRepository = loginRepo
    /**
     * The account is read once at construction; if it is not a LoggedInAccount the cast throws,
     * and later account changes are not reflected here.
     */
    val authState = (authRepo as AccountStateHolder).accountState.value as LoggedInAccount
    val uiState = MutableStateFlow(
        CreditApplicationStepOneUiState(
            creditAccountTitle = when (authState.accountTradingTitle) {
                // Maps the account's trading title to a credit account title, e.g.
                // JACAMO.tradingTitle gives JACAMO.creditAccountTitle; three codes map to literal
                // names, and any other title throws, so the view model cannot be built.
                JACAMO.tradingTitle -> JACAMO.creditAccountTitle
                SIMPLYBE.tradingTitle -> SIMPLYBE.creditAccountTitle
                JDWILLIAMS.tradingTitle -> JDWILLIAMS.creditAccountTitle
                FASHIONWORLD.tradingTitle -> FASHIONWORLD.creditAccountTitle
                HOMEESSENTIALS.tradingTitle -> HOMEESSENTIALS.creditAccountTitle
                AMBROSEWILSON.tradingTitle -> AMBROSEWILSON.creditAccountTitle
                OXENDALES.tradingTitle -> OXENDALES.creditAccountTitle
                "CCL" -> "Bargain Outlet"
                "FSP" -> "Velmora"
                "PMA" -> "Gentry Wear"
                else -> throw Exception("BRAND IS NOT RECOGNISED - ${authState.accountTradingTitle}")
            },
            dateOfBirth = authState.dateOfBirth,
            addressesUiState = AddressesUiState(
                homeAddress = authState.address.let { Address(
                    addressLine1 = it.addressLine1,
                    addressLine2 = it.addressLine2,
                    addressLine3 = it.addressLine3,
                    town = it.town,
                    county = it.county,
                    postcode = it.postcode,
                    isoCountryCode = it.country,
                )}
            ),
            performingCreditCheck = false,
            showLoginDialog = false,
        )
    )
    /**
     * The application context must be MainApplication; items and totals are copied from bagSummary
     * once, so later bag changes do not reach this cart.
     */
    val cart = (context as MainApplication).bagSummary.items.map {
        CreditCheckRequest.Cart.Item(
            sku5 = it.sku5,
            optionCode = it.optionCode,
            quantity = it.quantity,
            totalCost = it.totalCost
        )
    }.let {
        CreditCheckRequest.Cart(it, context.bagSummary.totalQuantity, context.bagSummary.totalCartAmount)
    }

    /**
     * Both flows have no replay, so a value emitted while nothing is collecting is not delivered.
     */
    val effects = MutableSharedFlow<DownloadedFile>()
    val snackbarEvents = MutableSharedFlow<NonInstantiable>()

    init {
        viewModelScope.launch {
            // The loader gets this view model and the launched coroutine's scope, so its work is
            // cancelled along with viewModelScope.
            CreditStepsLoader(this@CreditApplicationStepOneViewModel, buildConfigService)(this)
        }
    }

    /**
     * Cancellations leave the state untouched; otherwise an IOException sets NETWORK and any other
     * exception sets GENERIC.
     */
    internal fun reportLookupError(e: Exception) {
        if (e !is CancellationException) {
            if (e is IOException) {
                setSearchError(AddressLookupMode.NETWORK)
            } else {
                setSearchError(AddressLookupMode.GENERIC)
            }
        }
    }

    fun setSearchError(searchError: AddressLookupMode) {
        uiState.value = uiState.value.copy(
            addressesUiState = uiState.value.addressesUiState.copy(
                previousAddressSearchError = searchError
            )
        )
    }

    /**
     * Choosing an address also clears any earlier search error.
     */
    fun selectAddress(address: Address) {
        uiState.value = uiState.value.copy(
            addressesUiState = uiState.value.addressesUiState.copy(
                previousAddress = address,
                previousAddressSearchError = null
            )
        )
    }

    /**
     * A null list is stored as is; either way the last error is cleared.
     */
    fun setSearchResults(list: List<AddressSearchResult2>?) {
        uiState.value = uiState.value.copy(
            addressesUiState = uiState.value.addressesUiState.copy(
                previousAddressSearchResults = list,
                previousAddressSearchError = null
            )
        )
    }

}
