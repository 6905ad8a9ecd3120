/*
 * Runs the form for adding a new address or editing a saved one, with the mode set by whether the
 * view model holds an addressId. onCreateView inflates the binding, and onViewCreated then wires
 * the suggestion list, the two click listeners and one observer for each view-model stream. On
 * first creation it reads the edit address from the JSON navigation argument into the view model.
 * submitAddress picks the update, plain save or create path and launches network work on the IO
 * dispatcher. The retry and cancel callbacks of the failure dialog come back through handleRetry
 * and handleError.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.brand.BrandHelper
import com.google.gson.Gson
import app.ui.components.TextOrResource
import app.address.format.AddressFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import drabevio.DrabevioFind
import drabevio.DrabevioFindResponse
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import app.databinding.AddressFormBinding as FragmentAddressNewOrEditBinding
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressSuggestionAdapter
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressFlow
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.UpdateAddressCoroutine
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.updateAndSelectAddressCoroutine
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

/**
 * Screen for adding a new address or editing a saved one. Which mode it is in follows from
 * newOrEditViewModel.addressId being set.
 */
class AddressNewOrEditFragment : AddressScreenFragmentBase() {

    /**
     * Assigned in onCreateView and read from onViewCreated onward, so view code must not touch it
     * before the view is inflated.
     */
    lateinit var binding: FragmentAddressNewOrEditBinding

    /**
     * Must be assigned before onViewCreated finishes, because that method reads it on its last
     * line, and a lateinit read before assignment throws.
     */
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Stays null when the argument is missing or fails to parse, and the screen then behaves as
     * the add-new form.
     */
    private var navArgs: AddressNewOrEditNavArgs? = null

    val newOrEditViewModel: AddressNewOrEditViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_new_or_edit, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Sets the title on each resume, so it follows addressId even when that is set after the view
     * was first shown.
     */
    override fun onResume() {
        super.onResume()
        val addressId = newOrEditViewModel.addressId
        if (addressId != null) {
            getAddressActivity()?.supportActionBar?.title = getString(R.string.address_edit_address)
        } else {
            getAddressActivity()?.supportActionBar?.title = getString(R.string.address_add_new)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        newOrEditViewModel.saveState()
    }

    /**
     * Each LiveData is observed with viewLifecycleOwner, so its callbacks stop when the view is
     * destroyed, even while the fragment lives on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = newOrEditViewModel
        binding.fourthInput.rvAddressSuggestion.layoutManager = LinearLayoutManager(context)
        binding.fourthInput.rvAddressSuggestion.adapter = AddressSuggestionAdapter(AddressSheetCallbacks(this))

        // The codes 0 and 1 are what tell the footer action button and the save button apart
        // inside the shared listener type.
        binding.fourthInput.footerView.actionButton.setOnClickListener(AddressDeliveryClickListener(this, 0))

        binding.saveButton.setOnClickListener(AddressDeliveryClickListener(this, 1))
        binding.fourthInput.footerView.secondLabel.setHorizontallyScrolling(true)

        newOrEditViewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver(ShowManualAddressDialogLambda(this)))

        newOrEditViewModel.saveResult.observe(viewLifecycleOwner, FunctionObserver(ShowManualAddressEditDialogLambda(this)))

        newOrEditViewModel.snackbarEvent.observe(viewLifecycleOwner, FunctionObserver(RemoveErrorBoxLambda(this)))

        newOrEditViewModel.addressSuggestions.observe(viewLifecycleOwner, FunctionObserver(HandleAddressResultLambda(this)))

        newOrEditViewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver(OnAddressListLoadedLambda(this)))

        newOrEditViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(AddressPairForwarder(this)))

        newOrEditViewModel.loadingEvent.observe(viewLifecycleOwner, FunctionObserver(ProgressForwarder(this)))

        newOrEditViewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(SubmitValidator(this)))

        newOrEditViewModel.suggestionSelectedEvent.observe(viewLifecycleOwner, FunctionObserver(ResultHandler(this)))

        val gson = Gson()
        // The argument is a URI-encoded JSON string: it is decoded, then parsed with Gson, and any
        // parse exception turns into a null navArgs.
        navArgs = arguments?.getString(NavDestination.CHECKOUT_ADDRESS_NEW_OR_EDIT.argName)?.let { navArgs ->
            try {
                return@let gson.fromJson(Uri.decode(navArgs) , AddressNewOrEditNavArgs::class.java)
            } catch (exception: java.lang.Exception) {
                return@let null
            }
        }

        getAddressActivity()?.setupToolbarForCurrentScreen()
        // The form is filled only when there is no saved state, so after recreation the view
        // model's kept fields are not overwritten by the navigation argument.
        savedInstanceState ?: run {
            newOrEditViewModel.apply {
                val addressToEdit = navArgs?.editAddress
                val fullAddressEditable = isFullAddressEditable
                // Edit mode needs an address that has a label; otherwise the full address stays
                // editable and addressId is left as it is.
                if (addressToEdit != null && addressToEdit.hasAddressLabel) {
                    addressId = addressToEdit.addressId
                    fullAddressEditable.value = false
                    inputField.apply {
                        recipient.value = addressToEdit.recipient
                        addressDescription.value = addressToEdit.addressLabel
                    }
                    isNewAddress.value = false
                    setFullAddressText(AddressFormatter.formatAddress(addressToEdit.addressDetails, false))
                    // The existing details are kept as the confirmed address, so saving an
                    // unchanged edit can reuse them without a new lookup.
                    confirmedAddressDetails = addressToEdit.addressDetails
                } else {
                    fullAddressEditable.value = true
                }
            }
        }
        analyticsService.setScreenName("AddressNewOrEditFragment")
    }

    /**
     * closePageWhenCancel is checked first, so if both flags are set the loading state is cleared
     * and the page stays open.
     */
    override fun handleError(error: ApiFailObject) {
        if (error.closePageWhenCancel) {
            newOrEditViewModel.loadingState.postValue(Event(Pair(false, "")))
        } else if (error.backWhenCancel) {
            findNavController().popBackStack()
        }
    }

    /**
     * eventEnum is compared with AddressFlow ordinals, so reordering that enum changes which retry
     * runs; unknown values do nothing.
     */
    override fun handleRetry(error: ApiFailObject) {
        val eventType = error.eventEnum

        when (eventType) {
            AddressFlow.ADDRESS_NEW_UPDATE.ordinal -> {
                submitAddress()
            }
            AddressFlow.SC_DELIVERY_ADDRESS.ordinal -> {
                // A retry of the delivery-address save happens only when a looked-up address
                // exists; otherwise it is silently skipped.
                newOrEditViewModel.addressLookup?.let {
                    newOrEditViewModel.saveAddress(it.addressId, it.recipient, it.addressDetails)
                }
            }
            else -> {}
        }
    }

    /**
     * With an addressId the form is an edit: a changed recipient, details or label sends an
     * update-and-select call, and otherwise the address is only saved. Without an id, a new
     * address is created. A null body from buildAddressDetails posts a general error instead.
     */
    fun submitAddress() {
        val activeId = newOrEditViewModel.addressId
        if (activeId != null) {
            val addressToEdit = navArgs?.editAddress
            val requestBody = newOrEditViewModel.buildAddressDetails()
            if (requestBody != null) {
                // With no edit address in navArgs the left side compares null with the recipient
                // and is true, so the update path runs.
                if (addressToEdit?.recipient != requestBody.recipient || addressToEdit.addressDetails != requestBody.addressDetails || addressToEdit.addressLabel != requestBody.addressLabel) {
                    val savedAddressDetail = AddressFormatter.toSavedAddressDetails(
                        addressId = activeId,
                        recipient = requestBody.recipient,
                        addressLabel = requestBody.addressLabel,
                        addressDetails = requestBody.addressDetails,
                        addressFormat = BrandHelper.getRegion()
                    )
                    // Set with value on the main thread before the launch, so the loading
                    // indicator shows before the background call can finish.
                    newOrEditViewModel.loadingEvent.value = Event(true)
                    CoroutineScope(Dispatchers.IO).launch { newOrEditViewModel.updateAndSelectAddressCoroutine(savedAddressDetail) }
                } else {
                    // Nothing was edited, so the existing address is saved as it is
                    newOrEditViewModel.saveAddress(activeId, requestBody.recipient, requestBody.addressDetails)
                }
            } else {
                newOrEditViewModel.errorEvent.postValue(Event(SnackbarMessage(TextOrResource(ErrorCode.GENERAL_ERROR.message), ErrorCode.GENERAL_ERROR.code)))
            }
        } else {
            val requestBody = newOrEditViewModel.buildAddressDetails()
            if (requestBody != null) {
                newOrEditViewModel.loadingEvent.value = Event(true)
                CoroutineScope(Dispatchers.IO).launch { UpdateAddressCoroutine(newOrEditViewModel, requestBody).run() }
            } else {
                newOrEditViewModel.errorEvent.postValue(Event(SnackbarMessage(TextOrResource(ErrorCode.GENERAL_ERROR.message), ErrorCode.GENERAL_ERROR.code)))
            }
        }
    }

    /**
     * A null or empty message adds nothing, and each call with a message adds one more box to the
     * third input's container.
     */
    fun showErrorBox(errorMsg: String?, view: View, resId: Int) {
        if (!errorMsg.isNullOrEmpty()) {
            val errorBox = ErrorBoxContentView(requireContext())
            // The box's action scrolls to the given view, and resId is passed on as the fallback Y
            // position for older Android versions.
            errorBox.setMessage(errorMsg) {
                scrollToSuggestion(view, resId)
            }
            binding.thirdInput.container.addView(errorBox)
        }
    }

    fun scrollToSuggestion(view: View, fallbackYPosition: Int) {
        // scrollToDescendant exists only from API 29; earlier versions scroll to an absolute Y
        // offset that the caller works out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.scrollView.scrollToDescendant(view)
        } else {
            binding.scrollView.scrollTo(0, fallbackYPosition)
        }
    }

    fun showSuggestions(suggestions: DrabevioFindResponse?) {
        // The list is shown only when there is at least one item, so a null response or an empty
        // item list hides it.
        newOrEditViewModel.isFullAddressSuggestionVisible.value = !suggestions?.items.isNullOrEmpty()

        val suggestionAdapter = binding.fourthInput.rvAddressSuggestion.adapter as AddressSuggestionAdapter

        val suggestionList = suggestions?.items ?: emptyList()
        suggestionAdapter.suggestions.clear()
        suggestionAdapter.suggestions.addAll(suggestionList)
        suggestionAdapter.notifyDataSetChanged()
        // The fallback offset adds the list's Y inside the fourth input to that input's Y, for
        // example 120 + 800 gives 920.
        scrollToSuggestion(binding.fourthInput.rvAddressSuggestion, binding.fourthInput.rvAddressSuggestion.y.toInt() + binding.fourthInput.root.y.toInt())
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun showNotFoundError(addressFragment: AddressNewOrEditFragment) {
            // A single placeholder entry carries the not-found message, so the error appears
            // inside the suggestion list rather than as a dialog.
            val addressNotFoundError = mutableListOf(DrabevioFind("", "NotFound", "", "", addressFragment.getString(R.string.ADDRESS_NOT_FOUND_ERROR)))
            addressFragment.showSuggestions(DrabevioFindResponse(addressNotFoundError))
        }

        @JvmStatic
        fun showPostcodeRemarkErrorDialog(addressFragment: AddressNewOrEditFragment) {
            // The confirmed address has no postcode: the error dialog says so, with no retry.
            addressFragment.showErrorDialog(ApiFailObject(AddressFlow.ADDRESS_NEW_UPDATE.ordinal,
                addressFragment.getString(R.string.address_error_postcode), ErrorCode.GENERAL_ERROR.code, false))
        }
    }
}
