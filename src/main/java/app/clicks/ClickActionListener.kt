/*
 * Routes one click to one of many actions, chosen by an integer id fixed when the listener is
 * built, using two captured objects that the chosen branch casts to the types it needs. Most
 * branches pass the click on to a callback held by an adapter, view holder or fragment. Others do
 * the work themselves: applying and exporting debug settings, copying text, toggling hotspots,
 * tracking analytics or sending signed loyalty requests. The loyalty requests share one pattern:
 * set loading on the fragment's view model, sign a POST path with the current time, then send the
 * request or report GENERAL_ERROR. Action 25 builds a new listener with id 21 for the opt-out
 * sheet's submit button, so ids are also produced inside this class.
 */
package app.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pushio.manager.PushIOManager

import java.io.File

import kotlin.jvm.internal.Ref

import app.address.GetCustomerAddressesResponse2 as CustomerAddress
import address.AddressChange as AddressListItem
import address.ChangeDeliveryDetails
import drabevio.DrabevioFind
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerViewHolder
import uk.co.ralvavio.nbrownapp.screens.plp.PromoBannerViewHolder
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductScrollChangeListener as ProductCarouselScrollChangeListener
import app.brand.BrandHelper
import brand.Brand
import payment.SavedPaymentCard
import app.databinding.CheckoutSpinnersBinding as CheckoutMockBinding
import databinding.LoyaltyFeedbackBinding
import app.databinding.LoyaltyOptOutBinding
import app.config2.AppEnvironment
import app.config2.BffTarget
import app.config2.AppConfig as DebugConfigServiceImpl
import ui.message.SnackbarMessage
import ui.message.Event
import facets.FacetOption
import network.objects.searchservice.Facet
import feedback.FeedbackAdapter
import linkholders.LinkViewHolder
import links.LinkItem
import logging.AppLogger
import app.model.rewards.CompetitionObject as Competition
import app.model.rewards.RewardsObject
import app.loyalty.LoyaltyOptOutRequest as LoyaltyEvent
import app.loyalty.LoyaltyOptOutRequest.Data as OptOutData
import app.loyalty2.LoyaltyObject
import app.loyalty2.ComponentType
import redemption.RedemptionStatus as RewardCodeStatus
import productholders.ProductViewHolder
import checkout.adapters.SavedCardsAdapter
import signing.RequestSigner
import storage.AuthPreferences
import app.prefs.PrefsHelper
import app.ui.components.TextOrResource
import analytics.AnalyticsProvider

import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.ContentSource
import uk.co.ralvavio.nbrownapp.dev.CreditCustomerType
import uk.co.ralvavio.nbrownapp.dev.DataSourceMode
import uk.co.ralvavio.nbrownapp.dev.DebugSettingsSnapshot
import uk.co.ralvavio.nbrownapp.dev.Environment
import uk.co.ralvavio.nbrownapp.dev.ErrorType
import uk.co.ralvavio.nbrownapp.dev.NoYesChoice
import uk.co.ralvavio.nbrownapp.dev.UpperYesNo as PlayIntegrityBypass
import uk.co.ralvavio.nbrownapp.dev.ScreenTestToolsFragment
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings as ScreenTestToolsSettings
import uk.co.ralvavio.nbrownapp.dev.ShellMode
import uk.co.ralvavio.nbrownapp.dev.StockStatus
import uk.co.ralvavio.nbrownapp.dev.SyncOutcome
import uk.co.ralvavio.nbrownapp.dev.YesNoChoice
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.navigation.Destination
import uk.co.ralvavio.nbrownapp.navigation.Navigator
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder as NativeCheckoutContextHolder
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.LoyaltyInvoker as ClaimRewardRequest
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.EnterCompetitionRequestLambda as EnterContestRequest
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.LoyaltyRepository
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getBaseUrl
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getInstance
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.EventRequestLambda as OptOutRequest
import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditNavArgs
import uk.co.ralvavio.nbrownapp.screens.address.AddressSheetHost as AddressSelectionHandler
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressListAdapter
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressSuggestionAdapter
import uk.co.ralvavio.nbrownapp.screens.address.adapter.SimpleAddressAdapter
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.WishlistHeaderViewHolder
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAdapter
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem
import uk.co.ralvavio.nbrownapp.screens.checkout.PaymentFragment
import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexHotspotView
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexLookPictureView
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils
import uk.co.ralvavio.nbrownapp.screens.loyalty.FeedbackFaqClickHandler
import uk.co.ralvavio.nbrownapp.screens.loyalty.FeedbackLinkClickHandler
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyListenerImpl
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyFragment
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.DorranoObjectViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.LoyaltyUrlViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.NeedAHandViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.SendMailViewHolder
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.MakeAPaymentFragment
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageFragment as ProductListFragment
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionAndGroup
import uk.co.ralvavio.nbrownapp.screens.plp.filters.RefineSectionViewHolder
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionViewHolder
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

/**
 * Shared click listener; [actionId] selects the action and [first] and [second] carry its two captured values.
 */
class ClickActionListener(val first: Any, val actionId: Int, val second: Any) : View.OnClickListener {
    /**
     * Only action 0 uses the clicked view v, passing it to the wrapped listener; every other
     * branch ignores it. The early returns in action 20 end the whole click, not just the loop
     * they sit in.
     */
    override fun onClick(v: View?) {
        // Each branch casts first and second to fixed types, so the creator must pair an actionId with
        // exactly those types, or the cast throws ClassCastException on click. Any id without its
        // own branch, 4 included, reaches the else branch and must carry a RefineSectionViewHolder
        // and a Facet.
        when (actionId) {
            // The wrapped listener runs before the scroll listener is told an item was added, with
            // a count of 1.
            0 -> {
                val scrollListener = first as ProductCarouselScrollChangeListener
                val wrappedListener = second as View.OnClickListener
                wrappedListener.onClick(v)
                scrollListener.itemAddedLogic(1)
            }
            1 -> {
                val fragment = first as ScreenTestToolsFragment
                val copiedText = second as String
                var clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label comes from a string resource, and copiedText is copied
                // unchanged.
                var clip = ClipData.newPlainText(fragment.getString(R.string.copy_code), copiedText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.requireContext(), R.string.copy_success, Toast.LENGTH_SHORT).show()
            }
            // Applies every debug choice from the test tools screen. The second object is the
            // checkout section binding, which owns the checkout spinners. Each spinner must have a
            // selection whose position indexes its options list and whose text is exactly an enum
            // constant name. Otherwise the list access or valueOf throws, and the settings stored
            // before that point stay changed while the later ones keep their old values.
            2 -> {
                val t = first as ScreenTestToolsFragment
                val msg = second as CheckoutMockBinding
                val selectedItem = t.binding.appSection.cmsEnvSpinner.selectedItemPosition
                val cmsEnvironment =
                        Environment.valueOf(t.cmsEnvironments[selectedItem].toString())
                ScreenTestToolsSettings.environment = cmsEnvironment
                val debugConfigService = MainApplication.getInstance().debugConfigService
                // The CMS environment maps one to one onto the app environment held by the debug
                // config service, for example Environment.Preprod to AppEnvironment.PREPROD.
                val appEnvironment = when (cmsEnvironment) {
                    Environment.Test -> AppEnvironment.TEST
                    Environment.Preprod -> AppEnvironment.PREPROD
                    Environment.Live -> AppEnvironment.LIVE
                }
                (debugConfigService as DebugConfigServiceImpl).environment = appEnvironment
                val selectedLoginTargetItem: Int = t.binding.appSection.loginAndBffSpinner.selectedItemPosition
                val newLoginAndBffData =
                        BackendTarget.valueOf(t.loginAndBffOptions[selectedLoginTargetItem].toString())
                val selectedPlayIntegrityItem: Int = t.binding.appSection.playIntegritySpinner.selectedItemPosition
                val newPlayIntegrityBypass =
                        PlayIntegrityBypass.valueOf(t.playIntegrityOptions[selectedPlayIntegrityItem].toString())
                // This comparison must run before the new backend target and bypass choice are
                // stored below, because after those assignments the two sides would always match.
                // Stored auth is cleared when either value differs from what is held now.
                if (ScreenTestToolsSettings.backendTarget != newLoginAndBffData || ScreenTestToolsSettings.upperYesNo != newPlayIntegrityBypass) {
                    AuthPreferences.clearAuthPrefs(true)
                }
                ScreenTestToolsSettings.backendTarget = newLoginAndBffData
                val bffConfigService = MainApplication.getInstance().debugConfigService
                // The six backend targets map onto BffTarget. Both T9_BFFQA and T9_BFFQA_PDSOAUTH
                // end up as BffTarget.T9_BFFQA, so they differ only in the stored backendTarget.
                val bffTarget = when (newLoginAndBffData) {
                    BackendTarget.T9_BFFQA -> BffTarget.T9_BFFQA
                    BackendTarget.T16_BFFPREPROD -> BffTarget.T16_BFFPREPROD
                    BackendTarget.NCFP -> BffTarget.NCFP
                    BackendTarget.PROD_BFFPROD -> BffTarget.PROD_BFFPROD
                    BackendTarget.T9_MOCK_PDSBFFQA -> BffTarget.T9_MOCK_PDS_BFFQA
                    BackendTarget.T9_BFFQA_PDSOAUTH -> BffTarget.T9_BFFQA
                }
                (bffConfigService as DebugConfigServiceImpl).bffEnvironment = bffTarget
                ScreenTestToolsSettings.upperYesNo = newPlayIntegrityBypass
                val selectedPaymentItem: Int = t.binding.appSection.makePaymentMethodSpinner.selectedItemPosition
                val newMakeAPayment =
                        ShellMode.valueOf(t.paymentMethods[selectedPaymentItem].toString())
                ScreenTestToolsSettings.shellMode = newMakeAPayment
                val selectedCheckoutItem: Int = t.binding.appSection.checkoutMethodSpinner.selectedItemPosition
                val newCheckoutMethod =
                        ContentSource.valueOf(t.checkoutMethods[selectedCheckoutItem].toString())
                ScreenTestToolsSettings.contentSource = newCheckoutMethod
                val selectedStockStatusItem = msg.stockStatusSpinner.selectedItemPosition
                val stockStatus =
                        StockStatus.valueOf(t.stockStatusOptions[selectedStockStatusItem].toString())
                ScreenTestToolsSettings.stockStatus = stockStatus
                val selectedEvriOptionItem = msg.spinnerHermesData.selectedItemPosition
                val evriDataOption =
                        DataSourceMode.valueOf(t.hermesDataOptions[selectedEvriOptionItem].toString())
                ScreenTestToolsSettings.dataSourceMode = evriDataOption
                val selectedSavedCardItem = msg.savedCardSpinner.selectedItemPosition
                val testSavedCardsOption =
                        YesNoChoice.valueOf(t.savedCardOptions[selectedSavedCardItem].toString())
                ScreenTestToolsSettings.yesNoChoice = testSavedCardsOption
                val selectedCreditCardItem = msg.customerCreditSpinner.selectedItemPosition
                val testCreditCardOption =
                        CreditCustomerType.valueOf(t.customerCreditOptions[selectedCreditCardItem].toString())
                ScreenTestToolsSettings.creditCustomerType = testCreditCardOption
                val selectedCheckoutErrorItem = msg.testErrorSpinner.selectedItemPosition
                val testCheckoutErrorOption =
                        ErrorType.valueOf(t.checkoutErrorOptions[selectedCheckoutErrorItem].toString())
                ScreenTestToolsSettings.errorType = testCheckoutErrorOption
                val selectedMergeCartItem = msg.testMergeCartSpinner.selectedItemPosition
                val testMergeCartOption =
                        NoYesChoice.valueOf(t.mergeCartOptions[selectedMergeCartItem].toString())
                ScreenTestToolsSettings.noYesChoice = testMergeCartOption
                val selectedSyncCartItem = msg.testSyncCartSpinner.selectedItemPosition
                val testSyncCartOption =
                        SyncOutcome.valueOf(t.syncCartOptions[selectedSyncCartItem].toString())
                ScreenTestToolsSettings.syncOutcome = testSyncCartOption
                // The payment state entries are emptied on every apply. The cart is cleared only
                // when the sync choice is SyncOutcome.Yes.
                NativeCheckoutContextHolder.getInstance().entries.clear()
                if (testSyncCartOption == SyncOutcome.Yes) {
                    BagRepository.getInstance().clearCart()
                }
                val context = t.requireContext()
                val loginEnvironment = LoginUtils.fetchKeycloakEndpointConfig()
                // Stores the login base URL and the image override switch in the
                // test_baseurl_override prefs, under the same keys that action 3 reads from the
                // prefs it receives. A null endpoint config gives a null URL, and putString with
                // null removes the key.
                PrefsHelper.getPrefs(context, "test_baseurl_override").edit()
                        .putString("base_url", loginEnvironment?.baseUrl)
                        .putBoolean(
                                "override_image_url", t.binding.appSection.overrideImageUrlSwitch.isChecked)
                        .apply()
                val context1 = t.requireContext()
                // Takes the toString text of all twelve choices and stores each under its own key
                // in debug_prefs. apply updates the in-memory prefs at once and writes to disk in
                // the background, so the toast can show before the disk write ends.
                val snapshot = DebugSettingsSnapshot(
                        cmsEnvironment.toString(),
                        newLoginAndBffData.toString(),
                        newMakeAPayment.toString(),
                        newCheckoutMethod.toString(),
                        newPlayIntegrityBypass.toString(),
                        stockStatus.toString(),
                        evriDataOption.toString(),
                        testSavedCardsOption.toString(),
                        testCreditCardOption.toString(),
                        testCheckoutErrorOption.toString(),
                        testMergeCartOption.toString(),
                        testSyncCartOption.toString()
                )
                context1.getSharedPreferences("debug_prefs", Context.MODE_PRIVATE).edit()
                        .putString("cms_override", snapshot.cmsOverride)
                        .putString("login_and_bff_data", snapshot.loginAndBffData)
                        .putString("make_a_payment_method", snapshot.makeAPaymentMethod)
                        .putString("checkout_method", snapshot.checkoutMethod)
                        .putString("play_integrity_use_dev_bypass", snapshot.playIntegrityUseDevBypass)
                        .putString("mock_stock_status", snapshot.mockStockStatus)
                        .putString("native_checkout_hermes", snapshot.nativeCheckoutHermes)
                        .putString("native_checkout_saved_cards", snapshot.nativeCheckoutSavedCards)
                        .putString("native_checkout_customer_credit", snapshot.nativeCheckoutCustomerCredit)
                        .putString("native_checkout_test_error", snapshot.nativeCheckoutTestError)
                        .putString("native_checkout_test_merge_cart", snapshot.nativeCheckoutTestMergeCart)
                        .putString("native_checkout_test_sync_cart", snapshot.nativeCheckoutTestSyncCart)
                        .apply()
                Toast.makeText(
                        t.requireContext(),
                        "Applied",
                        Toast.LENGTH_SHORT,
                ).show()
            }
            // Builds a plain-text report of the active debug settings plus device and build
            // details, writes it to an app-specific external file and offers it through a send
            // intent.
            3 -> {
                val prefs = first as SharedPreferences
                val fragment = second as ScreenTestToolsFragment
                val stringBuilder = StringBuilder()
                // The report reads the in-memory ScreenTestToolsSettings, not debug_prefs, so it
                // shows what the running app uses. Only the base URL and the image override flag
                // come from prefs.
                val actEnvironment = ScreenTestToolsSettings.environment
                // A missing base URL prints as an empty string and a missing override flag prints
                // as false, so the report always has every line.
                val uatBaseUrl = prefs.getString("base_url", "")
                val dataSourceForLoginAndBffEnv = ScreenTestToolsSettings.backendTarget
                val makeAPaymentMethod = ScreenTestToolsSettings.shellMode
                val checkoutMethod = ScreenTestToolsSettings.contentSource
                val overrideImageUrls = prefs.getBoolean("override_image_url", false)
                val nativeCheckoutPlayIntegrityDevBypass = ScreenTestToolsSettings.upperYesNo
                val stockStatusSetting = ScreenTestToolsSettings.stockStatus
                val curbsideProvider = ScreenTestToolsSettings.dataSourceMode
                val savedCardsTest = ScreenTestToolsSettings.yesNoChoice
                val creditProfile = ScreenTestToolsSettings.creditCustomerType
                val errorTypeTest = ScreenTestToolsSettings.errorType
                val mergeCartTest = ScreenTestToolsSettings.noYesChoice
                val syncCartTest = ScreenTestToolsSettings.syncOutcome
                // The push manager's device id and the stored username are read only for the
                // report and are not changed.
                val deviceId = PushIOManager.getInstance(fragment.requireContext()).deviceId
                val userId = AuthPreferences.getUsername()
                val osVersion = Build.VERSION.SDK_INT
                stringBuilder.append("ACT Environment: $actEnvironment\n")
                stringBuilder.append("Base URL: $uatBaseUrl\n")
                stringBuilder.append("Data source for login & BFF env: $dataSourceForLoginAndBffEnv\n")
                stringBuilder.append("Make a payment Method: $makeAPaymentMethod\n")
                stringBuilder.append("Checkout Method: $checkoutMethod\n")
                stringBuilder.append("Override image url: $overrideImageUrls\n")
                stringBuilder.append("Play Integrity attestation use dev bypass: $nativeCheckoutPlayIntegrityDevBypass\n")
                stringBuilder.append("Select Stock Status: $stockStatusSetting\n")
                stringBuilder.append("Data source for Evri (click and collect): $curbsideProvider\n")
                stringBuilder.append("Saved cards: $savedCardsTest\n")
                stringBuilder.append("Credit account status: $creditProfile\n")
                stringBuilder.append("Test API error: $errorTypeTest\n")
                stringBuilder.append("Test Merge cart item changed after login: $mergeCartTest\n")
                stringBuilder.append("Reset cart after pressing 'Apply': $syncCartTest\n")
                stringBuilder.append("\nResponsys Device Id: $deviceId\n")
                stringBuilder.append("Device Id: $userId\n")
                stringBuilder.append("\nApp version name: 5.0.3\n")
                stringBuilder.append("App version code: 72081\n")
                stringBuilder.append("Android SDK: $osVersion\n")
                // The file is deleted and created again on each export, so it holds only this
                // run's text. Any exception while writing or sharing is caught, printed and shown
                // with the same toast as a file that does not exist.
                try {
                    val file = File(fragment.requireContext().getExternalFilesDir(null), "test_utils_setup.txt")
                    file.delete()
                    file.createNewFile()
                    file.writeText(stringBuilder.toString())
                    if (file.exists()) {
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider the app declares, or getUriForFile throws and the catch
                        // shows the error toast.
                        val uri: Uri =
                                FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + ".provider", file)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.type = "*/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        fragment.startActivity(intent)
                    } else {
                        Toast.makeText(fragment.context, "Error creating test_utils_setup.txt", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(fragment.context, "Error creating test_utils_setup.txt", Toast.LENGTH_SHORT).show()
                }
            }
            // Opens the new-or-edit address screen only for an address that has a label and whose
            // owning fragment is still attached to an activity. Any other click does nothing. The
            // address must be a CustomerAddress, or the cast throws.
            5 -> {
                val adapter = first as AddressListAdapter; val item = second as AddressListItem
                val address = item.address
                val handler = adapter.callback as AddressSelectionHandler
                val editableAddress = address as CustomerAddress
                if (editableAddress.hasAddressLabel) {
                    val activity = handler.owner.activity
                    if (activity != null) {
                        val navigator = handler.owner.findNavController()
                        val args = AddressNewOrEditNavArgs(editableAddress)
                        navigator.navigate(Destination.CHECKOUT_ADDRESS_NEW_OR_EDIT.toRoute(args))
                    }
                }
            }
            // Suggestions whose type is exactly "NotFound" are dropped. Every other suggestion
            // goes to the adapter's callback unchanged.
            6 -> {
                val suggestion = first as DrabevioFind
                val adapter = second as AddressSuggestionAdapter
                if (suggestion.type != "NotFound") {
                    adapter.callback.onEvent(suggestion)
                }
            }
            // Only the type of the delivery details reaches the adapter's listener, not the whole
            // object.
            7 -> {
                val adapter = first as SimpleAddressAdapter; val details = second as ChangeDeliveryDetails
                adapter.onItemClickedListener.invoke(details.type)
            }
            // Hands the size and colour option straight to the header holder's listener, with no
            // checks.
            8 -> {
                val holder = first as WishlistHeaderViewHolder; val option = second as SizeColourOption
                holder.onClickListener.invoke(option)
            }
            // A carousel adapter with no onItemClick set ignores the click.
            9 -> {
                val adapter = first as CarouselAdapter
                val item = second as CarouselItem
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    onItemClick.invoke(item)
                }
            }
            // The payment sheet is dismissed before checkMultipleApiResults starts, with 0 as its
            // first argument. The list cast is unchecked, so a list of another element type passes
            // here and fails only when an element is read.
            10 -> {
                val fragment = first as PaymentFragment
                @Suppress("UNCHECKED_CAST")
                val bagItems = second as List<BagObject>
                fragment.paymentSheet.dismissDialog()
                fragment.viewModel.checkMultipleApiResults(0, bagItems)
            }
            // A link item whose link is null ignores the click.
            11 -> {
                val item = first as LinkItem
                val holder = second as LinkViewHolder
                val link = item.link
                if (link != null) {
                    holder.onLinkClick.invoke(link)
                }
            }
            // When the holder has no product click listener, the ?. call skips the click without
            // error.
            12 -> {
                val holder = first as ProductViewHolder
                val productCode = second as String
                holder.productClickListener?.onProductClick(productCode)
            }
            // The existing-card selection event is tracked before the callback changes the payment
            // state, so tracking happens even when the state change fails.
            13 -> {
                val adapter = first as SavedCardsAdapter; val card = second as SavedPaymentCard
                AnalyticsProvider.getInstance().trackAnalyticsEvent(PaymentInteractionEvent(PaymentAnalyticsLabel.SELECT_EXISTING_CARD, null, null))
                adapter.callback.onStateChanged(card)
            }
            // The link is read from the ObjectRef at click time, so a value written into the ref
            // after the listener was built is the one used. A blank link, such as spaces only, is
            // ignored.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val linkRef = first as Ref.ObjectRef<String>
                val holder = second as BannerViewHolder
                if (!linkRef.element.isBlank()) {
                    holder.onLinkClick.invoke(linkRef.element)
                }
            }
            // Same as action 14, but the link goes to the promo banner holder's callback.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val linkRef = first as Ref.ObjectRef<String>
                val holder = second as PromoBannerViewHolder
                if (!linkRef.element.isBlank()) {
                    holder.onLinkClick.invoke(linkRef.element)
                }
            }
            // Passes the whole home screen item to the holder's call-to-action callback.
            16 -> {
                val holder = first as FreeFormatViewHolder
                val item = second as HomeScreenItem
                holder.onCallToAction.invoke(item)
            }
            // Toggles one hotspot. bringToFront runs first so the hotspot draws above its
            // siblings. Showing it first hides every hotspot of the look picture, so at most one
            // of those stays visible. Hiding it leaves the other hotspots as they are.
            17 -> {
                val hotspot = first as ZenriMexHotspotView
                val lookPicture = second as ZenriMexLookPictureView
                hotspot.bringToFront()
                if (hotspot.visibility == View.VISIBLE) {
                    hotspot.visibility = View.GONE
                } else {
                    lookPicture.hotspots.forEach {
                        it.visibility = View.GONE
                    }
                    hotspot.visibility = View.VISIBLE
                }
            }
            // The position comes from bindingAdapterPosition, which is RecyclerView.NO_POSITION
            // (-1) when the holder is not bound. The same value goes into both the click payload
            // and the promotion event; for example, the third banner sends 2.
            18 -> {
                val holder = first as BannerViewHolder
                val item = second as HomeScreenItem
                val position = holder.bindingAdapterPosition
                val analyticsPayload = AnalyticsEventData("home_screen_banner_click", positionInCarousel = position)
                // The click is handed on before tracking. A null promotion id or name, or a null
                // title, is sent as "", while a null item type is sent as the text "null" by
                // toString.
                holder.onBannerClick.invoke(item, analyticsPayload)

                val tracker = AnalyticsProvider.getInstance()
                val promotion = item.campaignData
                tracker.trackPromotionSelect(promotion?.promotionId ?: "", promotion?.promotionName ?: "", item.itemType.toString(), item.title ?: "", position, null)
            }
            // Enters a loyalty competition. For example, customer 42 and contest 7 sign the path
            // /customers/42/activities/contests/7/enter with an empty query and body.
            19 -> {
                val competition = first as Competition
                val fragment = second as LoyaltyFragment
                AnalyticsProvider.getInstance().trackButtonClick("Enter competition")
                val contest = competition.progress
                // The request is sent when progress or its is_completed is null or false. A click
                // on an already entered contest does nothing beyond the analytics click.
                if (contest == null || contest.is_completed != true) {
                    val viewModel = fragment.viewModel
                    val contestId = competition.id
                    val customerId = viewModel.customerId
                    // Without a customer id no request is made and no loading is shown; the
                    // general error is posted as a snackbar event instead.
                    if (customerId != null) {
                        // Loading is shown and enteredContestId is recorded before the request
                        // starts, so both are set before the callback can run.
                        viewModel.loadingLiveData.value = Event(true)
                        viewModel.enteredContestId = contestId
                        val repository = LoyaltyRepository.getInstance()
                        val time = LoyaltyRepository.currentTime()
                        val secret = getBaseUrl() ?: ""
                        val signature = RequestSigner.sign(secret, "POST",
                                "/customers/$customerId/activities/contests/$contestId/enter", "", "", time)
                        val callback = repository.enterCompetitionCallback
                        // A null signature skips the network and reports GENERAL_ERROR's code and
                        // message through the callback a sent request would use, so both failures
                        // end in the same handler.
                        if (signature != null) {
                            repository.makeRequest(EnterContestRequest(repository, time, secret, signature, customerId, contestId), callback)
                        } else {
                            val error = ErrorCode.GENERAL_ERROR
                            val message = error.message
                            callback.onError(error.code, message)
                        }
                    } else {
                        val error = ErrorCode.GENERAL_ERROR
                        viewModel.errorLiveData.value = Event(SnackbarMessage(TextOrResource(error.message), error.code))
                    }
                }
            }
            // Claims a reward, or reuses a code the customer already has for it. The Copy code
            // click is tracked before anything else, so it is counted even when the click ends
            // early.
            20 -> {
                val fragment = first as LoyaltyFragment
                val reward = second as RewardsObject

                AnalyticsProvider.getInstance().trackButtonClick("Copy code")
                val returnRewards = fragment.viewModel.activitiesResponse?.data

                // An already redeemed or claimed code for this reward ends the click here
                if (returnRewards != null) {
                    // For the matching reward, coupons are checked in order, and the first that is
                    // REDEEMED or CLAIMED decides. REDEEMED shows the already-redeemed error, and
                    // CLAIMED copies that coupon's code. Coupons with any other status are passed
                    // over. For example, coupons with statuses [other, CLAIMED, REDEEMED] copy the
                    // second coupon's code.
                    for (rewardObj in returnRewards) {
                        if (rewardObj.id == reward.id) {
                            val rewardCodes = rewardObj.coupons
                            if (rewardCodes != null) {
                                for (rewardCodeObj in rewardCodes) {
                                    if (rewardCodeObj.status == RewardCodeStatus.REDEEMED.value) {
                                        fragment.showError(fragment.getString(R.string.rewards_redeemed_already), -1)
                                        return
                                    }
                                    if (rewardCodeObj.status == RewardCodeStatus.CLAIMED.value) {
                                        fragment.copyToClipboard(rewardCodeObj.code)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // When no coupon decides, the claim request signs
                // /customers/{customerId}/activities/rewards/{rewardId}/claim, and its result goes
                // to the repository's dataCallback.
                val viewModel = fragment.viewModel
                val rewardId = reward.id
                val customerId = viewModel.customerId
                if (customerId != null) {
                    viewModel.loadingLiveData.value = Event(true)
                    val repository = LoyaltyRepository.getInstance()
                    val time = LoyaltyRepository.currentTime()
                    val secret = getBaseUrl() ?: ""
                    val signature = RequestSigner.sign(secret, "POST",
                            "/customers/$customerId/activities/rewards/$rewardId/claim", "", "", time)
                    val callback = repository.dataCallback
                    if (signature != null) {
                        repository.makeRequest(ClaimRewardRequest(repository, time, secret, signature, customerId, rewardId), callback)
                    } else {
                        val error = ErrorCode.GENERAL_ERROR
                        val message = error.message
                        callback.onError(error.code, message)
                    }
                } else {
                    val error = ErrorCode.GENERAL_ERROR
                    viewModel.errorLiveData.value = Event(SnackbarMessage(TextOrResource(error.message), error.code))
                }
            }
            // Submits the opt-out sheet opened by action 25. The typed reason is saved on the view
            // model first, so action 25 prefills it when the sheet opens again, even if no request
            // is sent.
            21 -> {
                val fragment = first as LoyaltyFragment
                val binding = second as LoyaltyOptOutBinding
                fragment.viewModel.optOutReason = binding.reasonEditText.text.toString()
                AppLogger.log("opt out submit: ${fragment.viewModel.optOutReason}")
                val viewModel = fragment.viewModel
                val customerId = viewModel.customerId
                if (customerId != null) {
                    viewModel.loadingLiveData.value = Event(true)
                    val reason = viewModel.optOutReason
                    val repository = LoyaltyRepository.getInstance()
                    val optOutData = OptOutData(reason)
                    val loyaltyEvent = LoyaltyEvent(customerId, "opt_out", optOutData)
                    val time = LoyaltyRepository.currentTime()
                    val secret = getBaseUrl() ?: ""
                    // The signature covers the Gson JSON of the event built here, with the
                    // "/events" path and an empty query.
                    val body = Gson().toJson(loyaltyEvent)
                    val signature = RequestSigner.sign(secret, "POST", "/events", "", body, time)
                    val callback = repository.dorranoEventFallbackCallback
                    if (signature != null) {
                        repository.makeRequest(OptOutRequest(repository, time, secret, signature, loyaltyEvent), callback)
                    } else {
                        val error = ErrorCode.GENERAL_ERROR
                        val message = error.message
                        callback.onError(error.code, message)
                    }
                } else {
                    val error = ErrorCode.GENERAL_ERROR
                    viewModel.errorLiveData.value = Event(SnackbarMessage(TextOrResource(error.message), error.code))
                }
                // The sheet is dismissed on every path: after the request starts, after a signing
                // failure and after a missing customer id.
                fragment.bottomSheetController.dismissDialog()
            }
            // A loyalty object without a URL ignores the click.
            22 -> {
                val loyaltyObject = first as LoyaltyObject
                val holder = second as LoyaltyUrlViewHolder
                loyaltyObject.urlLink?.let {
                    holder.onUrlClick.invoke(it)
                }
            }
            23 -> {
                val holder = first as DorranoObjectViewHolder
                val loyaltyObject = second as LoyaltyObject
                holder.onDorranoObjectClicked.invoke(loyaltyObject)
            }
            // A null title or subtitle is passed on as an empty string.
            24 -> {
                val holder = first as SendMailViewHolder
                val loyaltyObject = second as LoyaltyObject
                holder.onSendMail.invoke(loyaltyObject.title ?: "", loyaltyObject.subtitle ?: "")
            }
            // Picks an action from the item's component type. The FAQ, opt-out, feedback and web
            // link cases each cast the holder's click handler to LoyaltyListenerImpl, so a handler
            // of another type throws. Any other component type only logs an error.
            25 -> {
                val item = first as LoyaltyObject
                val holder = second as NeedAHandViewHolder
                val viewType = item.itemType
                val listener = holder.needAHandCarouselClickHandler
                when (viewType) {
                    ComponentType.FAQ -> {
                        val caption = item.title
                        val handler = listener as LoyaltyListenerImpl
                        AnalyticsProvider.getInstance().trackButtonClick(caption ?: "FAQs")
                        // FAQ navigation needs the fragment's activity to be a BaseActivity.
                        // Otherwise only the tracking call happens.
                        val activity = handler.fragment.activity as? BaseActivity
                        if (activity != null) {
                            Navigator(activity).navigateTo(Destination.LOYALTY_FAQ)
                        }
                    }
                    ComponentType.OPT_OUT -> {
                        val handler = listener as LoyaltyListenerImpl
                        val tracker = AnalyticsProvider.getInstance()
                        val fragment = handler.fragment
                        // The tracked label depends on the brand code: each of the two listed
                        // brands has its own label, and any other brand tracks an empty label.
                        val brandId = BrandHelper.getCurrentBrandCode()
                        var label = ""
                        if (brandId == Brand.SIMPLYBE.brandCode) {
                            label = "Opt out of Perks"
                        } else if (brandId == Brand.JDWILLIAMS.brandCode) {
                            label = "Opt out of Rewards"
                        }
                        tracker.trackButtonClick(label)
                        // The sheet is inflated with the fragment's context and shown, then
                        // prefilled with the saved reason. The new listener pairs the fragment
                        // with this binding, the two types that action 21 casts them to.
                        val dialogBinding = LoyaltyOptOutBinding.inflate(LayoutInflater.from(fragment.context))
                        fragment.bottomSheetController.showBottomSheet(dialogBinding, fragment.requireContext())
                        val reason = fragment.viewModel.optOutReason
                        dialogBinding.reasonEditText.setText(reason)
                        val submitListener = ClickActionListener(fragment, 21, dialogBinding)
                        dialogBinding.submitButton.setOnClickListener(submitListener)
                    }
                    ComponentType.FEEDBACK -> {
                        val handler = listener as LoyaltyListenerImpl
                        AnalyticsProvider.getInstance().trackButtonClick("Feedback")
                        AnalyticsProvider.getInstance().logCategoryEvent("Leave Feedback", "Loyalty")
                        val fragment = handler.fragment
                        // The sheet's title and list both come from the view model's current
                        // loyalty object. When that object or its children are null, the adapter
                        // keeps whatever items it started with.
                        val dialogBinding = LoyaltyFeedbackBinding.inflate(LayoutInflater.from(fragment.context))
                        fragment.bottomSheetController.showBottomSheet(dialogBinding, fragment.requireContext())
                        val adapter = FeedbackAdapter(FeedbackLinkClickHandler(fragment), FeedbackFaqClickHandler(fragment))
                        val titleView: TextView = dialogBinding.header.titleText
                        titleView.text = fragment.viewModel.loyaltyObject.value?.title
                        val feedbackList: RecyclerView = dialogBinding.feedbackList
                        feedbackList.adapter = adapter
                        feedbackList.layoutManager = LinearLayoutManager(fragment.requireContext())
                        val loyaltyObject = fragment.viewModel.loyaltyObject.value
                        if (loyaltyObject != null) {
                            val items = loyaltyObject.children
                            if (items != null) {
                                adapter.items = items
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    ComponentType.WEB_LINK -> {
                        val url = item.urlLink
                        val caption = item.title
                        val fragment = (listener as LoyaltyListenerImpl).fragment
                        if (url != null) {
                            AnalyticsProvider.getInstance().trackButtonClick(caption ?: url)
                            // A caption containing "feedback" in any letter case logs the Leave
                            // Feedback category, for example "Give Feedback". Every other caption,
                            // or a null one, logs Ts & Cs.
                            if (caption != null && caption.contains("feedback", ignoreCase = true)) {
                                AnalyticsProvider.getInstance().logCategoryEvent("Leave Feedback", "Loyalty")
                            } else {
                                AnalyticsProvider.getInstance().logCategoryEvent("Ts & Cs", "Loyalty")
                            }
                            fragment.openUrl(url)
                        } else {
                            // A link object with no URL does not open anything and calls
                            // showError with no text, so the general error shows.
                            fragment.showError(null, null)
                        }
                    }
                    else -> {
                        AppLogger.logError("Unexpected view type for LoyaltyObject")
                    }
                }
            }
            // Launches the pay flow with the host activity and its formatter, either of which may
            // be null. The first lambda turns the pay button's clicks off and the second turns
            // them back on; launchGooglePay decides when each runs.
            26 -> {
                val fragment = first as MakeAPaymentFragment
                val payButton = second as RelativeLayout
                fragment.paymentViewModel.launchGooglePay(fragment.nativeMakeAPaymentActivity, fragment.nativeMakeAPaymentActivity?.textFormatter,
                        { payButton.isClickable = false }, { payButton.isClickable = true }, true)
            }
            // Only stores the option's value on the view model; this branch starts no reload.
            27 -> {
                val fragment = first as ProductListFragment
                val option = second as FacetOption
                fragment.viewModel.selectedFacetValue = option.value
            }
            // Hands the filter option, with its group, to the holder's click listener.
            28 -> {
                val holder = first as FilterOptionViewHolder
                val option = second as FilterOptionAndGroup
                holder.onClickListener.invoke(option)
            }
            else -> {
                val holder = first as RefineSectionViewHolder
                val facet = second as Facet
                holder.onSeeAllClickListener.invoke(facet)
            }
        }
    }
}
