/*
 * Shows the shopping bag screen and picks one of two list modes when the view is created. The
 * native-checkout mode uses BagAdapter with swipe gestures, promo rows and pull-to-refresh; the
 * plain mode uses BagWishlistAdapter wired to view-model callbacks. Bag contents flow from
 * CartRepository LiveData into observers that redraw rows and the total price. reloadBag shows
 * placeholders and starts a background load whose outcome returns through BagLoadCallback.
 * Checkout and promo actions check login first, recording in pendingRequestCode which action to
 * resume when LoginActivity returns RESULT_OK; onCreateView and onViewCreated must run before most
 * methods, since they set the binding, adapter and mode flags.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import mpulsecore.ActionInclusion
import mpulsecore.BeaconOptions
import mpulsecore.MPulseClient
import mpulse.MPulseManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cart.CartAnalytics
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import app.config.AnalyticsEventData
import app.config.ConfigSingletonHolder
import app.config.FeatureFlags
import app.databinding.BagFragmentBinding
import app.constants.ItemAction
import app.constants.FetchMode
import ui.message.Event
import ui.message.SnackbarMessage
import analytics.FirebaseTracker
import analytics.MPulseEvents
import app.brand.BrandHelper
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.checkout2.PromoCodeRequest
import app.ui.components.SnackbarHelper
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.BagInteractionEvent
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetHelper
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetConstants
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import com.google.android.material.snackbar.Snackbar

/**
 * Its flags and methods are public, and it passes itself to the listener, binder and handler
 * objects it creates in onViewCreated.
 */
class BagFragment : HiltInjectedBagFragment() {

    @Inject
    lateinit var wishListItemHelper: WishListRepository

    @Inject
    lateinit var loginUserHelper: LoginHelper2

    @Inject
    lateinit var nbFirebaseAnalytics: FirebaseTracker

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Inflated in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BagFragmentBinding
    lateinit var productTextFormatter: PriceTextFormatter
    /**
     * Assigned in onViewCreated to a BagAdapter or a BagWishlistAdapter, chosen by
     * viewModel.isUpdating. showLoadingPlaceholders reads it, and so does reloadBag through it, so
     * both fail if called before that.
     */
    lateinit var adapter: RecyclerView.Adapter<*>

    val viewModel: BagViewModel by viewModels()
    /**
     * Lazy alias, so the injected lateinit field is read only on first use, after injection has
     * filled it.
     */
    val wishlistRepository by lazy { wishListItemHelper }
    val optionsBottomSheet = BottomSheetLauncher()
    private val bottomSheetHelper = BottomSheetHelper()
    val quantityBottomSheet = BottomSheetLauncher()
    val sizeBottomSheet = BottomSheetConstants()

    /**
     * Set by highlightAddedItem: true only when the action is ADD and a SKU is present.
     */
    var isAddingItem = false
    /**
     * One-shot flag: when true, the next onResume skips its toolbar, divider, login and refresh
     * work and only clears the flag.
     */
    var skipNextResume = false
    var isPendingLogin = false
    /**
     * While true, processAddToBag ignores calls unless they are forced; processAddToBag clears it
     * on its logged-in path.
     */
    var isWaitingForUpdate = false
    /**
     * Consumed by highlightAddedItem, which tries one scroll and then resets the flag whether or
     * not a matching row was found.
     */
    var shouldScrollToNewItem = false
    /**
     * Stops the first onResume after view creation from refreshing the session and reloading.
     * onViewCreated sets it true and onResume sets it false.
     */
    private var isFirstLoad = true

    // Request code of the login screen that is currently open
    var pendingRequestCode: Int = -1

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. Only RESULT_OK results are acted on, and pendingRequestCode goes back to -1
     * after every result, so a cancelled login drops the queued action.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 2000 is set by startCheckout, 2001 by processAddToBag and 2002 by onResume. Any
                // other code, 2002 included, just reloads the bag.
                when (pendingRequestCode) {
                    2000 -> startCheckout()
                    // Replays the stored request with force = true so the isWaitingForUpdate guard
                    // cannot drop it.
                    2001 -> viewModel.pendingPromoRequest?.let { processAddToBag(it, true) }
                    else -> reloadBag()
                }
            }
            pendingRequestCode = -1
        }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Copies the current bag items into the view model, stops the swipe spinner, swaps the list
     * for placeholders and shows progress. It then runs the load in an IO coroutine, and
     * BagLoadCallback receives the outcome together with retryOnTimeout.
     */
    fun reloadBag(retryOnTimeout: Boolean = true, forceRefresh: Boolean = false) {
        viewModel.bagItems = cartRepository.bagObjectsLiveData.value
        viewModel.isRefreshing.value = false

        showLoadingPlaceholders()

        viewModel.isProgressVisible.value = Event(true)

        CoroutineScope(Dispatchers.IO).launch {
            // Passes isSignedIn and forceRefresh by position; proceedToCheckout fills the same two
            // positions with true and false.
            BaseCartRepository.loadBag(cartRepository, BagLoadCallback(this@BagFragment, retryOnTimeout), viewModel.isSignedIn, forceRefresh)
        }
    }

    /**
     * Navigates to Product Details page.
     */
    fun openProductDetails(item: BagWishlistPageObject) {
        // Matches the tapped row to a cart entry by sku7. If nothing matches, product and variant
        // stay null and the analytics event is still sent with null fields.
        val product = cartRepository.bagObjectsLiveData.value?.firstOrNull { cartItem ->
            cartItem.sku7 == item.sku7
        }?.productDetailsObject

        val variant = product?.variants?.firstOrNull { variant -> variant.productVariantCode == item.sku7 }

        val data = AnalyticsEventData(
            eventName = "product_details",
            page = "BAG_VIEW",
            itemName = product?.productName,
            itemCode = product?.productNumber,
            price = variant?.price
        )

        nbFirebaseAnalytics.trackEvent(data)

        // The event is tracked even when there is no main activity; in that case only the
        // navigation is skipped.
        val activity = mainActivity ?: return

        activity.nbNavigator.openPdp(item.sku7)
    }

    /**
     * Logic to open the Web URL.
     */
    fun openWebLink() {
        // Opens the configured full URL in the in-app web view, passing false where
        // proceedToCheckout passes true.
        val url = ConfigSingletonHolder.getSharedInstance().getFullUrl()
        UrlWebViewActivity.start(requireContext(), url, false)
    }

    /**
     * Stores the request first, so a login result of 2001 can replay it. For a logged-in user, the
     * promo row shows its loading state, the item note is cleared and the view model's updateBag
     * runs on its IO dispatcher; this step is skipped silently when the fragment has no context.
     */
    fun processAddToBag(request: PromoCodeRequest, force: Boolean) {

        if (isWaitingForUpdate && !force) {
            return
        }

        viewModel.pendingPromoRequest = request

        if (loginUserHelper.isLoggedIn(context)) {
            applyCartUpdate(request)
            updateItemNote("")

            isWaitingForUpdate = false

            context?.let { ctx ->
                val model = viewModel
                model.viewModelScope.launch(model.dispatchers.io) {
                    model.updateBag(request, ctx)
                }
            }
            return
        }

        // The request stays in pendingPromoRequest while LoginActivity is open.
        navigateToLogin(2001)
    }

    /** Handles the Checkout button press. */
    fun startCheckout() {
        analyticsService.trackEvent(BagInteractionEvent("Checkout"))

        // For a logged-in user, a null or empty bag shows a snackbar and stops. A bag with any
        // out-of-stock item proceeds only when isUpdating is true, and any other bag proceeds.
        // Logged-out users go to login with 2000, and an OK result there calls startCheckout
        // again.
        if (loginUserHelper.isLoggedIn(context)) {
            val items = cartRepository.bagObjectsLiveData.value

            if (items.isNullOrEmpty()) {
                SnackbarHelper(
                    view = requireView(),
                    stringMessage = resources.getString(R.string.your_bag_is_empty),
                    duration = Snackbar.LENGTH_LONG
                ).show()
                return
            }

            // Items flagged by the bag only allow checkout with the new bag UI
            val hasItems = items.any { it.bagPageObj?.isOutOfStock == true }

            when {
                hasItems -> {
                    if (viewModel.isUpdating) {
                        proceedToCheckout()
                    } else {
                        SnackbarHelper(
                            view = requireView(),
                            stringMessage = resources.getString(R.string.checkout_disabled),
                            duration = Snackbar.LENGTH_LONG
                        ).show()
                        return
                    }
                }

                else -> proceedToCheckout()
            }

            return
        }

        navigateToLogin(2000)
    }

    /**
     * Handles Launching Login screen depending on the requestCode
     */
    fun navigateToLogin(requestCode: Int) {
        // Progress is shown first and hidden again on both branches.
        viewModel.isProgressVisible.value = Event(true)

        // When auto login is possible, the bag is reloaded on the main thread instead of opening
        // LoginActivity, and requestCode is not recorded.
        if (loginUserHelper.canAutoLogin()) {
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.isProgressVisible.value = Event(false)
                reloadBag()
            }
        } else {
            viewModel.isProgressVisible.value = Event(false)
            // Track intent so we know what to do when they return
            pendingRequestCode = requestCode

            // Launch Login for result
            val loginIntent = LoginActivity.createIntent(requireContext(), requestCode)

            loginLauncher.launch(loginIntent)
        }

    }

    fun proceedToCheckout() {
        // This sanitised local list feeds the totals, the AppsFlyer values and the web URL. The
        // begin_checkout event instead reads the repository's LiveData list.
        val items = LocalBagRepository.getAndSanitiseBagItems()

        // mPulse checkout start metric
        if (FeatureFlags.isMPulseEnabled()) {
            MPulseEvents.ensurePageGroup()
            MPulseManager.getInstance()
            MPulseClient.startAction()
            BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
            MPulseManager.getInstance()
            MPulseClient.setMetric("chkout_start", 1)
            MPulseManager.getInstance()
            MPulseClient.stopAction()
        }

        //Firebase Analytics
        val totalPrice = BaseCartRepository.getCartTotal(cartRepository)
        // begin_checkout is logged only when both a cart total and a bag list exist.
        if (totalPrice != null) {
            val list = cartRepository.bagObjectsLiveData.value
            if (list != null) {
                val itemBundles = FirebaseTracker.toItemBundles(list)
                nbFirebaseAnalytics.firebaseAnalytics?.logEvent("begin_checkout") {
                    param("currency", BrandHelper.getCurrencyCode())
                    param("value", totalPrice.toDouble())
                    param("items", itemBundles.toTypedArray())
                }
            }
        }

        // Float sum of salesPrice times quantities. For example, items at 10.0 ×2 and 5.5 ×1 give
        // 25.5.
        var totalValue = 0.0f
        for (item in items) {
            totalValue += item.product.salesPrice * item.quantities
        }
        val startCheckoutData = AnalyticsEventData(
            eventName = "start_checkout",
            quantity = items.size,
            totalPrice = totalValue
        )
        nbFirebaseAnalytics.trackEvent(startCheckoutData)

        //AppsflyerAnalytics - Initiate a checkout
        mainActivity?.let { activity ->
            if (FeatureFlags.isAppsFlyerEnabled()) {
                val eventValues = HashMap<String, Any>()
                val contentIds = ArrayList<String?>()
                val contentTypes = ArrayList<String?>()
                val eventQuantity = ArrayList<Int>()
                var eventTotalPrice = 0.0f

                for (item in items) {
                    val price = item.product.salesPrice
                    val quantity = item.quantities
                    eventTotalPrice = price * quantity + eventTotalPrice
                    contentIds.add(item.sku7)
                    eventQuantity.add(quantity)
                }

                // af_price is the same sum as totalValue; af_quantity adds up the quantities, so 2
                // and 1 give 3.
                eventValues["af_price"] = eventTotalPrice
                eventValues["af_content_id"] = CartAnalytics.create().toStringArray(contentIds)
                eventValues["af_content_type"] = CartAnalytics.create().toStringArray(contentTypes)
                eventValues["af_currency"] = "GBP"
                eventValues["af_quantity"] = eventQuantity.sum()

                AppsFlyerLib.getInstance().logEvent(activity, "af_initiated_checkout", eventValues)
            }
        }

        // Plain mode: the bag goes to web checkout inside the URL, and the method returns before
        // the native path below.
        if (!viewModel.isSignedIn) {
            val config = ConfigSingletonHolder.getSharedInstance()
            var webUrl: String = config.appendToBaseUrl(config.config?.multiAddToBagUrl)

            //Appends the quantity and sku of every bag item
            items.forEachIndexed { index, bagItem ->
                val number = (index + 1)
                // Indices start at 1 and use sku9, so two items append item_quantity_1,
                // item_sku_1, item_quantity_2 and item_sku_2.
                webUrl += "&item_quantity_${number}=${bagItem.quantities}&item_sku_${number}=${bagItem.sku9}"
            }

            nbFirebaseAnalytics.trackScreen("Web View", "BAU Checkout")

            UrlWebViewActivity.start(requireContext(), webUrl, true)
            return
        }

        //Remove flagged items from the bag
        val currentList = (binding.recyclerView.adapter as BagAdapter).differ.currentList
        currentList.forEach {
            val pageObject = it.product ?: return@forEach
            if (!pageObject.isOutOfStock) {
                return@forEach
            }
            // When each removal completes, the stored pending request, if any, is applied again to
            // refresh the promo row.
            viewModel.removeItem(pageObject) { viewModel.pendingPromoRequest?.let { request -> applyCartUpdate(request) } }
        }

        val model = viewModel
        // Deferred so that native checkout opens only after the bag reload succeeds.
        val onBagLoaded = { mainActivity?.navigator?.openCheckout() }
        val repository = model.cartRepository
        model.bagItems = repository.bagObjectsLiveData.value

        // With no cart loaded, the progress indicator is hidden and checkout is not opened.
        // Otherwise checkout opens only from the loadBag completion, and errors are shown.
        if (repository.cartLiveData.value == null) {
            model.isFetchingBag = false
            model.isProgressVisible.postValue(Event(false))
        } else {
            model.isFetchingBag = true
            BaseCartRepository.loadBag(
                repository,
                object : ResultCallback {
                    override fun onSuccess(response: Any?) {
                        model.isProgressVisible.postValue(Event(false))
                        onBagLoaded()
                    }
                    override fun onError(code: Int, message: String) {
                        model.isFetchingBag = false
                        model.isProgressVisible.postValue(Event(false))
                        // showError needs an attached fragment because it reads string resources
                        // and sets LiveData directly, so it runs on the UI thread and is skipped
                        // once the fragment is detached.
                        activity?.runOnUiThread { if (isAdded) showError(code, message) }
                    }
                },
                true,
                false
            )
        }
    }

    /**
     * Stores the note in colourLabel, then writes it into the first row with itemType 7 and
     * redraws only that row. The return exits the whole method after that match; in plain mode
     * only the label changes.
     */
    fun updateItemNote(noteText: String) {
        viewModel.colourLabel.value = noteText

        val adapter = binding.recyclerView.adapter as? BagAdapter ?: return

        adapter.differ.currentList.forEachIndexed { index, item ->
            if (item.itemType == 7) {
                adapter.differ.currentList[index].infoBoxMsg = noteText
                adapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Same pattern as updateItemNote, but it writes sizeLabel and targets the first row with
     * itemType 3.
     */
    fun updateDeliveryNote(noteText: String) {
        viewModel.sizeLabel.value = noteText

        val adapter = binding.recyclerView.adapter as? BagAdapter ?: return

        adapter.differ.currentList.forEachIndexed { index, item ->
            if (item.itemType == 3) {
                adapter.differ.currentList[index].infoBoxMsg = noteText
                adapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * If a promo message is showing and the cart's current claim code equals skuValue, the
     * existing result is only highlighted again. Otherwise a new ADD request with the session id
     * and REACTIVE fetch mode shows the loading state and is sent through claimPromoCode.
     */
    fun reAddItem(skuValue: String) {
        val sku = cartRepository.cartLiveData.value?.claimCodeName
        val message = viewModel.promoMessage.value

        if (message != null && message.isNotEmpty() && sku == skuValue) {
            highlightAddedItem(skuValue, ItemAction.ADD.value, message)
        } else {
            val request = PromoCodeRequest(skuValue, ItemAction.ADD.value, cartRepository.sessionId, FetchMode.REACTIVE.value)
            applyCartUpdate(request)
            viewModel.claimPromoCode(skuValue, request, false, false)
        }
    }

    /**
     * A null total shows the price-unavailable text. Otherwise the format string receives the
     * currency symbol and the BigDecimal, formatted in the default locale.
     */
    fun updateTotalPrice(totalPrice: BigDecimal?) {
        val priceText = if (totalPrice != null) {
            String.format(
                getString(R.string.total_price_with_currency),
                getString(R.string.currency_symbol),
                totalPrice
            )
        } else {
            getString(R.string.price_not_available)
        }

        binding.totalPriceText.text = priceText
    }

    fun showLoadingPlaceholders() {
        // Resetting the total keeps a stale price from showing while the rows are placeholders.
        updateTotalPrice(null)

        val currentAdapter = adapter
        if (currentAdapter is BagWishlistAdapter) {
            // Plain mode adds as many placeholders as the repository's unique quantity, or none
            // when that value is not set yet.
            val count = cartRepository.uniqueQuantityLiveData.value ?: 0
            currentAdapter.addPlaceholders(count)
        } else if (currentAdapter is BagAdapter) {
            val placeholders = ArrayList<BagPageObject>()
            // Native mode replaces the whole list with four placeholder rows built as
            // BagPageObject(5).
            for (i in 0 until 4) {
                placeholders.add(BagPageObject(5))
            }
            currentAdapter.differ.submitList(placeholders, null)
        }
    }

    /**
     * Clears both progress and loading before reporting, and sends the error through mainViewModel
     * events rather than a local snackbar.
     */
    fun showError(code: Int, message: String?) {
        viewModel.isProgressVisible.value = Event(false)
        viewModel.isLoading.value = false

        if (code == ErrorCode.NETWORK_ERROR.code) {
            val text = getString(R.string.error_connecting_to_server)
            mainViewModel.events.value = Event(SnackbarMessage(TextOrResource(text)))
        } else {
            // A null message becomes empty snackbar text.
            mainViewModel.events.value = Event(SnackbarMessage(TextOrResource(message ?: "")))
        }
    }

    fun saveItemToWishlist(item: BagWishlistPageObject) {
        // The first argument is the first five characters of sku7, so sku7 needs at least five
        // characters or substring throws.
        wishListItemHelper.addProduct(item.sku7.substring(0, 5), item.sku7, item.sku9, item.price)
        SnackbarHelper(
            view = requireView(),
            stringMessage = getString(R.string.item_saved),
            duration = Snackbar.LENGTH_LONG,
            actionText = getString(R.string.view_action),
            action = { mainActivity?.selectWishlistTab(true) }
        ).show()

        //AppsFlyer Analytics
        CartAnalytics.create().logAddToWishlist(requireContext(), item.priceFloat, item.sku7, item.productName)
    }

    /**
     * Refreshes the promo rows and the total. The adapter receives the SKU as its highlight target
     * only when adding, and null otherwise.
     */
    fun highlightAddedItem(sku: String?, action: String, message: String?) {
        isAddingItem = action == ItemAction.ADD.value && sku != null

        val recyclerAdapter = binding.recyclerView.adapter
        if (recyclerAdapter != null && recyclerAdapter is BagAdapter) {
            recyclerAdapter.updatePromoCode(sku, if (isAddingItem) sku else null, message)

            if (shouldScrollToNewItem) {
                val bagAdapter = adapter as BagAdapter
                var position: Int? = null
                if (bagAdapter.itemCount > 0) {
                    // Last row of type 2, searched from the end of the list
                    val size = bagAdapter.differ.currentList.size
                    // Scans offsets 1..size back from the end. With itemCount 6 and the last
                    // type-2 row at index 3, offsets 1 and 2 miss, offset 3 hits, and the list
                    // scrolls to position 3.
                    position = (1..size).firstOrNull { offset ->
                        bagAdapter.getItemViewType(bagAdapter.itemCount - offset) == 2
                    }?.let { offset -> bagAdapter.itemCount - offset }
                }
                if (position != null) {
                    binding.recyclerView.scrollToPosition(position)
                }

                shouldScrollToNewItem = false
            }
        }

        // Runs even when the adapter is not a BagAdapter, so the total stays current in plain
        // mode.
        updateTotalPrice(BaseCartRepository.getCartTotal(cartRepository))
    }

    /**
     * Acts only in native mode. For DELETE with a non-empty claim code, it marks the first
     * itemType 2 row as loading, clears that row's error and redraws it, and the return then ends
     * the method. Any other action passes the cart's current claim code to updatePromoCode.
     */
    private fun applyCartUpdate(request: PromoCodeRequest) {
        val recyclerAdapter = binding.recyclerView.adapter
        if (recyclerAdapter == null || recyclerAdapter !is BagAdapter) {
            return
        }

        if (request.promoCodeAction == ItemAction.DELETE.value) {
            val itemSku = request.claimCodeName
            if (itemSku.isEmpty()) {
                return
            }
            recyclerAdapter.differ.currentList.forEachIndexed { index, item ->
                if (item.itemType != 2) {
                    return@forEachIndexed
                }
                recyclerAdapter.differ.currentList[index].promoLoading = true
                recyclerAdapter.differ.currentList[index].promoCodeErrMsg = null
                recyclerAdapter.notifyItemChanged(index)
                return
            }
        } else {
            val cart = cartRepository.cartLiveData.value
            val promoCode = cart?.claimCodeName
            recyclerAdapter.updatePromoCode(promoCode, promoCode, null, null, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bag, container, false)
        // Ties the LiveData-bound views to the view's lifecycle, so they stop updating once the
        // view is destroyed even while the fragment lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {

        super.onResume()

        // Clearing promoMessage fires its observer with null, so highlightAddedItem runs again
        // with no message.
        val label = viewModel.promoMessage.value
        if (!label.isNullOrEmpty()) viewModel.promoMessage.value = null

        if (!skipNextResume) {
            mainActivity?.setToolbarTitle(getString(R.string.bag), false)
            mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // The divider is added only in plain mode and only once, because the count check stops
            // a new decoration stacking up on each resume.
            if (!viewModel.isSignedIn && binding.recyclerView.itemDecorationCount == 0) {
                val context = binding.recyclerView.context
                val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

                binding.recyclerView.addItemDecoration(dividerDecoration)
            }

            // One-time login request: the helper flag is consumed and LoginActivity opens with
            // 2002, whose OK result reloads the bag.
            if (loginUserHelper.showLoginOnResume) {
                loginUserHelper.showLoginOnResume = false
                isPendingLogin = false
                pendingRequestCode = 2002
                val loginIntent = LoginActivity.createIntent(requireContext(), 2002)
                loginLauncher.launch(loginIntent)
            } else if (!isFirstLoad) {
                viewModel.refreshCustomerSession { reloadBag() }
            }
        } else {
            skipNextResume = false
        }
        isFirstLoad = false

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.setViewModel(viewModel)

        //Prepare state at beginning
        isFirstLoad = true
        val model = viewModel
        // isSignedIn equals the native checkout flag, and isUpdating is true whenever that flag is
        // on, otherwise it takes the remote config value. Native checkout therefore always means
        // BagAdapter mode.
        model.isSignedIn = FeatureFlags.isNativeCheckoutEnabled()
        model.isUpdating = if (FeatureFlags.isNativeCheckoutEnabled()) {
            true
        } else {
            RemoteConfigRepository.instance.remoteConfig.getBoolean("newBagUiEnabled")
        }
        model.isLoading.value = false

        nbFirebaseAnalytics.trackScreen("Bag", "Bag Page")

        // mPulse bag view metric
        if (FeatureFlags.isMPulseEnabled()) {
            // Same mPulse start, metric and stop sequence as at checkout, recording bag_view with
            // value 1.
            MPulseEvents.ensurePageGroup()
            MPulseManager.getInstance()
            MPulseClient.startAction()
            BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
            MPulseManager.getInstance()
            MPulseClient.setMetric("bag_view", 1)
            MPulseManager.getInstance()
            MPulseClient.stopAction()
        }

        FirebaseAnalytics.getInstance(requireContext())

        //Startup Dependencies
        productTextFormatter = PriceTextFormatter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // In native mode, checkout starts disabled and the wishlist is marked empty.
        if (viewModel.isUpdating) {
            viewModel.isCheckoutEnabled.value = false
            viewModel.isWishlistEmpty.value = true
        }

        //Init the recyclerView
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The plain adapter gets lambdas that forward colour, size, quantity and removal to the
        // view model; a removal reloads the bag when it completes.
        adapter = if (viewModel.isUpdating) {
            BagAdapter(requireContext(), productTextFormatter, LargeItemInfoListener(this))
        } else {
            BagWishlistAdapter(
                requireContext(),
                false,
                { item: BagWishlistPageObject, colour: String -> viewModel.changeColour(item, colour, activity) },
                { item: BagWishlistPageObject, size: String -> viewModel.changeSize(item, size, activity) },
                { item: BagWishlistPageObject -> viewModel.removeItem(item) { reloadBag() } },
                { item: BagWishlistPageObject -> saveItemToWishlist(item) },
                { item: BagWishlistPageObject -> openProductDetails(item) },
                { item: BagWishlistPageObject, quantity: Int -> viewModel.updateQuantity(quantity, item) }
            )
        }
        binding.recyclerView.adapter = adapter

        //Initialize the refresh layout
        if (viewModel.isSignedIn) {
            // Pull-to-refresh exists only in native mode.
            binding.swipeRefreshLayout.setOnRefreshListener { reloadBag() }
        } else {
            binding.swipeRefreshLayout.isEnabled = false
        }

        binding.recyclerView.isFocusable = false
        if (viewModel.isUpdating) {
            // Swipe gestures are attached only in BagAdapter mode, matching the adapter chosen
            // above.
            val itemTouch = BagItemBinder(this, requireContext(), binding.recyclerView.adapter, BagButtonEnabledHandler(this))
            val touchHelper = ItemTouchHelper(itemTouch)
            touchHelper.attachToRecyclerView(binding.recyclerView)
        }

        // Any progress event, shown or hidden, stops the refresh spinner.
        viewModel.isProgressVisible.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Changes to the cart and to the bag items both recompute the total, and the bag observer
        // also passes the new list to ItemsUpdateHandler.
        cartRepository.cartLiveData.observe(viewLifecycleOwner) {
            updateTotalPrice(BaseCartRepository.getCartTotal(cartRepository))
        }

        //Observer on item changes object
        val itemsUpdateHandler = ItemsUpdateHandler(this)
        cartRepository.bagObjectsLiveData.observe(viewLifecycleOwner) {
            updateTotalPrice(BaseCartRepository.getCartTotal(cartRepository))
            itemsUpdateHandler(it)
        }

        // Each promo message is highlighted using the cart's current claim code as the SKU.
        viewModel.promoMessage.observe(viewLifecycleOwner) { message ->
            highlightAddedItem(cartRepository.cartLiveData.value?.claimCodeName, ItemAction.ADD.value, message)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.swipeRefreshLayout.isRefreshing = refreshing == true
        }

        //Error observer
        viewModel.snackbarMessage.observe(viewLifecycleOwner) { event ->
            val message = event?.getContentIfNotHandled()
            if (!message.isNullOrEmpty()) {
                SnackbarHelper(view = requireView(), stringMessage = message, duration = Snackbar.LENGTH_LONG).show()
            }
        }
        // A bag edit the cart service refused (a quantity, size or colour change, a removal) reloads the bag and shows why.
        viewModel.voucherResult.observe(viewLifecycleOwner) { event -> event?.let(BagErrorHandler(this)) }

        // The delivery and promo observers are attached only in native mode.
        if (viewModel.isSignedIn) {
            viewModel.deliveryMessage.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let { updateDeliveryNote(it) } }
            viewModel.shouldShowDialog.observe(viewLifecycleOwner) { event -> event?.let(PromoCodeResultHandler(this)) }
            viewModel.subtotal.observe(viewLifecycleOwner) { event -> event?.let(BagPromoUpdateHandler(this)) }
            viewModel.totalPrice.observe(viewLifecycleOwner) { event -> event?.let(PromoResultHandler(this)) }
            viewModel.promoError.observe(viewLifecycleOwner) { event -> event?.let(PromoResultHandler(this)) }
        }

        // Any login state emission reloads the bag. LiveData delivers its current value on
        // observe, so an already-set login state triggers a load here too.
        loginUserHelper.loginState.observe(viewLifecycleOwner) {
            reloadBag()
        }

        // The checkout, help and retry buttons call startCheckout, openWebLink and reloadBag.
        binding.checkoutButton.setOnClickListener { startCheckout() }
        binding.helpButton.setOnClickListener { openWebLink() }
        val retryListener = View.OnClickListener { reloadBag() }
        binding.retryButton.setOnClickListener(retryListener)
    }
}
