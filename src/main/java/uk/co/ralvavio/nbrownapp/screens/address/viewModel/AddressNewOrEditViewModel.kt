/*
 * Backs a form for creating or editing a delivery or billing address, keeping form flags, typed
 * input, errors and the confirmed address in SavedStateHandle-backed LiveData that is restored at
 * construction and written back by saveState. searchAddress and selectSuggestion send lookups
 * through the address repository's data source, with FindSuggestAddressCallback or
 * RetrieveSuggestAddressCallback handling each reply. applyDrabevioResult and
 * setConfirmedAddressDetails turn a chosen address into confirmedAddressDetails and lock the
 * full-address field. validateAddress and buildAddressDetails read that same confirmed state, and
 * saveAddress sends an update request on an IO coroutine.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import android.content.Context
import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import address.RecipientSummaryState
import app.address.format.AddressFormatter
import app.util.holders.AddressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import drabevio.DrabevioFind
import drabevio.DrabevioFindResponse
import drabevio.DrabevioRetrieve
import drabevio.DrabevioRetrieveResponse
import ui.message.Event
import app.address.AddressDetails2
import app.address.AddressDetailsAndDesc
import app.address.CustomerAddress2
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.address.FindAddressLambda
import uk.co.ralvavio.nbrownapp.network.repositories.address.RetrieveAddressLambda
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class AddressNewOrEditViewModel(private val state: SavedStateHandle) : ViewModel() {

    val addressRepository: AddressRepository = AddressRepository.getInstance()
    val bagRepository: CartRepository = BagUtils.getInstance()
    var addressId: String? = state.get(KEY_ADDRESS_ID)

    val inputField = RecipientSummaryState(state, KEY_FIELD_INPUT)
    val errorField = RecipientSummaryState(state, KEY_FIELD_ERROR)

    val fullAddressConfirmed: MutableLiveData<String> = state.getLiveData(KEY_FULL_ADDRESS_CONFIRMED)
    /**
     * The JvmName is needed because the property's generated setter would have the same JVM
     * signature as the setConfirmedAddressDetails(AddressDetails2) function below, and the two
     * would clash.
     */
    @set:JvmName("assignConfirmedAddressDetails")
    var confirmedAddressDetails: AddressDetails2? = state.get(KEY_CONFIRMEC_ADDRESS_DETAILS)
    /**
     * Incremented by each showDelayedMessage call, so every scheduled task carries a higher number
     * than any task scheduled before it.
     */
    var toastCounter = 0
    val isErrorBoxVisible: MutableLiveData<Boolean> = state.getLiveData(KEY_IS_ERROR_BOX_VISIBLE, false)
    val isFullAddressEditable: MutableLiveData<Boolean> = state.getLiveData(KEY_IS_FULL_ADDRESS_EDITABLE, true)
    val isFullAddressSuggestionVisible: MutableLiveData<Boolean> = state.getLiveData(KEY_IS_FULL_ADDRESS_SUGGESTION_EDITABLE, false)
    val isNewAddress: MutableLiveData<Boolean> = state.getLiveData(KEY_IS_NEW_ADDRESS, true)
    var lastErrorText: String? = null

    val navigationEvent = MutableLiveData<Any?>()
    val saveResult = MutableLiveData<Any?>()
    val snackbarEvent = MutableLiveData<Any?>()

    val addressSuggestions = MutableLiveData<Any?>()
    val searchResults = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Any?>()
    val loadingEvent = MutableLiveData<Any?>()
    val errorEvent = MutableLiveData<Any?>()
    val suggestionSelectedEvent = MutableLiveData<Any?>()
    var isBillingAddress: Boolean

    /**
     * Delay in milliseconds before a task scheduled by showDelayedMessage runs.
     */
    private val postDelayMillis: Long = 500
    var isSaving: Boolean = false
    var addressLookup: CustomerAddress2? = null
    var addressEvent: DrabevioFindResponse? = null

    companion object {
        private const val KEY_IS_BILLING_ADDRESS = "address_isBillingAddress"
        private const val KEY_IS_FULL_ADDRESS_EDITABLE = "address_isFullAddressEditable"
        private const val KEY_IS_ERROR_BOX_VISIBLE = "address_isErrorBoxVisible"
        private const val KEY_IS_NEW_ADDRESS = "address_isNewAddress"
        private const val KEY_IS_FULL_ADDRESS_SUGGESTION_EDITABLE = "address_isFullAddressSuggestionVisible"
        private const val KEY_ADDRESS_ID = "address_addressId"
        private const val KEY_CONFIRMEC_ADDRESS_DETAILS = "address_confirmedAddressDetails"
        private const val KEY_FULL_ADDRESS_CONFIRMED = "address_fullAddressConfirmed"
        private const val KEY_FIELD_INPUT = "fieldInput"
        private const val KEY_FIELD_ERROR = "fieldError"
    }

    init {
        // Falls back to false when the saved state has no entry, which makes delivery the default
        // mode.
        isBillingAddress = state.get<Boolean>(KEY_IS_BILLING_ADDRESS) ?: false
    }


    /**
     * Resets all three error fields to the empty string, which validateAddress also writes when a
     * field has no error.
     */
    fun clearErrors() {
        errorField.recipient.setValue("")
        errorField.fullAddress.setValue("")
        errorField.addressDescription.setValue("")
    }

    /**
     * Searches for Drabevio address suggestions
     *
     * @param level     - The level of searching
     * @param input     - The text to search for
     * @param container - The container to search within
     */
    fun searchAddress(level: Int, input: String, container: String) {
        // The callback receives the query, container and level, so it can handle each reply in the
        // context of the search that produced it.
        val findAddressCallback = FindSuggestAddressCallback(this, input, container, level)
        val dataSource = addressRepository.dataSource
        val findAddressLambda = FindAddressLambda(dataSource, input, container)
        // The unchecked cast to Class<Any> lets the typed response class be passed to a
        // data-source call that takes Class<Any>.
        dataSource.launchWithClassType(findAddressLambda, findAddressCallback, DrabevioFindResponse::class.java as Class<Any>)
    }

    /**
     * Perform validation on delivery address details and update the error fields
     *
     * @param context Context
     */
    fun validateAddress(context: Context?) {
        // Without a context no error strings can be loaded, so the method returns and leaves the
        // error fields unchanged.
        if (context == null) {
            return
        }

        val inputFields = inputField
        val errorFields = errorField

        // The recipient is required only for delivery addresses; in billing mode its error is
        // never set here.
        if (!isBillingAddress) {
            errorFields.recipient.setValue(if (inputFields.recipient.getValue().isNullOrEmpty()) context.getString(R.string.address_error_recipient) else "")
        }

        val fullAddressError: String
        // The checks run in order and the first match wins. Example: confirmed text and details
        // are present, the field is still editable and the user has typed "12 High St", so the
        // third branch sets the "unconfirmed" message. Once a suggestion locks the field (editable
        // false), the error becomes "".
        if (fullAddressConfirmed.getValue().isNullOrEmpty() || confirmedAddressDetails == null) {
            fullAddressError = if (isBillingAddress) context.getString(R.string.payment_billing_address_empty) else context.getString(R.string.address_error_delivery_address_empty)
        } else if (isFullAddressEditable.getValue() == true && inputFields.fullAddress.getValue().isNullOrEmpty()) {
            fullAddressError = if (isBillingAddress) context.getString(R.string.payment_billing_address_empty) else context.getString(R.string.address_error_delivery_address_empty)
        } else if (isFullAddressEditable.getValue() == true) {
            fullAddressError = (if (isBillingAddress) context.getString(R.string.payment_billing_address_unconfirm) else context.getString(R.string.address_error_delivery_address_unconfirm))
        } else {
            fullAddressError = ""
        }
        errorFields.fullAddress.setValue(fullAddressError)
    }

    fun buildAddressDetails(): AddressDetailsAndDesc? {
        val inputFields = inputField

        val recipient = inputFields.recipient.getValue()
        // Returns null unless there is a recipient and confirmed details, so a caller can treat
        // null as "form incomplete".
        if (recipient.isNullOrEmpty()) {
            return null
        }

        val addressDescription = inputFields.addressDescription.getValue()
        // An empty description is replaced by the literal "addressLabel".
        val addressLabel = if (addressDescription.isNullOrEmpty())
            "addressLabel"
        else
            addressDescription

        if (confirmedAddressDetails == null) {
            return null
        }

        val result =  AddressDetailsAndDesc(
            recipient, addressLabel, confirmedAddressDetails!!
        )
        return result
    }

    /**
     * Apply an AddressDetails selected object by formatting it for
     * display and setting to confirmedAddressDetails
     *
     * @param pSelected AddressDetails selected
     */
    fun setConfirmedAddressDetails(pSelected: AddressDetails2) {
        // The details are set first, then formatted for display. Hiding suggestions, locking the
        // field and clearing typed input leave validateAddress with no full-address error.
        confirmedAddressDetails = pSelected
        setFullAddressText(AddressFormatter.formatAddress(pSelected, false))
        isFullAddressSuggestionVisible.setValue(false)
        isFullAddressEditable.setValue(false)
        inputField.fullAddress.setValue("")
    }

    /**
     * Retrieves a suggestion of type "Address", otherwise searches inside it
     */
    fun selectSuggestion(suggestion: DrabevioFind) {
        // Loading is signalled before either branch, so both the retrieve and the nested search
        // start with the indicator shown.
        loadingEvent.setValue(Event(true))
        // Only suggestions of type "Address" are fetched as final addresses. Any other type is
        // treated as a container and searched again at level 0, using its own text and id.
        if (suggestion.type == "Address") {
            val id = suggestion.id
            val retrieveAddressCallback = RetrieveSuggestAddressCallback(this, id)
            val dataSource = addressRepository.dataSource
            dataSource.launchWithClassType(RetrieveAddressLambda(dataSource, id), retrieveAddressCallback, DrabevioRetrieveResponse::class.java as Class<Any>)
        } else {
            searchAddress(0, suggestion.text, suggestion.id)
        }
    }

    /**
     * Schedules a delayed task for the given text, tagged with the incremented counter
     *
     * @param text Text to pass to the task
     */
    fun showDelayedMessage(text: CharSequence, level: Int) {
        // The pre-increment gives this call its own counter value before the task is queued.
        val thisCounter = ++toastCounter
        // Handler() with no arguments binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler().postDelayed(
            AddressTextWatcherTask(
                this,
                thisCounter,
                text,
                level
            ), postDelayMillis
        )
    }

    /**
     * Publish the field's text as a snackbar event and reset the field if not empty
     */
    fun consumeText(field: MutableLiveData<String?>) {
        // A null or empty value publishes nothing and leaves the field as it is.
        val text = field.getValue()
        if (text != null && text.isNotEmpty()) {
            snackbarEvent.setValue(Event(text))
            field.setValue("")
        }
    }

    /**
     * Writes each value under the same key it is read from at construction, so a recreated
     * ViewModel starts from these values.
     */
    fun saveState() {
        inputField.save()
        errorField.save()
        state.set(KEY_IS_BILLING_ADDRESS, isBillingAddress)
        state.set(KEY_FULL_ADDRESS_CONFIRMED, fullAddressConfirmed.getValue())
        state.set(KEY_CONFIRMEC_ADDRESS_DETAILS, confirmedAddressDetails)
        state.set(KEY_IS_ERROR_BOX_VISIBLE, isErrorBoxVisible.getValue())
        state.set(KEY_IS_FULL_ADDRESS_EDITABLE, isFullAddressEditable.getValue())
        state.set(KEY_IS_FULL_ADDRESS_SUGGESTION_EDITABLE, isFullAddressSuggestionVisible.getValue())
        state.set(KEY_IS_NEW_ADDRESS, isNewAddress.getValue())
    }

    fun saveAddress(addressId: String, recipient: String, addressDetails: AddressDetails2) {
        // Set on the calling thread before the coroutine starts, so the loading state shows at
        // once; setValue requires the main thread.
        loadingEvent.setValue(Event(true))
        val updateAddressRequest = AddressFormatter.toShippingRequest(
            bagRepository.getCartId() ?: "", addressId, recipient, addressDetails)

        CoroutineScope(Dispatchers.IO).launch {
            updateDeliveryAddressCoroutine(updateAddressRequest, addressId, addressDetails)
        }
    }

    /**
     * Build the confirmed address details from a Drabevio retrieve result;
     * in-house addresses use different fields and length limits
     */
    fun applyDrabevioResult(
        drabevioRetrieve: DrabevioRetrieve,
        isInHouse: Boolean
    ) {
        // The field is locked and the display text is set from line1 before the stored details are
        // built.
        isFullAddressSuggestionVisible.setValue(false)
        isFullAddressEditable.setValue(false)
        setFullAddressText(drabevioRetrieve.line1)

        val addressLine1 = if (isInHouse) null else {
            var subPremise = drabevioRetrieve.subBuilding
            // A sub-building longer than 7 characters has these words removed, ignoring case, then
            // is trimmed and limited to 7. Example: "Flat 12A" (8 characters) becomes " 12A", then
            // "12A". Shorter values are only trimmed.
            if (subPremise.length > 7) {
                subPremise = subPremise.replace("Office", "", true)
                subPremise = subPremise.replace("Suite", "", true)
                subPremise = subPremise.replace("Unit", "", true)
                subPremise = subPremise.replace("Room", "", true)
                subPremise = subPremise.replace("House", "", true)
                subPremise = subPremise.replace("Apartment", "", true)
                subPremise = subPremise.replace("Block", "", true)
                subPremise = subPremise.replace("Flat", "", true)
                AddressFormatter.truncateAddressLine(7, subPremise.trim())
            } else {
                subPremise.trim()
            }
        }
        val addressLine2 = if (isInHouse) null else AddressFormatter.truncateAddressLine(
            4, drabevioRetrieve.buildingNumber
        )
        var addressLine3 = if (isInHouse) null else AddressFormatter.truncateAddressLine(54, drabevioRetrieve.buildingName)
        if (!isInHouse && drabevioRetrieve.subBuilding.isEmpty() && drabevioRetrieve.buildingName.isEmpty() && drabevioRetrieve.buildingNumber.isEmpty() && drabevioRetrieve.companyName.isNotEmpty()) {
            addressLine3 = AddressFormatter.truncateAddressLine(54, drabevioRetrieve.companyName)
        }
        var addressStreet = ""
        // In-house addresses build the street from the company name, or else the building name,
        // followed by " , " and the sub-building. Example: "Acme Ltd" and "Unit 3" give "Acme Ltd
        // , Unit 3", limited to 60 characters.
        if (isInHouse) {
            if (drabevioRetrieve.companyName.isNotEmpty()) {
                addressStreet = drabevioRetrieve.companyName + " , "
            } else if (drabevioRetrieve.buildingName.isNotEmpty()) {
                addressStreet = drabevioRetrieve.buildingName + " , "
            }
            addressStreet = addressStreet + drabevioRetrieve.subBuilding
        } else {
            addressStreet = drabevioRetrieve.street
        }

        addressStreet = AddressFormatter.truncateAddressLine(
            if (isInHouse) 60 else 36, addressStreet
        )

        val addressLine4 = if (!isInHouse) null else AddressFormatter.truncateAddressLine(
            60, drabevioRetrieve.line2
        )
        val addressDistrict = if (isInHouse) null else AddressFormatter.truncateAddressLine(
            30, drabevioRetrieve.district
        )
        var addressTown = if (isInHouse) drabevioRetrieve.city else drabevioRetrieve.city
        // In-house mode falls back to the admin area name when the city is empty.
        if (isInHouse && addressTown.isEmpty()) {
            addressTown = drabevioRetrieve.adminAreaName
        }

        addressTown = AddressFormatter.truncateAddressLine(
            if (isInHouse) 50 else 30, addressTown
        )
        // The postcode limit is 10 characters in in-house mode and 8 otherwise.
        val addressPostCode = AddressFormatter.truncateAddressLine(
            if (isInHouse) 10 else 8, drabevioRetrieve.postalCode
        )
        val addressCounty = if (isInHouse) null else drabevioRetrieve.province
        val addressCountryName = drabevioRetrieve.countryName
        val addressCountryIso = drabevioRetrieve.countryIso2
        val addressType = AddressType.DELIVERY.value

        confirmedAddressDetails = AddressDetails2(
            addressLine1,
            addressLine2,
            addressLine3,
            addressStreet,
            addressLine4,
            addressDistrict,
            addressTown,
            addressCounty,
            addressPostCode,
            addressCountryName,
            addressCountryIso,
            null,
            null,
            addressType,
            true, null
        )

        if (R.layout.layout_address_suggestion == R.layout.layout_address_recipient) {
            consumeText(errorField.recipient)
        } else {
            consumeText(errorField.fullAddress)
        }

        // Publish the details when required fields are missing
        if (if (isBillingAddress)
                confirmedAddressDetails?.addressLine1.isNullOrEmpty() || confirmedAddressDetails?.town.isNullOrEmpty() || confirmedAddressDetails?.countryName.isNullOrEmpty()
            else confirmedAddressDetails?.countryIso.isNullOrEmpty() && confirmedAddressDetails?.county.isNullOrEmpty() && confirmedAddressDetails?.flatId.isNullOrEmpty()|| confirmedAddressDetails?.town.isNullOrEmpty() || confirmedAddressDetails?.postCode.isNullOrEmpty()
                ){
            // postValue is used here while the rest of this method uses setValue.
            saveResult.postValue(Event(confirmedAddressDetails))
        }
    }

    fun setFullAddressText(orgString: String){
        // Splits on commas, trims characters up to and including space from each part, and joins
        // the parts with newlines. Example: "1 High St, Leeds ,LS1" becomes "1 High
        // St\nLeeds\nLS1".
        fullAddressConfirmed.setValue(orgString.split(',').joinToString("\n") { p -> p.trim { it <= ' ' } })
    }
}
