/*
 * Shows the offer to add an unlimited delivery subscription for one product. onViewCreated reads
 * the SKU args from a URL-encoded JSON argument, fills the view model's texts from remote config
 * JSON or string resources, and wires the checkbox and detail views. onResume then fetches the
 * product page for that SKU through ProductRepository and a SubscriptionProductCallback, or shows
 * an error with a retry. Event values posted to deliveryOptions drive the shared loading
 * indicator: true while loading, false after an error. The termsShown flag lets the terms page
 * open once per resume.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.AnalyticsProvider
import analytics.ScreenTracker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.databinding.ProductDeliveryBinding
import ui.message.Event
import javax.inject.Inject
import page.navigation.PageNavigator
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

class UnlimitedDeliveryFragment : DeliveryHiltBaseFragment() {
    @Inject
    lateinit var analyticsService : AnalyticsTracker

    /**
     * Scoped to this fragment through viewModels(), so it lasts across view recreation.
     */
    val viewModel: DeliveryViewModel by viewModels()
    @Inject
    lateinit var loginHelper: LoginHelper
    @Inject
    lateinit var wishListHelper: WishListRepository
    /**
     * Assigned in onViewCreated only when mainActivity is non-null; openTermsAndConditions reads
     * it.
     */
    lateinit var pageHelper: PageNavigator
    val productRepository = ProductRepository()
    /**
     * Stays null when the argument is missing or its JSON fails to parse, and onResume then shows
     * the load error.
     */
    var args: UnlimitedDeliveryPDPArgs? = null
    lateinit var binding: ProductDeliveryBinding
    lateinit var screenTracker: ScreenTracker
    lateinit var productTextFormatter: PriceTextFormatter
    /**
     * Reset to true on each onResume and cleared by the first terms open, so repeated taps open at
     * most one page.
     */
    var termsShown = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ProductDeliveryBinding.inflate(
            layoutInflater,
            container,
            false,
        )
        // Lets the binding's LiveData expressions update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        termsShown = true

        // Marks loading: the observer hides deliveryLayout and switches the main loading view on.
        viewModel.deliveryOptions.value = Event(true)
        // The action button stays disabled until the terms checkbox is ticked.
        setButtonEnabled(false)

        // Args come from onViewCreated, which runs before onResume; without parsed args no fetch
        // starts and the load error is shown instead.
        if (args?.sku == null) {
            showLoadError()
        }
        args?.sku?.let { sku ->
            val callback = SubscriptionProductCallback(this, sku)
            // Requests the PDP page for a single-SKU list; the callback holds this fragment and
            // the SKU.
            productRepository.fetchPage(
                listOf(sku), callback,
                PageType.PDP,
                null
            )
        }

        mainActivity?.setBackArrowNavigation()
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setDeliveryViewModel(viewModel)

        val gson = Gson()
        var outArgs: UnlimitedDeliveryPDPArgs? = null
        // The argument is URL-encoded JSON, so it is decoded with Uri.decode before Gson parses
        // it; any exception leaves outArgs null.
        arguments?.getString(NavDestination.UNLIMITED_DELIVERY.argName)?.let {
            try {
                outArgs = gson.fromJson(Uri.decode(it), UnlimitedDeliveryPDPArgs::class.java)
            } catch (e: Exception) {
                outArgs = null
            }
        }
        args = outArgs

        mainActivity?.let { pageHelper = PageNavigator(it) }
        // Each Event is handled once: true hides the layout, and the value drives the main loading
        // view.
        viewModel.deliveryOptions.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { deliveryDetails ->
                if (deliveryDetails) {
                    binding.deliveryLayout.visibility = View.GONE
                }
                // Event(false) from showLoadError turns loading off without changing the layout's
                // visibility.
                mainViewModel.isLoading.value = deliveryDetails
            }
        }

        viewModel.deliveryOptions.value = Event(true)
        screenTracker = ScreenTracker("DELIVERY PDP")
        productTextFormatter = PriceTextFormatter(requireContext())

        var deliveryContent: DeliverySubscriptionContent? = null
        // A JsonSyntaxException leaves deliveryContent null, so every text below falls back to its
        // string resource.
        val config = RemoteConfigRepository.getInstance().remoteConfig.getString("delivery_subscription_content")
        try {
            deliveryContent = gson.fromJson(config, DeliverySubscriptionContent::class.java)
        } catch (e: JsonSyntaxException) {
        }

        var ctxt = requireContext()
        // The five texts come either all from remote config or all from resources: title goes to
        // selectedOption, subTitle to errorMessage, instruction to isLoading, benefitsTitle to
        // addressDetails, and benefits to saveResult.
        viewModel.selectedOption.value = deliveryContent?.let {
            deliveryContent.title
        } ?: ctxt.getString(R.string.unlimited_delivery)

        viewModel.errorMessage.value = deliveryContent?.let {
            deliveryContent.subTitle
        } ?: ctxt.getString(R.string.unlimited_delivery_subtitle)

        viewModel.isLoading.value = deliveryContent?.let {
            deliveryContent.instruction
        } ?: ctxt.getString(R.string.add_unlimited_delivery_instructions)

        viewModel.addressDetails.value = deliveryContent?.let {
            deliveryContent.benefitsTitle
        } ?: ctxt.getString(R.string.the_benefits)

        viewModel.saveResult.value = deliveryContent?.let {
            deliveryContent.benefits
        } ?: ctxt.getString(R.string.unlimited_delivery_benefits)

        // Ticking the checkbox enables the action button, and unticking disables it again.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            setButtonEnabled(isChecked)
        }

        binding.firstDetailView.setOnClickListener {
            openTermsAndConditions()
        }

        binding.secondDetailView.setOnClickListener {
            showDeliveryLayout()
        }

        // Logs the same screen name to two analytics services.
        AnalyticsProvider.getInstance().logScreenView("Unlimited Delivery", "Unlimited Delivery")
        analyticsService.setScreenName("Unlimited Delivery")
    }

    /**
     * Opens the terms page at most once until the next onResume, because the flag is cleared
     * before the lookup.
     */
    fun openTermsAndConditions() {
        if (termsShown) {
            termsShown = false

            // Page id taken from the terms and conditions deeplink
            var id = RemoteConfigRepository.getInstance().remoteConfig
                .getString("deliverySubscription_termsAndConditions_deeplink")
                .split("/").last().toInt()
            // For an unknown id the method returns without opening anything, and termsShown stays
            // false until onResume.
            val page = PageNavigator.findPageById(id) ?: return
            pageHelper.openPage(page, null, null)
        }
    }

    fun setButtonEnabled(enabled: Boolean) {
        // Half alpha dims the disabled button so its state is visible.
        binding.actionButton.alpha = if (enabled) 1.0f else 0.5f
        binding.actionButton.isEnabled = enabled
    }

    /**
     * The error view's refresh action is a NavigateToSkuLambda for this fragment, and Event(false)
     * clears loading.
     */
    fun showLoadError() {
        mainActivity?.showErrorView(
            errorType = ErrorType.GENERAL_ERROR,
            refreshPage = NavigateToSkuLambda(this),
        )
        viewModel.deliveryOptions.value = Event(false)
    }

    /**
     * The message goes to secondTitleView and secondTitle to firstTitleView, then the second
     * option layout replaces the first.
     */
    fun showSecondOption(message: String?, secondTitle: String?) {
        binding.secondTitleView.text = message
        binding.firstTitleView.text = secondTitle
        binding.secondOptionLayout.visibility = View.VISIBLE
        binding.firstOptionLayout.visibility = View.GONE
    }

    /**
     * Reveals the delivery layout and hides both the fourth option and the action button.
     */
    fun showDeliveryLayout() {
        binding.deliveryLayout.visibility = View.VISIBLE
        binding.fourthOptionLayout.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
    }

    companion object
}
