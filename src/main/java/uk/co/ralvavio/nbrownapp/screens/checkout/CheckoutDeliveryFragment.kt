package uk.co.ralvavio.nbrownapp.screens.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.clickcollect.model.ClickAndCollectListData
import app.clickcollect.model.ClickAndCollectSearchResult
import app.checkout2.NominatedDaySlot
import app.checkout2.ServicePeriodAvailability
import app.constants.DeliveryType
import app.databinding.DeliveryNominatedDayBottomSheetBinding
import app.ui.components.TextOrResource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.snackbar.Snackbar
import databinding.CheckoutDeliveryFragmentBinding
import java.math.BigDecimal
import kotlinx.coroutines.launch
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryOption as AnalyticsDeliveryOption
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetViewHelper
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.CheckoutCloseAction
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.CheckoutDismissAction
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.NominatedDayListBinder
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.ClickAndCollectListAdapter
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.prilaRexSearch
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.NominatedDayBottomSheet

/**
 * The checkout's delivery step: the home delivery options of the bag (standard, next day,
 * nominated day), the order total and the continue-to-payment button. The click-and-collect
 * search reads its postcode from the view model's click-and-collect state.
 */
class CheckoutDeliveryFragment : HiltFragmentAnalytics() {
    lateinit var analyticsService: AnalyticsTracker

    lateinit var binding: CheckoutDeliveryFragmentBinding

    val viewModel: CheckoutViewModel by viewModels()

    /** Binds the delivery instructions sheet's pages. */
    val bottomSheetHelper = BottomSheetViewHelper()

    /** The fragment's view, or null before it is created and after it is destroyed. */
    val rootView: View?
        get() = view

    val bagRepository: CartRepository
        get() = viewModel.bagRepository

    /** The postcode the delivery step searches with; empty until one is entered or returned. */
    val postcodeInput = MutableLiveData("")

    /** The delivery charge of the cart's selected delivery, or null without a cart. */
    val deliveryCost: BigDecimal?
        get() = bagRepository.getCartSummary()?.price

    /** Asks for the location permissions; once one is granted the collection points near the device are searched. */
    val locationPermissionRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) requestMyLocation()
        }

    /** The view model the click-and-collect location search reports to. */
    val deliveryViewModel: CheckoutViewModel
        get() = viewModel

    val mFusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }

    /** Takes the device's next location fix and searches the collection points near it. */
    val locationCallback = LocationUpdateCallback(this)

    /** Once the device's location settings allow it, one location update is requested. */
    fun requestMyLocation() {
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).setMaxUpdates(1).build()
        val settings = LocationSettingsRequest.Builder().addLocationRequest(request).build()
        val onReady = LocationUpdateRequester(this, request)
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(settings)
            .addOnSuccessListener { onReady(it) }
            .addOnFailureListener {
                viewModel.errorEvent.value = Event(SnackbarMessage(TextOrResource(getString(R.string.delivery_cc_error_get_location))))
            }
    }

    /**
     * A postcode returned from the address screen becomes the delivery step's postcode input; the address screen has
     * set the cart's delivery address, which the step now shows.
     */
    fun onPostcodeChanged(postcode: String) {
        postcodeInput.value = postcode
        viewModel.deliveryAddress.value = bagRepository.getDeliveryAddressText(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_delivery, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutActivity?.setToolbarTitle(getString(R.string.delivery), true)
        binding.paymentBox.btnFloatingContinueCheckout.setOnClickListener(CheckoutDeliveryClickListener(this, 5))
        binding.btnChangeAddress.setOnClickListener(CheckoutDeliveryClickListener(this, 7))
        viewModel.deliveryAddress.observe(viewLifecycleOwner) { binding.deliveryAddressText.text = it }
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingFlagLambda(this))
        viewModel.deliverySuccessEvent.observe(viewLifecycleOwner, PaymentNavigationLambda(this))
        viewModel.cartDeliveryOption.observe(viewLifecycleOwner, DeliveryOptionsResponseLambda(this))
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showSnackbar(it) }
        }
        viewModel.updateEvent.observe(viewLifecycleOwner) { event ->
            (event.peekContent() as? ApiFailObject)?.let { if (event.getContentIfNotHandled() != null) showErrorDialog(it, null) }
        }
        bagRepository.cartLiveData.observe(viewLifecycleOwner) { loadDeliveryOptions(false) }
        viewModel.apiResultsEvent.observe(viewLifecycleOwner, CartValidationHandler(this))
        viewModel.selectDelivery()
        bindClickAndCollect()
        viewModel.initCheckout(savedInstanceState != null)
    }

    /**
     * Click and collect: its method button, the postcode search and the list of collection points
     * found; a tapped point becomes the chosen shop, which the collect button sends to the bag.
     */
    fun bindClickAndCollect() {
        val layout = binding.clickAndCollectLayout
        val state = viewModel.clickAndCollectState
        layout.btnClickAndCollect.setOnClickListener(CheckoutDeliveryClickListener(this, 8))
        layout.btnSearch.setOnClickListener(CheckoutDeliveryClickListener(this, 1))
        layout.btnUseMyLocation.setOnClickListener(CheckoutDeliveryClickListener(this, 2))
        layout.btnSelectStore.setOnClickListener(CheckoutDeliveryClickListener(this, 6))
        layout.postcodeInput.doAfterTextChanged { state.postcodeSearchInput.value = it?.toString() ?: "" }
        state.postcodeSearchInput.observe(viewLifecycleOwner) {
            if (layout.postcodeInput.text.toString() != it) layout.postcodeInput.setText(it)
        }
        state.enterPostcodeError.observe(viewLifecycleOwner) { layout.postcodeInput.error = it.takeUnless { e -> e.isNullOrEmpty() } }
        layout.prilaRexList.layoutManager = LinearLayoutManager(context)
        layout.prilaRexList.adapter =
            ClickAndCollectListAdapter(AnalyticsCallback(this), getString(R.string.show_more), getString(R.string.show_less))
        state.mapDetailsShopName.observe(viewLifecycleOwner) { layout.selectedShopText.text = it }
        state.storeSearchResult.observe(viewLifecycleOwner, CollectionResultHandler(this))
        state.searchResult?.let { showSearchResults(it) }
    }

    /** Lists the collection points a search found, nearest first as the service sends them. */
    fun showSearchResults(result: ClickAndCollectSearchResult) {
        val state = viewModel.clickAndCollectState
        state.noResultFound.value = ""
        binding.clickAndCollectLayout.emptyResultText.text = ""
        val shops = result.parcelShops.filter { it.address != null }.map { shop ->
            val hours = shop.businessHours?.firstOrNull()
            val opening = if (hours == null) "" else "${getString(R.string.delivery_cc_opening)} ${hours.openTime} - ${hours.closeTime}"
            ClickAndCollectListData(
                shop.prilaRexId ?: "", shop.prilaRexId != null && shop.prilaRexId == state.selectedShopId,
                getString(R.string.delivery_cc_distance_miles, shop.distance?.toString() ?: ""), shop.description ?: "",
                R.drawable.ic_click_collect_shop_evri, shop.address!!, opening, opening
            )
        }
        (binding.clickAndCollectLayout.prilaRexList.adapter as ClickAndCollectListAdapter).differ.submitList(shops)
    }

    /** After a search that found no collection point: says so for the postcode searched. */
    fun updateEmptyResultText(search: String) {
        val state = viewModel.clickAndCollectState
        binding.clickAndCollectLayout.emptyResultText.text = "${state.noResultFound.value} ($search)"
    }

    /** Builds the delivery options from the bag's cart and shows them with the new total. */
    fun loadDeliveryOptions(zeroPrice: Boolean) {
        val cart = bagRepository.cartLiveData.value ?: return
        viewModel.deliveryState.buildDeliveryOptions(context, cart, zeroPrice)
        binding.promoBox.recyclerView.adapter?.notifyDataSetChanged()
        updateTotalPrice()
    }

    /** A delivery option was tapped: it becomes the selected delivery and is sent to the bag. */
    fun selectDeliveryOption(context: android.content.Context, option: app.checkout.DeliveryOption, amend: Boolean, position: Int) {
        viewModel.deliveryState.selectedDeliveryPosition = position
        viewModel.deliveryState.selectedDeliveryOption = app.checkout.CartSummary(
            option.deliveryModeCode, option.chargeValue,
            option.nomDeliveryDates?.firstOrNull { it.date == option.nomDeliverySelectedDate })
        clearErrorBoxes()
        viewModel.updateDeliveryOption(2)
        updateTotalPrice()
        if (option.deliveryModeCode == DeliveryType.NOM) showNominatedDays(option, position)
    }

    /** The bag's total with the selected delivery, or null without a cart. */
    fun totalPrice(): BigDecimal? = bagRepository.getTotalPrice(null, true)

    /** Opens the nominated-day sheet: one row per day the bag's nominated option offers. */
    fun showNominatedDays(option: app.checkout.DeliveryOption, position: Int) {
        val days = (option.nomDeliveryDates ?: return).filter { it.date != null }
            .groupBy({ it.date!! }, { ServicePeriodAvailability(it.servicePeriod, it.available) }).toSortedMap()
        val sheet = NominatedDayBottomSheet()
        val sheetBinding = DeliveryNominatedDayBottomSheetBinding.inflate(layoutInflater)
        val closed = NominatedDayClosedCallback(this, option, sheet)
        sheet.showBottomSheet(sheetBinding, requireContext(), onShowAction = NominatedDayListBinder(
            bottomSheetHelper, sheetBinding, sheet, getString(R.string.nominated_select_a_delivery_day), days,
            viewModel.deliveryState.selectedDeliveryOption?.deliverySlot, position, closed),
            closeBottomSheet = CheckoutDismissAction(closed), customCloseButtonClick = CheckoutCloseAction(closed))
    }

    /** A day chosen in the nominated-day sheet becomes the selected delivery of the option at [position]. */
    fun selectClickAndCollectPoint(day: NominatedDaySlot, position: Int, totalPrice: BigDecimal?) {
        val option = viewModel.deliveryState.deliveryOptions.getOrNull(position) ?: return
        option.nomDeliverySelectedDate = day.date
        viewModel.deliveryState.selectedDeliveryPosition = position
        viewModel.deliveryState.selectedDeliveryOption = app.checkout.CartSummary(option.deliveryModeCode, option.chargeValue, day)
    }

    /** A delivery must be chosen before continuing; otherwise the user is told to choose one. */
    fun validateSelection(): Boolean {
        if (viewModel.isClickAndCollect.value == true || viewModel.deliveryState.selectedDeliveryOption?.deliveryType != null) {
            return true
        }
        viewModel.errorEvent.value = Event(SnackbarMessage(TextOrResource(getString(R.string.choose_delivery_method))))
        return false
    }

    /** Shows the bag total with the selected delivery in the floating box. */
    fun updateTotalPrice() {
        val total = bagRepository.getTotalPrice(null, true) ?: return
        val text = CheckoutUtils.formatPrice(requireContext(), total)
        viewModel.checkoutTotalPrice.value = text
        binding.paymentBox.floatingSummaryPayment.text = text
    }

    /** Closes the soft keyboard opened on the fragment's view. */
    fun hideKeyboard() {
        val view = view ?: return
        val inputMethodManager = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the delivery step's error box. */
    fun clearErrorBoxes() {
        viewModel.isErrorBoxVisible.value = false
    }

    /**
     * Takes the postcode for the collection point search: an empty one shows the enter-postcode
     * prompt; otherwise it becomes the search's postcode and the parcel shop search runs, its
     * result reaching the click-and-collect state's store search result.
     */
    fun searchPostcode() {
        val state = viewModel.clickAndCollectState
        val postcode = state.postcodeSearchInput.value.takeUnless { it.isNullOrBlank() } ?: postcodeInput.value
        if (postcode.isNullOrBlank()) {
            state.enterPostcodeError.value = getString(R.string.delivery_cc_enter_postcode)
            return
        }
        state.enterPostcodeError.value = ""
        state.resultPostCode.value = postcode
        state.pendingAutoSearch = true
        viewModel.loadingState.value = Event(true)
        val emptyResultMsg = getString(R.string.delivery_cc_no_result)
        viewLifecycleOwner.lifecycleScope.launch {
            prilaRexSearch(postcode, viewModel, emptyResultMsg)
            state.pendingAutoSearch = false
        }
    }

    fun showErrorDialog(apiFailObject: ApiFailObject, retry: (() -> Unit)?) {
        val context = context ?: return
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.NBAlertDialog)
        builder.setTitle(R.string.something_went_wrong)
        builder.setMessage(apiFailObject.errorMessage)
        builder.setNegativeButton(R.string.error_cancel_action) { _, _ ->
            if (apiFailObject.closePageWhenCancel) activity?.finish()
        }
        if (retry != null) builder.setPositiveButton(R.string.error_retry_action) { _, _ -> retry() }
        builder.create().show()
    }

    private fun showSnackbar(message: SnackbarMessage) {
        val text = message.textResource.resolve(requireContext())
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /** A tapped collection point becomes the chosen shop of the click-and-collect state. */
        @JvmStatic
        fun selectMarker(fragment: CheckoutDeliveryFragment, shop: ClickAndCollectListData, position: Int) {
            fragment.viewModel.clickAndCollectState.updateSelectedShop(shop, position)
        }

        /** The analytics value of a home delivery type; null for one analytics does not name. */
        @JvmStatic
        fun toAnalyticsDeliveryType(deliveryType: DeliveryType?): AnalyticsDeliveryOption? = when (deliveryType) {
            DeliveryType.STANDARD -> AnalyticsDeliveryOption.DELIVERY_TYPE_STANDARD
            DeliveryType.EXPRESS -> AnalyticsDeliveryOption.DELIVERY_TYPE_NEXT_DAY
            DeliveryType.NOM -> AnalyticsDeliveryOption.DELIVERY_TYPE_NOMINATED
            else -> null
        }

        /** The interaction a tap on a delivery option of this type is tracked as. */
        @JvmStatic
        fun interactionTypeFor(deliveryType: DeliveryType?): AnalyticsDeliveryOption? = toAnalyticsDeliveryType(deliveryType)
    }
}
