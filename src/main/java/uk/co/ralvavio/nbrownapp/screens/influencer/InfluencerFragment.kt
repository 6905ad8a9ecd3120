/*
 * Shows an influencer product page as a two-column grid. The fragment registers itself with the
 * view model's LiveData observers, decodes its navigation arguments, builds the adapter and grid,
 * and then asks the view model to load the page by id. The observers, click handlers, span lookup
 * and retry handler each receive the fragment itself, so they can reach its adapter, binding and
 * view model. The product mapper must be handed to the view model before `loadPage` is called.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListScreenBinding
import app.databinding.FragmentInfluencerBindingImpl
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.helpers.ErrorDisplay
import uk.co.ralvavio.nbrownapp.helpers.ErrorViewContent
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginAction
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase
import analytics.AnalyticsProvider

class InfluencerFragment(
    val wishListItemHelper: WishListRepository = WishListRepository.getInstance()
) : MainMenuBase() {

    private lateinit var binding: ListScreenBinding
    internal var adapter: InfluencerProductsAdapter? = null
    private lateinit var productTileModelMapper: ProductItemMapper
    val viewModel by viewModels<InfluencerViewModel>()
    /**
     * The default instance is kept whenever the navigation argument is missing or cannot be
     * parsed.
     */
    var navArgs: InfluencerNavArgs = InfluencerNavArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated `fragment_influencer` view is wrapped with a null binding component. The
        // field is typed as `ListScreenBinding`, so later code reaches only that type's members.
        binding =
            FragmentInfluencerBindingImpl(null, inflater.inflate(LayoutResources.`fragment_influencer`, container, false))
        // With a lifecycle owner set, LiveData used by the layout's bindings stops updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.setBackArrowNavigation()
        // The title is read once from `titleState`'s current value, and is blank if none has been
        // set yet. It is not observed, so later changes show only on the next resume.
        mainActivity?.setToolbarTitle(viewModel.titleState.value.orEmpty(), false)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.updateContent()
        viewModel.apply {
            // Each observer is tied to `viewLifecycleOwner`, so it is removed when the view is
            // destroyed and added again on the next `onViewCreated`.
            loadingState.observe(viewLifecycleOwner, LoadingObserver(this@InfluencerFragment))

            pageState.observe(viewLifecycleOwner, ProductListObserver(this@InfluencerFragment))

            errorState.observe(viewLifecycleOwner, ErrorObserver(this@InfluencerFragment))
        }

        // The argument is a URI-encoded JSON string. It is decoded, then parsed, and any parse
        // exception yields null.
        val args: InfluencerNavArgs? = arguments?.getString(NavDestination.INFLUENCER.argName)?.let {
            try {
                Gson().fromJson(Uri.decode(it), InfluencerNavArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }

        navArgs = args ?: navArgs

        productTileModelMapper = ProductItemMapper(PriceTextFormatter(requireContext()))
        // This must come before `loadPage` below, because the view model uses this mapper to turn
        // loaded products into tiles.
        viewModel.productTileModelMapper = productTileModelMapper

        adapter = InfluencerProductsAdapter(ProductClickHandler(this), WishListHandler(this))
        binding.recyclerView.adapter = adapter
        // The grid has two columns. The span-size lookup decides per position whether an item
        // fills one column or both.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = InfluencerAdapter(this)
        binding.recyclerView.layoutManager = gridLayoutManager

        viewModel.loadPage(navArgs.id)

        // If `titleState` has no value yet when this runs, the screen is reported with the name
        // "PLP".
        AnalyticsProvider.getInstance().trackScreenView("Custom Product List Page", viewModel.titleState.value ?: "PLP")
    }

    /**
     * Builds the error view from the display's icon and message. Its refresh action is a
     * `RetryHandler` bound to this fragment.
     */
    fun showSheet(errorDisplay: ErrorDisplay) {
        mainActivity?.showErrorView(
            errorContent = ErrorViewContent(errorDisplay.icon, errorDisplay.message),
            refreshPage = RetryHandler(this)
        )
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
