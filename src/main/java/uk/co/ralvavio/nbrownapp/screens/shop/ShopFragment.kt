package uk.co.ralvavio.nbrownapp.screens.shop

import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.dpToPx
import mpulsecore.ActionInclusion
import mpulsecore.BeaconOptions
import mpulsecore.MPulseClient
import mpulse.MPulseManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.FirebaseTracker
import analytics.MPulseEvents
import com.google.gson.Gson
import app.config.FeatureFlags
import app.databinding.CategoriesBinding
import app.databinding.ShopListBinding
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.GridSpacingItemDecoration
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

class ShopFragment : BaseShopScreenFragment() {

    lateinit var binding: ShopListBinding

    lateinit var nbFirebaseAnalytics: FirebaseTracker

    val viewModel: ShopViewModel by viewModels()

    private var adapter: CategoryAdapter? = null
    val categoriesAdapter get() = adapter

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = CategoriesBinding(null, inflater.inflate(R.layout.fragment_shop_page, container, false))
        // lifecycleOwner lets the LiveData values bound in the layout refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.apply {
            // This runs on every resume because the inner category screens set their own title and
            // a back arrow in their onResume.
            setToolbarTitle("", true)
        }
        (activity as? BaseActivity)?.clearNavigationIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // If the remote config key "navigation_service_enabled" is false, then we use the old method
        // To determine if we should use the new service
        // Using the old method means checking if the remote config key "shop_page_version" is equal to 1.
        // If it is, then we use the new navigation service
        //  Otherwise, we use the old one
        viewModel.navigationEnabled.value = if (!RepositoryAccessor.getRepository().remoteConfig.all.containsKey("navigation_service_enabled")) {
            // This is reached only when the key is absent. toInt truncates, so 1.0 and 1.7 both
            // give 1 and enable the grid, while 2.0 does not.
            RepositoryAccessor.getRepository().getDouble("shop_page_version").toInt() == 1
        } else {
            // A stored value of the key lands here, and the new navigation follows that value.
            RepositoryAccessor.getRepository().remoteConfig.getBoolean("navigation_service_enabled")
        }

        // Firebase Analytics instantiated
        nbFirebaseAnalytics = FirebaseTracker.getInstance()

        if (FeatureFlags.isMpulseEnabled()) {
            MPulseEvents.ensurePageGroup()
            MPulseManager.getInstance()
            MPulseClient.startAction()
            BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
            MPulseManager.getInstance()
            MPulseClient.setMetric("shop_view", 1)
            MPulseManager.getInstance()
            MPulseClient.stopAction()
        }

        // Layout manager init, & underlying viewmodel init
        var layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        // A linear manager is attached first and is replaced below once the navigation flag has
        // been checked.
        binding.recyclerView.layoutManager = layoutManager

        // The flag is read once here, when the adapter is built, and an unset value counts as
        // false.
        adapter = CategoryAdapter(viewModel.navigationEnabled.value ?: false) {
            nbFirebaseAnalytics.trackScreenView("Menu", it.name)
            // Categories with children open the inner level screen, and leaves go straight to the
            // product list.
            if (!it.additionalCategories.isNullOrEmpty()) {
                // IF the TLC has an 'inner level' we need to pass it to the next TLC inner level view.
                // The category travels as URI-encoded JSON. InnerLevelCategoriesFragment
                // reverses this with Uri.decode and then Gson, so both sides must change together.
                mainActivity?.nbNavigator?.navigatePopIf(NavDestination.SHOP_INNER_LEVEL.toRoute(it), false)
            } else {
                val navArgs = PlpNavArgs(
                    searchQuery = CatalogueSearchQuery(
                        searchUrl = it.relativeUrl
                    ),
                    pageTitle = it.name
                )
                (activity as? BaseActivity)?.nbNavigator?.openPlp(navArgs)
            }
        }
        binding.recyclerView.adapter = adapter

        if (viewModel.navigationEnabled.value == true) {
            // The new navigation uses a grid layout
            layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.shop_col_count))
            binding.recyclerView.layoutManager = layoutManager

            // Spacing between the grid items
            val decor = GridSpacingItemDecoration(dpToPx(16))
            binding.recyclerView.addItemDecoration(decor)
        } else {
            // Otherwise a linear list is used
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            binding.recyclerView.layoutManager = layoutManager
        }

        // Bind the states to the UI
        bindStates()

        // Load data
        viewModel.loadNavigationItems()

        /* Analytics - Firebase */
        nbFirebaseAnalytics.trackScreenView(
            "Menu",
            "Shop"
        )
        analyticsService.setScreenName("Shop")
    }

    /**
     * The observers use viewLifecycleOwner, so they are removed when the view is destroyed and
     * re-added on the next onViewCreated without piling up.
     */
    private fun bindStates() {
        viewModel.categories.observe(viewLifecycleOwner) {
            CategoryListUpdater(this).invoke(it as List<CategoryObject>)
        }
        viewModel.errors.observe(viewLifecycleOwner) { CategoryResultHandler(this).invoke(it as ErrorCode) }
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this))
    }
}
