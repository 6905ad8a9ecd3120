/*
 * Holds the state for step three of the credit application. It reads the customer's name, address
 * and credit-check response from saved navigation state, formats the credit limit and APR for
 * display, and starts loading the agreement documents as soon as it is built. The showLoginDialog
 * flag is set through setLoading and cleared by onScreenResumed once the login source has an
 * account reference. Every UI change copies the single CreditStepThreeUiState held in _uiState.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brand.BuildConfigService
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.credit.data.CreditDataMarker
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource
import uk.co.ralvavio.nbrownapp.utils.Address

class CreditApplicationStepThreeViewModel(
    internal val creditRepository: CreditDataMarker,
    private val loginRepository: LoginDataSource,
    buildConfigService: BuildConfigService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Declared without an initializer and assigned once in init, so the first state can be built
     * from args.
     */
    private val _uiState: MutableStateFlow<CreditStepThreeUiState>
    val uiState: MutableStateFlow<CreditStepThreeUiState> get() = _uiState

    /**
     * The first three keys are required, and a missing one throws NullPointerException while the
     * ViewModel is built. The automatic-increase flag defaults to false. This initializer must
     * stay above init, because Kotlin runs initializers in declaration order and init reads args.
     */
    internal val args = CustomerCreditDetails(savedStateHandle.get<String>("customerName")!!, savedStateHandle.get<Address>("customerAddress")!!, savedStateHandle.get<CreditCheckResponse>("creditCheckResponse")!!, savedStateHandle.get<Boolean>("hasOptedForAutomaticCreditIncreases") ?: false)

    /** Error snackbars (NetworkErrorMessage, ErrorCodeMessage) and saved-document snackbars. */
    val documentEvents = MutableSharedFlow<NonInstantiable>()
    /**
     * Like documentEvents, this has no replay, so values emitted while nothing collects are
     * dropped.
     */
    val navigationEvents = MutableSharedFlow<DownloadedFile>()

    var currentIndex = 0
        internal set

    init {
        val buildFlavour = buildConfigService.getBuildFlavour()
        val creditCheckResult = args.creditCheckResponse

        // An assumed pass marks the credit limit with an asterisk
        val presentationState = when (creditCheckResult.status) {
            CreditCheckResult.ASSUMED_PASS -> "*"
            else -> ""
        }

        // For example, a limit of 500 with ASSUMED_PASS shows "£500*", and a variable APR of 29.9
        // shows "29.9%".
        _uiState = MutableStateFlow(
            CreditStepThreeUiState(
                userName = args.customerName,
                status = creditCheckResult.status,
                creditBrandName = buildFlavour,
                documentsUiState = FlagDisabledState(false),
                creditLimitValue = "£" + creditCheckResult.creditLimit + presentationState,
                aprValue = "${creditCheckResult.variableApr}%",
                userHasAcceptedTerms = false,
                hasError = false,
                performingAcceptCreditAgreement = false,
                showLoginDialog = false
            )
        )

        // Called last so that _uiState exists before loadDocuments copies it.
        loadDocuments()
    }

    fun loadDocuments() {

        val creditCheckResult = args.creditCheckResponse
        val creditDetails = CreditDetails(
            creditLimit = creditCheckResult.creditLimit,
            annualInterestRate = creditCheckResult.annualInterestRate,
            variableApr = creditCheckResult.variableApr
        )

        val address = GetAgreementDocumentRequest.Address(
            flatId = args.customerAddress.flatNumber,
            houseNo = args.customerAddress.houseNumber,
            houseName = args.customerAddress.houseName,
            addressLine1 = args.customerAddress.addressLine1,
            addressLine2 = args.customerAddress.addressLine2,
            addressLine3 = args.customerAddress.addressLine3,
            town = args.customerAddress.town,
            county = args.customerAddress.county,
            postcode = args.customerAddress.postcode,
            country = args.customerAddress.isoCountryCode
        )

        // Resets the documents section before each load, so a retry starts from the same state as
        // the first load.
        _uiState.value = _uiState.value.copy(
            documentsUiState = FlagDisabledState(false)
        )

        // Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadDocumentsCoroutine(this@CreditApplicationStepThreeViewModel, creditDetails, args.customerName, address)
        }
    }

    /**
     * Only showLoginDialog changes; the rest of the state is copied unchanged.
     */
    fun setLoading(showLoginDialog: Boolean) {
        _uiState.value = _uiState.value.copy(showLoginDialog = showLoginDialog)
    }

    /**
     * Back on screen after the login the dialog opened: a signed-in customer gets the dialog
     * closed and can accept the agreement again.
     */
    fun onScreenResumed(activity: Activity?) {
        // With no account reference the dialog stays open, and if it is already closed nothing is
        // written.
        if (_uiState.value.showLoginDialog && loginRepository.accountRef != null) setLoading(false)
    }
}
