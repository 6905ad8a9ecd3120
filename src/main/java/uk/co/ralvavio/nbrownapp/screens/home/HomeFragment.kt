/*
 * Builds the home screen as a tab pager. onCreateView inflates the data-bound layout, and
 * onViewCreated fills a HomePagerAdapter with a home feed tab, adds a second tab when the CMS
 * repository returns zenrimex content, and sets the view model's isTabSelected to whether that tab
 * exists. onResume logs the screen view, resets the toolbar and may reveal the review prompt from
 * two stored booleans. The lifecycle runs onCreateView, then onViewCreated, then onResume, and the
 * lateinit binding and tracker rely on that order.
 */
package uk.co.ralvavio.nbrownapp.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.config.FeatureFlags
import analytics.ScreenTracker
import app.databinding.HomeTabsBinding
import app.databinding.RefreshableListBinding
import logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexFragment
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedFragment

class HomeFragment : HomeFragmentBase() {

    companion object {
        /**
         * Equals the index at which onViewCreated adds the home feed tab.
         */
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: HomeTabsBinding

    private lateinit var crashlyticsInterface: ScreenTracker

    /**
     * Starts at -1, which matches no tab index.
     */
    var pendingPosition: Int = -1

    val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, LayoutResources.fragment_home, container, false)

        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        crashlyticsInterface.trackScreenView()
        mainActivity?.clearNavigationIcon()
        mainActivity?.setToolbarTitle(title = "", showBackButton = false)

        // The prompt can show only when the remote flag is on and the test tools setting has not
        // turned it off.
        if (FeatureFlags.getFeatureValue("feature_review_prompt") && !TestToolsSettings.isReviewPromptDisabled()) {
            // A prompt closed for good is never shown again
            if (!binding.reviewPrompt.preferences.getBoolean(
                    "uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_HARD_CLOSE",
                    false
                )
            ) {
                val isActive = binding.reviewPrompt.preferences.getBoolean(
                    "uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_QUEUE",
                    false
                )
                Logger2.debug("ReviewPrompt: promptQueued: ${isActive}")

                // This code only ever sets VISIBLE; with nothing queued, the view keeps its
                // existing visibility.
                if (isActive) {
                    binding.reviewPrompt.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.setHomeViewModel(viewModel)
        crashlyticsInterface = ScreenTracker("HOME")

        val adapter = HomePagerAdapter(childFragmentManager)

        // Home Feed is always the first tab
        val homeFragmentTitle = requireContext().getString(StringResourceIds.home)
        adapter.addFrag(HomeFeedFragment(), homeFragmentTitle)

        // Be Inspired is the second tab and only if the data exists for it
        CmsContentRepositoryProvider.getInstance().availableZenriMex()?.let { zenrimex ->
            adapter.addFrag(ZenriMexFragment(), zenrimex.title)
        }

        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(HomeTabSelectionListener(this, adapter))
        // Builds the tabs from the adapter's page titles, so every tab must be added before this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Asks the repository again; a null result means there is only one tab, and getTabAt(1)
        // would then return null.
        CmsContentRepositoryProvider.getInstance().availableZenriMex()?.let {
            // The first tab is always the home feed tab where as the second item is Be Inspired
            binding.tabLayout.getTabAt(1)?.text = it.title
            viewModel.isTabSelected.value = true
        } ?: run {
            viewModel.isTabSelected.value = false
        }

        // Observing with the view lifecycle removes the observer when the view is destroyed;
        // nothing is observed when mainActivity is null.
        mainActivity?.pendingNavEvent?.observe(viewLifecycleOwner, HomeLoadingObserver(this))
    }
}
