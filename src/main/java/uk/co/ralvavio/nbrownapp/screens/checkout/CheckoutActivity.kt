/*
 * Hosts the checkout navigation flow in one activity. It passes Google Pay results to the payment
 * screen, shows bottom sheets for delivery details and the order summary, and decides when back
 * closes checkout. Cart, bag, customer, promotion, collection point, address cache, saved card and
 * order payment state live in the shared BagRepository, AddressRepository and PaymentStateHolder
 * singletons. That state is written to prefs as JSON in onSaveInstanceState and read back in
 * onCreate when the activity is recreated with an empty cart, and both sides lock on the
 * BagRepository instance. The result launcher is handed to AppNavigator in onStart and
 * unregistered and cleared in onDestroy.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import org.json.JSONObject
import logging.Logger
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.address.BaseAddressDeSerializer
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.navigation.EmptyStringAction
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.network.repositories.bag.AddressListType
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagObjectListTypeToken
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import uk.co.ralvavio.nbrownapp.network.repositories.makeAPayment.PaymentCardListType
import uk.co.ralvavio.nbrownapp.screens.address.adapter.SimpleAddressAdapter
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.OrderSummaryAdapter
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutFlagsViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import ui.message.Event
import app.address.AddressProvider
import app.address.format.AddressFormatter
import app.card.PaymentCardResponse
import app.checkout2.CheckoutCart
import app.checkout2.ClickToCollectRequest
import app.databinding.CancelJourneyBinding
import app.databinding.CheckoutBindingBase
import app.constants.DeliveryType
import app.delivery.DeliveryType as DeliveryOption
import app.delivery.promotion.PromotionDescriptionResponse
import app.prefs.PrefsHelper
import address.AddressChange
import address.ChangeDeliveryDetails
import account.CustomerDetails

@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {
    companion object
    /**
     * Created lazily on first access and kept across configuration changes; onCreate observes its
     * ready, enabled, refreshing and loading values.
     */
    val viewModel by viewModels<CheckoutFlagsViewModel>()
    /**
     * Assigned in onCreate after the startup check, so reading it earlier, or after that check
     * returned early, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutBindingBase
    lateinit var textFormatter : PriceTextFormatter
    /**
     * One launcher serves both the delivery details sheet and the order summary sheet, and
     * onBackPressed checks it before navigating.
     */
    val bottomSheet = BottomSheetLauncher()

    lateinit var inflatedBinding: CancelJourneyBinding

    /**
     * Makes the Google Pay button clickable again only when the current fragment is the payment
     * screen; otherwise it logs the fragment tag, which becomes the text "null" when no fragment
     * is hosted.
     */
    override fun onPaymentResultHandled() {
        val fragment = currentFragment
        if (fragment is PaymentFragment) {
            fragment.binding.paymentMethods.googlePayLayout.googlePayButton.isClickable = true
        } else BaseActivityForGooglePay.logCurrentFragmentError("GPayEnableGPayButton", fragment?.tag.toString())
    }

    /**
     * Sets the shared checkout loading flag before passing the Google Pay data on, so the progress
     * state is already on when the payment view model starts its work.
     */
    override fun onPaymentSuccess(paymentData: JSONObject) {
        val fragment = currentFragment
        if (fragment is PaymentFragment) {
            fragment.checkoutViewModel.loading.value = true
            fragment.viewModel.onGPaySuccess(paymentData, false)
        } else {
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            BaseActivityForGooglePay.logCurrentFragmentError("GPayOnGPaySuccess", fragment?.tag.toString())
        }
    }

    /**
     * Clears the payment loading state by wrapping false in an Event; the toast and log run only
     * when the payment screen is not current.
     */
    override fun onPaymentCancelled() {
        val fragment = currentFragment
        if (fragment is PaymentFragment) {
            fragment.viewModel.isLoading.value = Event(false)
        } else {
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            BaseActivityForGooglePay.logCurrentFragmentError("GPayOnGPayCancelled", fragment?.tag.toString())
        }
    }

    /**
     * The Google Pay error code is passed to the payment screen, which picks the message; any
     * other screen gets the generic error toast.
     */
    override fun onPaymentError(errorCode: Int) {
        val fragment = currentFragment
        if (fragment is PaymentFragment) {
            fragment.showGeneralError(errorCode)
        } else {
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            BaseActivityForGooglePay.logCurrentFragmentError("GPayOnGPayError", fragment?.tag.toString())
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; results go to CheckoutResultCallback.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CheckoutResultCallback(this)
    )


    /**
     * Builds one or two rows: row 0 is always the address, and row 1, the delivery method, is
     * added only for a new journey with a cart summary present. For example, a click and collect
     * cart with shouldStartNewJourney false takes the home address path and shows a single row.
     */
    fun showDeliveryDetailsSheet(shouldStartNewJourney: Boolean) {
        val addressList = arrayListOf<ChangeDeliveryDetails>()

        val cartSummary = BagRepository.getInstance().getCartSummary()
        // A null cart summary makes the comparison false, so cnc needs both a click and collect
        // cart and a new journey.
        val cnc =  cartSummary?.isCC == true && shouldStartNewJourney
        val getDeliveryAddressStringId = if (cnc)  StringResourceIds.delivery_collection_point else   StringResourceIds.delivery_address

        // For click and collect the collection point in deliveryDetails is formatted with its
        // recipient; otherwise the repository's delivery address text is used.
        val addressText =  if (cnc) AddressFormatter.formatBlockWithRecipient(BagRepository.getInstance().deliveryDetails, true, true)
        else BagRepository.getInstance().getDeliveryAddressText(true)

        val listedItem = ChangeDeliveryDetails(0, getString(getDeliveryAddressStringId), addressText)
        addressList.add(listedItem)

        if (shouldStartNewJourney) {
            val response = BagRepository.getInstance().getCartSummary()

            // Click and collect shows the collection description with the point's prilaRexName.
            // Otherwise EXPRESS maps to next day, NOM to NOM and any other type to standard, each
            // followed by the formatted price. A null summary yields an empty string.
            val deliveryAttributeText  = if (response != null) {
                if (response.isCC) {
                    "${repository.getDeliveryDescription(DeliveryOption.CLICK_AND_COLLECT)}: ${BagRepository.getInstance().deliveryDetails?.prilaRexName}"

                } else {
                    when (response.deliveryType) {
                        DeliveryType.EXPRESS ->
                            "${repository.getDeliveryDescription(DeliveryOption.NEXT_DAY_DELIVERY)}: ${CheckoutUtils.formatPrice(baseContext, response.price)}"
                        DeliveryType.NOM ->
                            "${repository.getDeliveryDescription(DeliveryOption.NOM)}: ${CheckoutUtils.formatPrice(baseContext, response.price)}"
                        else ->
                            "${repository.getDeliveryDescription(DeliveryOption.STANDARD_DELIVERY)}: ${CheckoutUtils.formatPrice(baseContext, response.price)}"
                    }
                }
            } else ""

            // An empty text means no cart summary, so the sheet then lists only the address row.
            if (deliveryAttributeText.isNotEmpty()) {
                val listedItem =
                    ChangeDeliveryDetails(
                        1,
                        getString(StringResourceIds.change_details_delivery_method),
                        deliveryAttributeText
                    )
                addressList.add(listedItem)
            }
        }

        // The handler gets the same cnc and journey flags that chose the rows, so its reaction to
        // a tap matches what was shown.
        val callback = ChangeAddressClickHandler(this, cnc, shouldStartNewJourney)
        val adapter = SimpleAddressAdapter(addressList, callback)
        bottomSheet.showListSheet(this, adapter, getString(StringResourceIds.change_details_title), null)
    }

    /**
     * Row labels come from BagRepository with the caller's three values and fixed flags for the
     * rest; row taps go to CheckoutNavigationCallback.
     */
    fun showOrderSummary(
        allowContinueShoppingItemClick: Boolean,
        promoDeliveryRestriction: BigDecimal,
        milkBundlePartialOnly: String
    ) {
        val labelList = BagRepository.getInstance().buildOrderSummary(this,allowContinueShoppingItemClick,true,promoDeliveryRestriction,true,false,true,milkBundlePartialOnly)

        val orderSummaryClickHandler = CheckoutNavigationCallback(this)
        val orderSummaryAdapter = OrderSummaryAdapter(
            labelList,
            orderSummaryClickHandler
        )
        bottomSheet.showListSheet(this, orderSummaryAdapter, resources.getString(StringResourceIds.order_summary), null)
    }

    fun setToolbarTitle(title: String, showCancelOption: Boolean) {
        supportActionBar?.title = title
        // GONE removes the cancel icon from the layout rather than just hiding it, so the toolbar
        // title can take its space.
        binding.icon.visibility = if (showCancelOption) View.VISIBLE else View.GONE
    }

    /**
     * While a bottom sheet is showing this method does nothing, neither navigating nor finishing.
     * Because the route check comes first, navigateUp is never called on the confirmation screen,
     * so the back stack is left as it is before finish.
     */
    override fun onBackPressed() {
        if (!bottomSheet.isDialogShowing()) {
            val currentDestination = navController.currentDestination
            // On the order confirmation screen back always closes checkout.
            // super.onSupportNavigateUp() is tried only when navController.navigateUp() returns false, and
            // the activity finishes only when both return false.
            if (currentDestination?.route == NavDestination.CHECKOUT_ORDER_CONFIRMATION.toRoute() || !navController.navigateUp() && !super.onSupportNavigateUp()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding, textFormatter and inflatedBinding unset, and no observers
        // are attached.
        if (BaseActivity.redirectToStartupIfNotReady(this)) return
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_checkout)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        textFormatter = PriceTextFormatter(this)

        inflatedBinding= CancelJourneyBinding.inflate(LayoutInflater.from(this))

        // The nav host must exist before the restore block below reads
        // navController.currentDestination.
        initNavHost(ResourceIds.checkout_fragment_container, CheckoutNavGraphBuilder)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState != null) {
            // A missing destination turns into the text "null", which never equals the fragment
            // class name, so restoring goes ahead.
            val currentDestination = navController.currentDestination?.route.toString()
            // The order confirmation screen is not restored.
            if (currentDestination == CheckoutOrderConfirmationFragment::class.java.name) {
                finish()
                return@onCreate
            }
            // Restore the cart state saved in onSaveInstanceState when the repository holds no cart.
            synchronized(BagRepository.getInstance()) {
                // Restoring runs only when no cart is held in memory, so a cart that is still
                // loaded is never overwritten by saved copies.
                if (BagRepository.getInstance().cartLiveData.value == null) {
                    // Each key is read on its own; a null result leaves that field as it is, so a
                    // partial save restores only what was stored.
                    try {
                        val CurrCartObj = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","checkoutCartObject", null)
                        if (CurrCartObj != null) BagRepository.getInstance().updateCartLiveData(Gson().fromJson(CurrCartObj, CheckoutCart::class.java))

                        val currBag = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","bagObject", null)
                        // postValue delivers the bag list later on the main thread, not at once
                        // like the direct field assignments around it.
                        if (currBag != null) BagRepository.getInstance().bagObjectsLiveData.postValue(Gson().fromJson(
                            currBag,
                            BagObjectListTypeToken().type
                        ))

                        val customer = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","customerDetails", null)
                        if (customer != null) BagRepository.getInstance().cartDetails = Gson().fromJson(customer, CustomerDetails::class.java)

                        val promoDescription = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","promoDescription", null)
                        if (promoDescription != null) BagRepository.getInstance().selectedGiftDetails = Gson().fromJson(promoDescription, PromotionDescriptionResponse::class.java)

                        val collectionPoint = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","selectedCollectionPoint", null)
                        if (collectionPoint != null) BagRepository.getInstance().deliveryDetails = Gson().fromJson(collectionPoint,
                            ClickToCollectRequest::class.java)
                        val addressMap = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","addressMap", null)
                        if (addressMap != null) {
                            // AddressProvider is registered with BaseAddressDeSerializer so that
                            // Gson can build its concrete types. The cache is cleared and refilled
                            // by id, so of two entries with the same id the later one is kept.
                            val addressList: List<AddressChange> = GsonBuilder().registerTypeAdapter(AddressProvider::class.java,
                                BaseAddressDeSerializer()
                            ).create().fromJson(addressMap,AddressListType().type)
                            AddressRepository.getInstance().addressCache.clear()
                            addressList.forEach {
                                AddressRepository.getInstance().addressCache[it.id] = it
                            }

                        }
                        val cardsMap = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","paymentCardMap", null)
                        if (cardsMap != null) {
                            val paymentCardList: List<PaymentCardResponse> = Gson().fromJson(cardsMap,PaymentCardListType().type)
                            // Cards are keyed by token, and a card whose token is null is dropped
                            // from the restored map.
                            PaymentStateHolder.getInstance().entries.clear()
                            paymentCardList.forEach {
                                it.token?.let { token ->
                                    PaymentStateHolder.getInstance().entries[token] = it
                                }
                            }

                        }
                        val paymentPlace = PrefsHelper.getString(MainApplication.application.applicationContext,"CartRepository","placeOrderPayment", null)
                        if (paymentPlace != null) {
                            PaymentStateHolder.getInstance().viewModel = Gson().fromJson(paymentPlace,PlaceOrderPayment::class.java)
                        }
                    }
                    catch (e: JsonSyntaxException ) {
                        Logger.d("CartRepository restoreState error: $e")
                    }
                }
            }
        }

        // The cancel icon starts visible, and setToolbarTitle can hide it for a given screen.
        binding.icon.visibility = View.VISIBLE
        binding.icon.setOnClickListener(CheckoutClickListener(this, 0))

        // Each of the four LiveData values gets its own CheckoutObserver, told apart by the index
        // 0 to 3. Observing with this activity as owner stops delivery once it is destroyed.
        viewModel.ready.observe(this, CheckoutObserver(this, 0))
        viewModel.enabled.observe(this, CheckoutObserver(this, 1))
        viewModel.refreshing.observe(this, CheckoutObserver(this, 2))
        viewModel.loading.observe(this, CheckoutObserver(this, 3))
        PriceTextFormatter(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is unregistered here rather than in onStop, which matches onStart handing
        // it to AppNavigator on every start.
        resultLauncher.unregister()
        // The identity check clears AppNavigator only if it still holds this activity's launcher,
        // so a launcher already set by a newer activity's onStart is kept.
        if (AppNavigator.loginLauncher === resultLauncher) AppNavigator.loginLauncher = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved on the confirmation screen, which matches onCreate finishing instead of
        // restoring there. Eight values go to prefs under the "CartRepository" group, and outState
        // itself gets no extra data.
        if (navController.currentDestination?.route.toString() != CheckoutOrderConfirmationFragment::class.java.name) {
            // Persist the cart state so that onCreate can restore it.
            synchronized(BagRepository.getInstance()) {
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","checkoutCartObject", BagRepository.getInstance().cartLiveData.value)
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","bagObject", BagRepository.getInstance().bagObjectsLiveData.value)
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","customerDetails", BagRepository.getInstance().cartDetails)
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","promoDescription", BagRepository.getInstance().selectedGiftDetails)
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","selectedCollectionPoint", BagRepository.getInstance().deliveryDetails)
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","addressMap", AddressRepository.getInstance().addressCache.values.toList())
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","paymentCardMap", PaymentStateHolder.getInstance().entries.values.toList())
                PrefsHelper.putJson(MainApplication.application.applicationContext,"CartRepository","placeOrderPayment", PaymentStateHolder.getInstance().viewModel)
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Taken from the first child of the nav host's fragment manager; it is null when the host has
     * no fragment, which all four Google Pay callbacks handle through their else branches.
     */
    val currentFragment :Fragment?
        get() = currentNavHost.childFragmentManager.fragments.getOrNull(0)



    override fun onStart() {
        super.onStart()
        // AppNavigator is handed the launcher on every start. It stays registered until onDestroy
        // unregisters and clears it.
        AppNavigator.loginLauncher = resultLauncher
    }

    /**
     * Hands the toolbar to setUpToolbar together with EmptyStringAction.instance.
     */
    override fun setupNavGraph() {
        setUpToolbar(binding.toolbar, EmptyStringAction.instance)
    }
}
