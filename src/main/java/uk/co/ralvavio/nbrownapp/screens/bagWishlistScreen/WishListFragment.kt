/*
 * Shows the saved-items list. The view is inflated with data binding, and a BagWishlistAdapter
 * wires row actions (colour, size, delete, move to bag, open product page) to the view model.
 * Observers on the view model's LiveData then drive the rows, the loading and empty states, error
 * dialogs and options-menu refreshes. Every resume asks the view model to reload, and the results
 * arrive through the observers registered in onViewCreated. Moving an item to the bag goes through
 * BaseCartRepository, and a WishlistAddCallback receives the outcome.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.FirebaseTracker
import analytics.MPulseEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mpulsecore.ActionInclusion
import mpulsecore.BeaconOptions
import mpulsecore.MPulseClient
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import com.google.gson.JsonSyntaxException
import app.config.FeatureFlags
import app.databinding.ListItemBinding
import app.content.model.BagObject
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import mpulse.MPulseManager
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.ContextHolder
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.DeliverySubscriptionContent

class WishListFragment : HiltInjectedScreenFragment() {
    private val trackingHelper = FirebaseTracker.instance

    private lateinit var binding: ListItemBinding
    lateinit var wishListAdapter: BagWishlistAdapter
    private lateinit var productCardHelper: ProductItemMapper
    var hasLoaded = false
    val viewModel: BagWishlistViewModel by viewModels()
    var analyticsTracker: AnalyticsTracker? = null
    private lateinit var productTextFormatter: PriceTextFormatter


    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<ListItemBinding>(
            inflater,
            R.layout.fragment_wish_list,
            container,
            false
        )
        // Ties binding updates to the view's lifecycle rather than the fragment's, so bound
        // LiveData stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Runs on each return to the screen: it resets the toolbar for this screen, clears any earlier
     * empty state and reloads the wishlist.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.clearNavigationIcon()
        mainActivity?.setToolbarTitle(getString(R.string.saved_items), false)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With both flags false, the list is shown and the empty placeholder is hidden until new
        // data or events decide otherwise.
        updateVisibility(loading = false, isEmpty = false)
        viewModel.loadWishlist()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.executePendingBindings()

        // The empty-state button goes back by dispatching a back press, so enabled back callbacks
        // get it before the default handling.
        binding.innerBinding.shopNowButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        ContextHolder(requireContext())
        ImageRequestFactory.create()
        productTextFormatter = PriceTextFormatter(requireContext())
        viewModel.productTextFormatter = productTextFormatter

        wishListAdapter = BagWishlistAdapter(
            requireContext(),
            true,
            onColourChange = { wishListItemObject, newColour -> viewModel.moveItem(wishListItemObject, newColour, null) },
            onSizeChange = { item, newSize -> viewModel.moveItem(item, null, newSize) },
            onProductDeleted = { item -> viewModel.removeItem(item) },
            onProductMoved = { item ->
                val product = viewModel.findProductForItem(item)
                updateBagItem(item, product?.variants?.firstOrNull { it.productVariantCode == item.sku7 }, product)
            },
            goToPDP = { item -> mainActivity?.let { AppNavigator(it).openPdp(item.sku7) } },
        )
        binding.recyclerView.adapter = wishListAdapter
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Adds the divider only when the list has no decoration yet, so running this setup again
        // does not stack dividers between rows.
        if (binding.recyclerView.itemDecorationCount == 0){
            val dividerItemDecoration = DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        productCardHelper = ProductItemMapper(PriceTextFormatter(requireContext()))
        // When mPulse is enabled, a saved_view metric of 1 is set between starting and stopping an
        // action.
        if (FeatureFlags.isMpulseEnabled()) {
            MPulseEvents.ensurePageGroup()
            MPulseManager.getInstance()
            MPulseClient.startAction()
            val beaconOptions = BeaconOptions()
            beaconOptions.actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
            MPulseManager.getInstance()
            MPulseClient.setMetric("saved_view",1)
            MPulseManager.getInstance()
            MPulseClient.stopAction()
        }
        // Logged once per view creation, not on every resume.
        trackingHelper?.trackScreenView(
            screenClass = "Wishlist",
            screenName = "Saved"
        )
        // peekContent reads the event without consuming it. The empty placeholder appears only
        // when loading has finished and the adapter holds no rows. For example, a false event with
        // 0 rows calls updateVisibility(false, true).
        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter { event ->
                val isLoading = (event as Event<*>).peekContent() == true
                updateVisibility(isLoading, !isLoading && wishListAdapter.itemCount == 0)
            }
        )

        // Rebuilds the options menu whenever the view model signals a refresh.
        viewModel.refreshEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter { requireActivity().invalidateOptionsMenu() }
        )
        viewModel.wishlistItems.observe(
            viewLifecycleOwner,
            ObserverAdapter { items ->
                val list = (items as List<*>?).orEmpty().filterIsInstance<BagWishlistPageObject>()
                updateVisibility(false, list.isEmpty())
                wishListAdapter.submitItems(list)
            }
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner, ObserverAdapter { event ->
                val error = (event as Event<*>).getContentIfNotHandled() as ErrorCode? ?: return@ObserverAdapter
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.dialog_title_error))
                    .setMessage(
                        error.message
                            ?: getString(R.string.dialog_description_authentication_error)
                    )
                    .setPositiveButton(getString(R.string.btn_ok), null)
                    .show()
            }
        )
        // Forces the empty state whatever the adapter holds, and logs an analytics event each time
        // it fires.
        viewModel.emptyEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter {
                updateVisibility(false, true)
                trackingHelper?.logCategoryEvent("content_tile_tap", "saved_empty", "All your saved items appear here")
            }
        )

        // Session changes also rebuild the menu. This observer is tied to the view lifecycle, so
        // it is removed when the view is destroyed.
        LoginHelper.getInstance().sessionState.observe(
            viewLifecycleOwner,
            ObserverAdapter { requireActivity().invalidateOptionsMenu() })
    }

    private fun getDeliverySubscriptionText(): String {
        return try {
            Gson().fromJson(
                RemoteConfigRepository.getInstance().remoteConfig.getString(
                    "delivery_subscription_content"
                ),
                DeliverySubscriptionContent::class.java
            ).title
        } catch (e: JsonSyntaxException) {
            getString(R.string.unlimited_delivery)
        }
    }

    /**
     * Adds one unit of the wishlist item to the bag, keyed by its sku7 and sku9 at the item's
     * float price. The item, offer and matched variant are handed to a WishlistAddCallback that
     * receives the result; offer and product may be null.
     */
    private fun updateBagItem(
        item: BagWishlistPageObject,
        product: ProductVariant?,
        offer: ProductDetailsObject?
    ) {
        BaseCartRepository.addToBag(
            BagRepository.getInstance(),
            BagObject(
                item.sku7,
                quantity = 1,
                sku9 = item.sku9,
                price = item.priceFloat,
                bagPageObj = item,
                productDetailsObject = offer,
            ),
            WishlistAddCallback(
                this,
                item,
                offer,
                product,
            ),
            requireActivity(),
        )
    }

    /**
     * The list shows only when the screen is neither loading nor empty, while the placeholder
     * follows isEmpty alone. So (true, false) hides both, (false, true) shows only the
     * placeholder, and (false, false) shows only the list.
     */
    private fun updateVisibility(loading: Boolean, isEmpty: Boolean) {
        binding.recyclerView.visibility = if (loading || isEmpty) View.GONE else View.VISIBLE
        binding.innerBinding.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
