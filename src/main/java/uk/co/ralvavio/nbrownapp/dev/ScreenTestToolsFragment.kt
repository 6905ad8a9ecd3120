/*
 * Builds a developer screen that shows device details and lets a tester choose backend, content
 * and checkout-mock settings, store or clear an auth token, open deep links and switch single
 * checkout service calls on or off. Each spinner is filled from one of the option lists below and
 * preselected from the matching TestToolsSettings value. The apply button writes the chosen
 * positions back into TestToolsSettings and saves them. The service toggles travel as a list of
 * dropdown parents through testItemsLiveData into DropDownAdapter, and applyServiceOverrides reads
 * their statuses back into TestToolsSettings flags. binding must be set in onCreateView before any
 * listener, the observer or applyServiceOverrides runs.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData

import com.pushio.manager.PushIOManager

import app.databinding.CheckoutSpinnersBinding
import app.databinding.DevScreenToolsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.repositories.SessionStore as SessionStoreHolder
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

import utils.DeviceInfo
import app.prefs.PrefsHelper

/**
 * Apart from the fixed option lists, the fragment's own state is the binding, the adapter and the
 * toggle list; the settings it edits are kept in TestToolsSettings and in shared preferences.
 */
class ScreenTestToolsFragment : HiltBaseFragment() {
    /**
     * Assigned in onCreateView. The click listeners and openDeepLink read views through it, so
     * using it before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DevScreenToolsBinding
    /**
     * Created in onCreateView with the three callbacks, and refilled by the testItemsLiveData
     * observer each time the list is replaced.
     */
    lateinit var adapter: DropDownAdapter
    /**
     * Holds the single dropdown parent of service toggles. resetTestItems replaces it as a whole,
     * and applyServiceOverrides reads its first element.
     */
    val testItemsLiveData = MutableLiveData<List<TestUtilDropDownParent>>()

    /**
     * Each option list is used twice: as the data of its spinner's ArrayAdapter, and to map the
     * selected position back to a value. Position 2 of the environment spinner therefore means
     * Environment.Live. The spinner shows each entry's toString(), and reordering a list changes
     * both sides together.
     */
    val cmsEnvironments = arrayListOf(Environment.Test, Environment.Preprod, Environment.Live)
    val loginAndBffOptions = arrayListOf(
        BackendTarget.T9_BFFQA,
        BackendTarget.T16_BFFPREPROD,
        BackendTarget.NCFP,
        BackendTarget.PROD_BFFPROD,
        BackendTarget.T9_MOCK_PDSBFFQA,
        BackendTarget.T9_BFFQA_PDSOAUTH
    )
    /**
     * These two lists hold different enum types even though their entries read alike. The apply
     * listener writes the first to shellMode and the second to contentSource.
     */
    val paymentMethods = arrayListOf(ShellMode.Web, ShellMode.Native, ShellMode.FirebaseCms)
    val checkoutMethods = arrayListOf(ContentSource.Web, ContentSource.Native, ContentSource.FirebaseCms)
    val stockStatusOptions = arrayListOf(StockStatus.IN_STOCK, StockStatus.OUT_OF_STOCK)
    val hermesDataOptions = arrayListOf(DataSourceMode.API, DataSourceMode.Mock)
    val savedCardOptions = arrayListOf(YesNoChoice.Yes, YesNoChoice.No)
    val customerCreditOptions = arrayListOf(CreditCustomerType.New, CreditCustomerType.ExistingLowCredit, CreditCustomerType.ExistingHighCredit)
    val checkoutErrorOptions = arrayListOf(ErrorType.No, ErrorType.GeneralError, ErrorType.NetworkError, ErrorType.UnauthorizeError)
    val mergeCartOptions = arrayListOf(NoYesChoice.No, NoYesChoice.Yes)
    val syncCartOptions = arrayListOf(SyncOutcome.Yes, SyncOutcome.NO_SYNC_NORMAL, SyncOutcome.NO_SYNC_FAIL)
    /**
     * Feeds the dev-bypass spinner; the apply listener stores the chosen entry in
     * TestToolsSettings.upperYesNo.
     */
    val playIntegrityOptions = arrayListOf(UpperYesNo.YES, UpperYesNo.NO)

    /**
     * Inflates the view, fills the info rows, binds the spinners and buttons, loads the stored
     * token into its field and starts the service-toggle list. Settings change only later, when a
     * button, the keyboard action or an adapter callback fires.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DevScreenToolsBinding.inflate(inflater, container)
        binding.tvDeviceId.text = "${getString(R.string.test_utils_device_id)}: ${DeviceInfo.getDeviceId()}"
        binding.tvAppVersionName.text = "${getString(R.string.test_utils_version_name)}: 5.0.3"
        binding.tvAppVersionCode.text = "${getString(R.string.test_utils_version_code)}: 72081"
        binding.tvAndroidSdk.text = "${getString(R.string.test_utils_android_sdk)}: ${Build.VERSION.SDK_INT}"

        // Each spinner is looked up with findViewById and set up inside ?.apply, so a layout
        // without that id is skipped instead of failing. setSelection takes the result of indexOf,
        // which is -1 when the current setting is not in the list.
        binding.root.findViewById<Spinner>(R.id.spinner_cms_env)?.apply {
            adapter = ArrayAdapter(binding.root.context,
                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                    cmsEnvironments)
            setSelection(cmsEnvironments.indexOf(TestToolsSettings.environment))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_login_and_bff)?.apply {
            adapter = ArrayAdapter(binding.root.context,
                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                    loginAndBffOptions)
            setSelection(loginAndBffOptions.indexOf(TestToolsSettings.backendTarget))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_make_a_payment_method)?.apply {
            adapter = ArrayAdapter(binding.root.context,
                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                    paymentMethods)

            setSelection(paymentMethods.indexOf(TestToolsSettings.shellMode))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_checkout_method)?.apply {
            adapter = ArrayAdapter(binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                checkoutMethods)

            setSelection(checkoutMethods.indexOf(TestToolsSettings.contentSource))
        }

        // The checkbox reflects a Boolean in the "test_baseurl_override" preferences file. It
        // defaults to unchecked when the key is missing.
        val isOverrideImageUrl = PrefsHelper
            .getPrefs(requireContext(), "test_baseurl_override")
            .getBoolean("override_image_url", false)
        binding.appSection.checkboxOverrideImageUrl.isChecked = isOverrideImageUrl

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_stock_status)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                stockStatusOptions
            )
            setSelection(stockStatusOptions.indexOf(TestToolsSettings.stockStatus))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_hermes_data)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                hermesDataOptions
            )
            setSelection(hermesDataOptions.indexOf(TestToolsSettings.dataSourceMode))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_checkout_saved_card)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                savedCardOptions
            )
            setSelection(savedCardOptions.indexOf(TestToolsSettings.yesNoChoice))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_checkout_customer_credit)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                customerCreditOptions
            )
            setSelection(customerCreditOptions.indexOf(TestToolsSettings.creditCustomerType))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_checkout_test_error)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                checkoutErrorOptions
            )
            setSelection(checkoutErrorOptions.indexOf(TestToolsSettings.errorType))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_checkout_test_merge_cart)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                mergeCartOptions
            )
            setSelection(mergeCartOptions.indexOf(TestToolsSettings.noYesChoice))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_checkout_test_sync_cart)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                syncCartOptions
            )
            setSelection(syncCartOptions.indexOf(TestToolsSettings.syncOutcome))
        }

        binding.root.findViewById<AppCompatSpinner>(R.id.spinner_play_integrity_use_dev_bypass)?.apply {
            adapter = ArrayAdapter(
                binding.root.context,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                playIntegrityOptions
            )
            setSelection(playIntegrityOptions.indexOf(TestToolsSettings.upperYesNo))
        }

        // The apply listener reads its spinners through the checkout-mock include's binding rather
        // than through findViewById. Those spinners must therefore exist in that include's layout.
        binding.root.findViewById<AppCompatButton>(R.id.btn_checkout_apply)?.apply {
            setOnClickListener(getSpinnerListener(binding.appSection.layoutDevScreenToolsCheckoutMock))
        }

        // Same preferences file as the image-url flag above. The export listener runs
        // clearAllPreferences on it before saving the environment.
        val sharedPreferences = PrefsHelper.getPrefs(
                    requireContext(),
                    "test_baseurl_override"
            )

        binding.root.findViewById<AppCompatButton>(R.id.btn_checkout_export)?.apply {
            setOnClickListener(getExportListener(sharedPreferences))
        }

        // Only calls the Context extension saveReviewPromptDate; the button shows no feedback.
        binding.reviewPromptButton.setOnClickListener {
            binding.root.context.saveReviewPromptDate()
        }

        // Read once when the view is built. The copy button and the description text both use this
        // captured value, so a later change to the id is not reflected until the view is
        // recreated.
        val deviceId = PushIOManager.getInstance(requireContext()).deviceId

        binding.deepLinkSection.btnOpenDeepLink.setOnClickListener(getDeepLinkListener())
        binding.deepLinkSection.btnCopyDeviceId.setOnClickListener(copyToClipboardClick(deviceId))
        // Appends to the text the layout already gives the description, with a blank line before
        // the id.
        binding.deepLinkSection.tvDeepLinkDescription.text = "${binding.deepLinkSection.tvDeepLinkDescription.text}\n\nResponsys deviceId: $deviceId"

        // The keyboard's Go action opens the same deep link as the button, then clears focus.
        // Returning true consumes the action; any other action returns false, so default handling
        // goes on.
        binding.deepLinkSection.etDeepLink.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                openDeepLink()
                textView.clearFocus()
                true
            } else {
                false
            }
        }

        // Plain text with suggestions turned off, so the keyboard offers no completions for the
        // token. The field starts with the token held in the current session store.
        binding.dataLayerSection.etAuthToken.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.dataLayerSection.etAuthToken.text = SessionStoreHolder.getSessionStore().authToken
        binding.dataLayerSection.btnSaveToken.setOnClickListener(saveToNiceCookieClick())
        // The data layer card has no refresh button; refreshClick is not wired.
        binding.dataLayerSection.btnClearToken.setOnClickListener(clearTokenClick())

        // The callbacks are, in order: expand or collapse a group, reset the toggles, and apply them.
        // The trailing lambda is the apply callback.
        adapter = DropDownAdapter(DropDownToggleLambda(this), ResetLambda(this), ApplyLambda(this))
        // The adapter is set before any items are pushed; the first list reaches it through the
        // observer registered below.
        binding.rvDropdown.adapter = adapter
        // Built with reset false, so each API row starts from its current TestToolsSettings flag.
        // The value is set before observe is called; LiveData delivers the latest value to an
        // observer once it becomes active, so no separate initial call is needed.
        testItemsLiveData.value = buildServiceTestItems(false)
        // Observing with viewLifecycleOwner ties the observer to the view. It is removed when the
        // view is destroyed, and a recreated view registers a fresh one.
        testItemsLiveData.observe(viewLifecycleOwner) { adapter.replaceItems(it) }

        return binding.root
    }

    /**
     * Copies each checkout-mock spinner's selected position into TestToolsSettings by indexing the
     * same list that filled that spinner; for example, position 1 of the error spinner stores
     * ErrorType.GeneralError. All ten fields are set before saveTestToolsPreferences runs once. A
     * spinner with no selection reports -1, and indexing with that throws
     * IndexOutOfBoundsException.
     */
    private fun getSpinnerListener(checkoutMockSpinnerBinding: CheckoutSpinnersBinding) = View.OnClickListener {
        TestToolsSettings.shellMode = paymentMethods[checkoutMockSpinnerBinding.spinnerMakeAPaymentMethod.selectedItemPosition]
        TestToolsSettings.contentSource = checkoutMethods[checkoutMockSpinnerBinding.spinnerCheckoutMethod.selectedItemPosition]
        TestToolsSettings.stockStatus = stockStatusOptions[checkoutMockSpinnerBinding.spinnerStockStatus.selectedItemPosition]
        TestToolsSettings.dataSourceMode = hermesDataOptions[checkoutMockSpinnerBinding.spinnerHermesData.selectedItemPosition]
        TestToolsSettings.yesNoChoice = savedCardOptions[checkoutMockSpinnerBinding.spinnerCheckoutSavedCard.selectedItemPosition]
        TestToolsSettings.creditCustomerType = customerCreditOptions[checkoutMockSpinnerBinding.spinnerCheckoutCustomerCredit.selectedItemPosition]
        TestToolsSettings.errorType = checkoutErrorOptions[checkoutMockSpinnerBinding.spinnerCheckoutTestError.selectedItemPosition]
        TestToolsSettings.noYesChoice = mergeCartOptions[checkoutMockSpinnerBinding.spinnerCheckoutTestMergeCart.selectedItemPosition]
        TestToolsSettings.syncOutcome = syncCartOptions[checkoutMockSpinnerBinding.spinnerCheckoutTestSyncCart.selectedItemPosition]
        TestToolsSettings.upperYesNo = playIntegrityOptions[checkoutMockSpinnerBinding.spinnerPlayIntegrityUseDevBypass.selectedItemPosition]
        TestToolsSettings.saveTestToolsPreferences(requireContext())
    }

    /**
     * Calls clearAllPreferences on the given file first. It then stores the chosen environment in
     * TestToolsSettings and passes it, with the current TestToolsSettings.backendTarget, to
     * saveEnv.
     */
    private fun getExportListener(sharedPreferences: SharedPreferences) = View.OnClickListener {
        sharedPreferences.clearAllPreferences()
        // Unlike onCreateView, both lookups here use !!, so the listener throws
        // NullPointerException if the environment spinner is absent.
        val selectedEnvItemPos = binding.root.findViewById<Spinner>(R.id.spinner_cms_env)!!.selectedItemPosition
        TestToolsSettings.environment = cmsEnvironments[selectedEnvItemPos]
        // The cast to Environment holds because the adapter was built from cmsEnvironments, so
        // selectedItem equals cmsEnvironments[selectedEnvItemPos].
        requireContext().saveEnv(binding.root.findViewById<Spinner>(R.id.spinner_cms_env)!!.selectedItem as Environment, TestToolsSettings.backendTarget)
    }

    /**
     * Button form of openDeepLink; the keyboard Go action uses the same method.
     */
    private fun getDeepLinkListener() = View.OnClickListener {
        openDeepLink()
    }

    /**
     * Takes the field text as typed, with no trimming or checks; an empty field is passed on as an
     * empty string. It starts MainActivity with the intent built by createDeepLinkIntent, passing
     * "DEV_TEST" as its third argument.
     */
    private fun openDeepLink() {
        val deepLinkPath: String = binding.deepLinkSection.etDeepLink.text.toString()
        startActivity(MainActivity.createDeepLinkIntent(requireContext(), deepLinkPath, "DEV_TEST"))
    }

    /**
     * Copies the id captured at creation as plain text labelled "device id". If the clipboard
     * service is unavailable, the listener returns early without copying or showing the toast.
     */
    private fun copyToClipboardClick(deviceId: String) = View.OnClickListener {
        val clip: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return@OnClickListener
        clip.setPrimaryClip(ClipData.newPlainText("device id", deviceId))

        showToast("Device id copied to clipboard")
    }

    private fun refreshClick() = View.OnClickListener {
        (requireActivity() as MainActivity).setupWebViewForHermes(binding.dataLayerSection.etAuthToken.text.toString())
    }

    /**
     * runBlocking holds the click handler on the main thread until both steps finish, while
     * SessionStorePreferences is given Dispatchers.IO for its work. The persisted token is cleared
     * first, then the in-memory session store. The token field keeps showing its old text.
     */
    private fun clearTokenClick() = View.OnClickListener {
        runBlocking {
            SessionStorePreferences(requireContext(), Dispatchers.IO).clearToken()
            SessionStoreHolder.getSessionStore().clear()
        }
    }

    /**
     * Saves whatever is in the token field, empty or not, and blocks the click until the write
     * finishes. Only then is the same token handed to the host activity's setupWebViewForHermes.
     * The host must be a TestUtilitiesActivity, or the cast throws ClassCastException.
     */
    private fun saveToNiceCookieClick() = View.OnClickListener {
        val editToken = binding.dataLayerSection.etAuthToken.text.toString()

        runBlocking {
            SessionStorePreferences(
                requireContext(),
                Dispatchers.IO
            ).saveToken(editToken)
        }

        (requireActivity() as TestUtilitiesActivity).setupWebViewForHermes(editToken)
    }

    /**
     * Acts only when the parent is the native-checkout dropdown, matched by its title string. A
     * null parent or any other title does nothing.
     */
    private fun resetTestItems(parent: TestUtilDropDownParent?) {
        if (parent?.title == getString(R.string.test_utils_native_checkout_drop_down_title)) {
            testItemsLiveData.value?.apply {
                // indexOf depends on the parent's equals. When it gives -1, statuses are not
                // cleared and the list is not rebuilt, but applyServiceOverrides(true) below still
                // runs.
                val parentIndex = indexOf(parent)
                if (parentIndex > -1) {
                    // getOrNull returns null for any out-of-range index, including -1 when no
                    // entry equals this probe parent. In that case the second status clear is
                    // skipped instead of throwing.
                    val newParentIndex = indexOf(TestUtilDropDownParent(true, getString(R.string.test_utils_native_checkout_drop_down_title), emptyList()))
                    // A null status makes applyServiceOverrides treat that row as enabled, because
                    // null falls through the elvis to true.
                    parent.childItems.forEachIndexed { index, childItem ->
                        childItem.status = null
                        getOrNull(newParentIndex)?.childItems?.get(index)?.status = null
                    }
                    // Assigning a new list pushes it to the adapter through the observer.
                    testItemsLiveData.value = buildServiceTestItems(true)
                }
            }
            // With reset true, every service flag becomes true and is saved, whatever the child
            // statuses are.
            applyServiceOverrides(true)
        }
    }

    /**
     * Builds one parent holding 14 service header rows and 36 API rows. Each API row is seeded
     * from its TestToolsSettings flag, and reset is passed straight to the parent. API titles come
     * from string resources and must stay identical to those applyServiceOverrides searches for,
     * because it finds rows by title; header titles are literal text.
     */
    fun buildServiceTestItems(reset: Boolean): List<TestUtilDropDownParent> {
        return listOf(
            TestUtilDropDownParent(reset, getString(R.string.test_utils_native_checkout_drop_down_title), listOf(
                TestUtilDropDownChildren(ClientType.SERVICE, "Customer Details Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_customer_details_get_details), TestToolsSettings.customerDetailsGetDetailsEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Cart Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_get_cart), TestToolsSettings.cartGetEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_post_cart), TestToolsSettings.cartPostEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_cartId), TestToolsSettings.cartPutCartIdEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_shipping_address), TestToolsSettings.cartPutShippingAddressEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_delivery_speed), TestToolsSettings.cartPutDeliverySpeedEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_click_collect), TestToolsSettings.cartPutClickAndCollectEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_promo_code), TestToolsSettings.cartPutPromoCodeEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_merge), TestToolsSettings.cartPutMergeEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cart_service_put_session_details), TestToolsSettings.cartPutSessionDetailsEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Promotion Details Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_promo_details_service_post_promo), TestToolsSettings.promoPostPromoEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_promo_details_service_get_promo_desc), TestToolsSettings.promoGetPromoDescEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Address Management Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_address_management_service_get_address), TestToolsSettings.addressManagementGetAddressEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_address_management_service_post_address), TestToolsSettings.addressManagementPostCustomerAddressEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_address_management_service_put_address), TestToolsSettings.addressManagementPutUpdateAddressEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_address_management_service_post_additional_data), TestToolsSettings.addressManagementPostLookupAdditionalAddressDataEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Credit Wrapper Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_credit_wrapper_service_get_credit_details), TestToolsSettings.creditWrapperGetCreditDetailsEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_credit_wrapper_service_post_pay_via_credit), TestToolsSettings.creditWrapperPostPayViaCreditEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Payment Card Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_payment_card_service_get_card), TestToolsSettings.paymentCardGetCardEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_payment_card_service_get_bin), TestToolsSettings.paymentCardGetBinEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Payment Transaction Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_payment_transaction_service_post_flexkey), TestToolsSettings.paymentTransactionPostFlexkeyEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_payment_transaction_service_post_jwt), TestToolsSettings.paymentTransactionPostJwtEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_payment_transaction_service_post_card_authentication), TestToolsSettings.paymentTransactionPostCardAuthenticationEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_payment_transaction_service_post_card_authorization), TestToolsSettings.paymentTransactionPostCardAuthorizationEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Product Details Service"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_product_details_service_get_product), TestToolsSettings.productDetailsGetProductEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_product_details_service_get_multi_products), TestToolsSettings.productDetailsGetMultiProductsEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Address Lookup Service (Drabevio API)"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_drabevio_api_find), TestToolsSettings.drabevioGetFindAddressEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_drabevio_api_retrieve), TestToolsSettings.drabevioGetRetrieveSuggestionsEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Collection Point Service (Evri API)"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_collection_service_get_parcelshops_lat_lng), TestToolsSettings.collectionPointGetParcelshopsLatLngEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_collection_service_get_parcelshops_postcode), TestToolsSettings.collectionPointGetParcelshopsPostcodeEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "CyberSource SDK"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cybersource_sdk_tokenize_card), TestToolsSettings.cyberSourceSdkTokenizeCardEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "Cardinal SDK"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cardinal_sdk_init), TestToolsSettings.cardinalSdkInitEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_cardinal_sdk_cardinal_continue_validated), TestToolsSettings.cardinalSdkInitSecondaryEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "ThreatMetrix SDK"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_threatmetrix_sdk_profile), TestToolsSettings.threatMetrixSdkProfileEnabled),
                TestUtilDropDownChildren(ClientType.SERVICE, "GPay"),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_gpay_mid_details), TestToolsSettings.gPayMidDetailsEnabled),
                TestUtilDropDownChildren(ClientType.API, getString(R.string.test_utils_gpay_digital_authorization), TestToolsSettings.gPayDigitalAuthEnabled),
            ))
        )
    }

    /**
     * Writes each of the 36 flags as reset || (status ?: true), since the elvis binds tighter than
     * ||. With reset false, a status of false gives false and a null status gives true; with reset
     * true, every flag becomes true. Rows are found by title with first in the first parent, which
     * throws NoSuchElementException if a title is missing, and get(0) throws on an empty list.
     * Nothing happens while the LiveData holds null.
     */
    fun applyServiceOverrides(reset: Boolean) {
        testItemsLiveData.value?.apply {
            get(0).childItems.apply {
                TestToolsSettings.customerDetailsGetDetailsEnabled = reset || first { it.title == getString(R.string.test_utils_customer_details_get_details) }.status ?: true
                TestToolsSettings.cartGetEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_get_cart) }.status ?: true
                TestToolsSettings.cartPostEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_post_cart) }.status ?: true
                TestToolsSettings.cartPutCartIdEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_cartId) }.status ?: true
                TestToolsSettings.cartPutShippingAddressEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_shipping_address) }.status ?: true
                TestToolsSettings.cartPutDeliverySpeedEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_delivery_speed) }.status ?: true
                TestToolsSettings.cartPutClickAndCollectEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_click_collect) }.status ?: true
                TestToolsSettings.cartPutPromoCodeEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_promo_code) }.status ?: true
                TestToolsSettings.cartPutMergeEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_merge) }.status ?: true
                TestToolsSettings.cartPutSessionDetailsEnabled = reset || first { it.title == getString(R.string.test_utils_cart_service_put_session_details) }.status ?: true
                TestToolsSettings.promoPostPromoEnabled = reset || first { it.title == getString(R.string.test_utils_promo_details_service_post_promo) }.status ?: true
                TestToolsSettings.promoGetPromoDescEnabled = reset || first { it.title == getString(R.string.test_utils_promo_details_service_get_promo_desc) }.status ?: true
                TestToolsSettings.addressManagementGetAddressEnabled = reset || first { it.title == getString(R.string.test_utils_address_management_service_get_address) }.status ?: true
                TestToolsSettings.addressManagementPostCustomerAddressEnabled = reset || first { it.title == getString(R.string.test_utils_address_management_service_post_address) }.status ?: true
                TestToolsSettings.addressManagementPutUpdateAddressEnabled = reset || first { it.title == getString(R.string.test_utils_address_management_service_put_address) }.status ?: true
                TestToolsSettings.addressManagementPostLookupAdditionalAddressDataEnabled = reset || first { it.title == getString(R.string.test_utils_address_management_service_post_additional_data) }.status ?: true
                TestToolsSettings.creditWrapperGetCreditDetailsEnabled = reset || first { it.title == getString(R.string.test_utils_credit_wrapper_service_get_credit_details) }.status ?: true
                TestToolsSettings.creditWrapperPostPayViaCreditEnabled = reset || first { it.title == getString(R.string.test_utils_credit_wrapper_service_post_pay_via_credit) }.status ?: true
                TestToolsSettings.paymentCardGetCardEnabled = reset || first { it.title == getString(R.string.test_utils_payment_card_service_get_card) }.status ?: true
                TestToolsSettings.paymentCardGetBinEnabled = reset || first { it.title == getString(R.string.test_utils_payment_card_service_get_bin) }.status ?: true
                TestToolsSettings.paymentTransactionPostFlexkeyEnabled = reset || first { it.title == getString(R.string.test_utils_payment_transaction_service_post_flexkey) }.status ?: true
                TestToolsSettings.paymentTransactionPostJwtEnabled = reset || first { it.title == getString(R.string.test_utils_payment_transaction_service_post_jwt) }.status ?: true
                TestToolsSettings.paymentTransactionPostCardAuthenticationEnabled = reset || first { it.title == getString(R.string.test_utils_payment_transaction_service_post_card_authentication) }.status ?: true
                TestToolsSettings.paymentTransactionPostCardAuthorizationEnabled = reset || first { it.title == getString(R.string.test_utils_payment_transaction_service_post_card_authorization) }.status ?: true
                TestToolsSettings.productDetailsGetProductEnabled = reset || first { it.title == getString(R.string.test_utils_product_details_service_get_product) }.status ?: true
                TestToolsSettings.productDetailsGetMultiProductsEnabled = reset || first { it.title == getString(R.string.test_utils_product_details_service_get_multi_products) }.status ?: true
                TestToolsSettings.drabevioGetFindAddressEnabled = reset || first { it.title == getString(R.string.test_utils_drabevio_api_find) }.status ?: true
                TestToolsSettings.drabevioGetRetrieveSuggestionsEnabled = reset || first { it.title == getString(R.string.test_utils_drabevio_api_retrieve) }.status ?: true
                TestToolsSettings.collectionPointGetParcelshopsLatLngEnabled = reset || first { it.title == getString(R.string.test_utils_collection_service_get_parcelshops_lat_lng) }.status ?: true
                TestToolsSettings.collectionPointGetParcelshopsPostcodeEnabled = reset || first { it.title == getString(R.string.test_utils_collection_service_get_parcelshops_postcode) }.status ?: true
                TestToolsSettings.cyberSourceSdkTokenizeCardEnabled = reset || first { it.title == getString(R.string.test_utils_cybersource_sdk_tokenize_card) }.status ?: true
                TestToolsSettings.cardinalSdkInitEnabled = reset || first { it.title == getString(R.string.test_utils_cardinal_sdk_init) }.status ?: true
                TestToolsSettings.cardinalSdkInitSecondaryEnabled = reset || first { it.title == getString(R.string.test_utils_cardinal_sdk_cardinal_continue_validated) }.status ?: true
                TestToolsSettings.threatMetrixSdkProfileEnabled = reset || first { it.title == getString(R.string.test_utils_threatmetrix_sdk_profile) }.status ?: true
                TestToolsSettings.gPayMidDetailsEnabled = reset || first { it.title == getString(R.string.test_utils_gpay_mid_details) }.status ?: true
                TestToolsSettings.gPayDigitalAuthEnabled = reset || first { it.title == getString(R.string.test_utils_gpay_digital_authorization) }.status ?: true
            }

            // Runs once after all 36 assignments, so the saved preferences receive the full set
            // together.
            TestToolsSettings.saveTestToolsPreferences(requireContext())
        }
    }

    private fun callWeb(url: String, activity: Activity) {
        // The URL opens in whichever app handles an ACTION_VIEW intent for it.
        activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /**
     * Holds the factory used to create the fragment.
     */
    companion object {
        /**
         * Returns a new fragment with no arguments bundle; everything the screen shows is read
         * from TestToolsSettings and preferences when its view is created.
         */
        fun newInstance(): ScreenTestToolsFragment {
            return ScreenTestToolsFragment()
        }
    }
}
