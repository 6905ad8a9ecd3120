/*
 * Shows one level of a shop category tree. The category arrives as URI-encoded JSON in the
 * navigation arguments, and its subcategories are listed. Tapping a subcategory either shows the
 * next level in place or opens the product list. The view model's LiveData holds the category
 * whose name drives the toolbar title. categoryPath records the names tapped so far, joined with
 * "|" for the menu navigation event. Deeper levels reuse the same RecyclerView by swapping
 * adapters, not by navigating. onViewCreated must run before any tap because it seeds categoryPath
 * and sets the first adapter.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.FirebaseTracker
import com.google.gson.Gson
import app.databinding.AbstractListLoadingBinding
import app.databinding.RecyclerLoadingBinding
import javax.inject.Inject
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.MenuNavigationEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import com.google.android.material.snackbar.Snackbar

class InnerLevelCategoriesFragment : BaseShopFragment() {

    /* binding & view models */
    lateinit var binding: AbstractListLoadingBinding

    lateinit var nbFirebaseAnalytics: FirebaseTracker

    /* data */
    var parentCategory: CategoryObject? = null

    @Inject
    lateinit var analyticsService: AnalyticsTracker
    /*  VIEWMODEL */
    private val viewModel: CategoryViewModel by viewModels()

    /**
     * Category names from the parent down to the latest tap: index 0 is the parent, and index n is
     * the tap made at depth n.
     */
    private val categoryPath = arrayListOf<String?>()

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RecyclerLoadingBinding(
            null,
            inflater.inflate(R.layout.fragment_inner_level_categories, container, false)
        )
        // Ties binding updates to the view's lifecycle, so they stop once this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? BaseActivity)?.apply {
            setBackArrowNavigation()
        }
        (activity as? MainActivity)?.let { mainActivity ->
            val toolbarTitle = viewModel.categoryLiveData.value?.name ?: ""
            mainActivity.setToolbarTitle(toolbarTitle, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nbFirebaseAnalytics = FirebaseTracker.getInstance()
        // Parse category from arguments
        parentCategory = arguments?.getString(
            NavDestination.SHOP_INNER_LEVEL.argName
        )?.let {
            // Any parse failure, including malformed JSON, becomes null, which the check below
            // handles like a missing argument.
            try {
                Gson().fromJson(Uri.decode(it), CategoryObject::class.java)
            } catch (e: Exception) {
                /* no op */
                null
            }
        }

        // Registered before categoryLiveData is assigned below, so that assignment updates the
        // title once the view is started.
        viewModel.categoryLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Keep the toolbar title in step with the shown category
                (activity as? MainActivity)?.setToolbarTitle(it?.name ?: "", false)
            }
        )

        if (parentCategory == null) {
            // show an error & go back home
            (activity as? BaseActivityForFragment)?.showSnackbarMessage(Snackbar.LENGTH_LONG, getString(R.string.page_unavailable_message))
            (activity as? BaseActivity)?.let { baseActivity ->
                NavigationController.navigateHome(baseActivity.nbNavigator, true)
            }
            // Returning here leaves the LiveData unset and no adapter attached, so nothing is
            // listed while the app goes home.
            return
        }

        viewModel.categoryLiveData.value = parentCategory
        // add parent category to tree
        categoryPath.clear()
        // categoryPath is a field, so it outlives a recreated view; clearing it stops names from
        // an earlier view being kept in the path.
        viewModel.categoryLiveData.value?.name?.let { categoryPath.add(it) }
        // show categories, with the parent Category
        showCategories(viewModel.categoryLiveData.value)
        /* Analytics - Firebase */
        analyticsService.setScreenName("InnerLevelCategoriesFragment")
    }

    /**
     * Lists currentCategory's subcategories. A null category or null additionalCategories yields a
     * null adapter, which empties the list.
     */
    private fun showCategories(currentCategory: CategoryObject?) {
        // The depth captured here is where taps on this level are recorded. With parent Women the
        // path is [Women], so pathDepth is 1. Tapping Dresses makes it [Women, Dresses], and the
        // nested call captures 2.
        val pathDepth = categoryPath.size
        val categoryAdapter = currentCategory?.additionalCategories?.let { additionalCategories ->
            CategoryListAdapter(additionalCategories) {
                // The name of the level being shown, kept for the "View All" title below.
                val parentName = currentCategory.name

                // Update category path
                if (categoryPath.size > pathDepth) categoryPath.subList(pathDepth, categoryPath.size).clear()
                categoryPath.add(it.name)

                // Tracked on every tap, before checking whether the tapped category is a leaf.
                nbFirebaseAnalytics.trackScreenView("Menu", it.name)
                // if another category layer, just recursively call again.
                if (!it.additionalCategories.isNullOrEmpty()) {
                    // Swaps a new adapter into the same RecyclerView; its pathDepth equals the
                    // path size just reached.
                    showCategories(it)
                } else {
                    // If no additional category layer, navigate to the PLP
                    when {
                        // A leaf with an empty relativeUrl opens nothing and shows the general
                        // error snackbar instead, and the tapped name stays in categoryPath.
                        it.relativeUrl.isEmpty() -> (activity as? BaseActivityForFragment)?.showSnackbarMessage(
                            Snackbar.LENGTH_LONG,
                            ErrorCode.GENERAL_ERROR.message
                        )
                        else -> {
                            // With parent Women, tapping Dresses and then View All gives
                            // Women|Dresses|View All. A tap replaces any earlier tap at the same
                            // level.
                            val fullCategoryPath = categoryPath.joinToString("|")

                            nbFirebaseAnalytics.trackAnalyticsEvent(
                                MenuNavigationEvent(
                                    fullCategoryPath,
                                    it.name
                                )
                            )
                            it.relativeUrl.let { url ->
                                // "View All" takes the title of the category it belongs to
                                val title: String? = if (parentName != null && it.name == "View All") parentName else it.name
                                val navArgs = PlpNavArgs(
                                    searchQuery = CatalogueSearchQuery(
                                        searchUrl = url
                                    ),
                                    pageTitle = title
                                )
                                (activity as? BaseActivity)?.nbNavigator?.openPlp(navArgs)
                            }
                        }
                    }
                }
            }
        }
        // A new LinearLayoutManager is also created for each level, because this runs again on
        // every nested tap.
        binding.list.adapter = categoryAdapter
        val layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.list.layoutManager = layoutManager
    }
}
