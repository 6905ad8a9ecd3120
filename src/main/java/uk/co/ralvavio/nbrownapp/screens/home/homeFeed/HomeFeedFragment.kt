/*
 * Shows the home feed as a vertical RecyclerView whose items come from HomeFeedViewModel LiveData;
 * clicks, loading state, login state and feed updates are handled by separate handler and observer
 * objects that each receive this fragment. onCreateView inflates the binding, and onViewCreated
 * then builds the price formatter, mapper, search repository and adapter, registers the observers
 * and swipe refresh, and may show a release notification bottom sheet. onPause and onResume
 * release and reload video banners in the visible range and save and restore the scroll position.
 * The companion's onFeedLoaded pushes a loaded list into the adapter and ends the refresh and
 * loading state.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import analytics.AnalyticsProvider
import analytics.ScreenTracker
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import app.ui.components.VideoBannerViewHolder
import app.config.HomepageFeatureObject
import app.databinding.RefreshableListBinding
import app.databinding.ReleaseBottomSheetBinding
import ui.message.Event
import androidx.core.content.pm.PackageInfoCompat
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.ResourceSingleton
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetContentBinder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetPlaceholder
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.BloomreachSearchRepository
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

class HomeFeedFragment : HomeFeedFragmentBase() {

    /**
     * Assigned in onCreateView and read by every later method; setVisibleHoldersActive checks
     * isInitialized because it may be called before the view exists.
     */
    lateinit var binding: RefreshableListBinding
    private val loginStatusHelper = LoginHelperHolder.getInstance()
    val cmsConfig = CmsContentRepositoryProvider.getInstance()
    private val bottomSheetHelper = BottomSheetPlaceholder()
    private val bottomSheetManager = BottomSheetLauncher()
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view re-creation.
     */
    val viewModel: HomeFeedViewModel by viewModels()
    val wishListHelper = WishListRepository.getInstance()
    private val releaseNotificationTracker = AnalyticsProvider.getInstance()

    lateinit var adapter: HomeFeedAdapter

    lateinit var crashlyticsInterface: ScreenTracker
    lateinit var feedService: ProductItemMapper
    private lateinit var searchServiceRepository: BloomreachSearchRepository
    lateinit var analyticsService: AnalyticsTracker
    /**
     * Layout manager state captured in onPause; it stays null until the first pause, so the first
     * resume restores nothing.
     */
    private var scrollState: Parcelable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.fragment_homefeed, container, false
        )
        // Using the view lifecycle lets bound LiveData stop updating once the view is destroyed,
        // even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        setVisibleHoldersActive(false)  // Release the visible video players
        // Saved after the players are released so that onResume can put the list back where the
        // user left it.
        scrollState = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // crashlyticsInterface is assigned in onViewCreated, which runs before onResume for the
        // same view.
        crashlyticsInterface.trackScreenView()
        (binding.recyclerView.adapter as HomeFeedAdapter?)?.refreshWishlistState()
        setVisibleHoldersActive(true)   // Reload visible after resume
        mainActivity?.setToolbarTitle("", showBackButton = false)
        // Restoring after the holders are reloaded puts the list back at the saved position.
        if (scrollState != null) binding.recyclerView.layoutManager?.onRestoreInstanceState(scrollState) // restore
    }

    /**
     * @param active Boolean
     * Loads or releases the video players of the video banner holders in the layout manager's range
     */
    fun setVisibleHoldersActive(active: Boolean) {
        //Return early if binding is not initialised. Causes crashes otherwise
        if (!this::binding.isInitialized) return
        //Return early if the recyclerView has no layout manager
        val layoutManager = binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager? ?: return

        // Get the range of positions to update
        val first = layoutManager.findFirstVisibleItemPosition()
        // The range is inclusive, so first = 2 and last = 4 visits positions 2, 3 and 4.
        val last = layoutManager.findLastVisibleItemPosition()

        for (i in first..last) {
            // Positions without a bound holder yield null, which fails the type check below and is
            // skipped.
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is VideoBannerViewHolder) {
                if (active) {
                    holder.loadVideo()
                } else {
                    holder.release()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val homeFeedViewModel = viewModel
        binding.onRefresh()

        // One formatter instance is shared by the product mapper and the search repository.
        val priceFormatter = PriceTextFormatter(requireContext())
        feedService = ProductItemMapper(priceFormatter)
        searchServiceRepository = BloomreachSearchRepository(priceFormatter)

        // Created here so that onResume can report the screen view each time the fragment resumes.
        crashlyticsInterface = ScreenTracker("HOME")
        analyticsService.sendEvent(null, "Home Page", "Home", "Home Page")
        // Each handler gets the fragment so it can reach its binding, view model and navigation
        // when an item is clicked or needs data.
        adapter = HomeFeedAdapter(
            onBannerClick = BannerClickHandler(this),
            onCtaClick = HomeItemClickHandler(this),
            onProductCarouselItemClicked = ProductCarouselClickHandler(this),
            onProductCarouselWishlistClicked = WishlistToggleHandler(this),
            onProductServiceDataRequired = FeedRefreshHandler(this),
            onActionPlp = PlpNavigationLambda(this),
            searchServiceRepository = searchServiceRepository,
            screenName = "Home Page"
        )
        with(binding.recyclerView) {
            // Inside with(recyclerView) a bare adapter would mean the RecyclerView's own property,
            // so the fragment's field is named explicitly.
            adapter = this@HomeFeedFragment.adapter
            // setVisibleHoldersActive casts to LinearLayoutManager and returns early for any other
            // manager, so video banners depend on this choice.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addOnItemTouchListener(ScrollStopTouchListener())
        }

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // re-creating the view does not register duplicates.
        homeFeedViewModel.productLoader.itemClicks.observe(viewLifecycleOwner, BannerDeeplinkHandler(this))
        homeFeedViewModel.productLoader.webLinkClicks.observe(viewLifecycleOwner, HomeBannerToggleHandler(this))
        homeFeedViewModel.productLoader.bloomreachClicks.observe(viewLifecycleOwner, PlpSearchHandler(this) )
        homeFeedViewModel.productLoader.errorEvents.observe(viewLifecycleOwner, NavigationEventObserver(this))
        homeFeedViewModel.productsLiveData.observe(viewLifecycleOwner, LoadingStateObserver(this))

        // watch login status
        loginStatusHelper.sessionState.observe(viewLifecycleOwner, EmptyFeedObserver(this))
        // Feed list updates reach the adapter through HomeFeedListObserver.
        homeFeedViewModel.feedLiveData.observe(viewLifecycleOwner, HomeFeedListObserver(this))

        binding.swipeRefresh.setOnRefreshListener ( SwipeRefreshListener(this) )

        // check to see whether an homepage featurenotification has been set up remotely for this version
        val feature = RepositoryAccessor.getRepository().remoteConfig.getString("homepageFeatureNotificationConfig")
        // Malformed JSON throws and is caught as null, and a null result from fromJson also falls
        // through the elvis operator, so the loop then has nothing to do.
        val features: Array<HomepageFeatureObject> = try {
            Gson().fromJson(feature, Array<HomepageFeatureObject>::class.java)
        } catch (jne: Exception) {
            null
        } ?: arrayOf()

        // if a feature notification bottom sheet has been configured for this version
        for (featureObject in features) {

            // The long version code is narrowed to Int so it can be compared with
            // featureObject.version.
            val thisVersion = PackageInfoCompat.getLongVersionCode(requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)).toInt()

            // Only entries whose version equals the installed version code can show a sheet.
            if (featureObject.version == thisVersion) {
                // check whether the bottom sheet has been shown to the user
                val sharedPrefs = requireContext().getSharedPreferences(
                    "prefs_release_notification",
                    Context.MODE_PRIVATE
                )
                // Both conditions must hold: with stored version 41 and flag true but installed
                // version 42, this is false, so the sheet shows once more and 42 is then stored.
                val featureAlreadyViewed = sharedPrefs.getInt(
                    "version_release_notification",
                    0
                ) == thisVersion && sharedPrefs.getBoolean(
                    "has_shown_release_notification", false
                )

                // apply() updates the in-memory preferences at once, so a second matching entry
                // later in the same loop reads its own version as already viewed and shows
                // nothing.
                if (!featureAlreadyViewed) {
                    val params = Bundle()
                    // The event is logged before the context check, so it is sent even when no
                    // sheet can be shown.
                    releaseNotificationTracker.logEvent(params, "viewed_release_notification")
                    // This local copy shadows the fragment property; it is null when the fragment
                    // is not attached to a context.
                    val context = context
                    // Missing title, image URL or description fields become empty strings before
                    // they are handed to the binder.
                    val title = featureObject.title ?: ""
                    val imageUrl = featureObject.imageUrl ?: ""
                    val description = featureObject.description ?: ""
                    if (context != null) {
                        val sheetBinding = ReleaseBottomSheetBinding.inflate(LayoutInflater.from(context))
                        // The launcher is passed into the binder as well, so the sheet content can
                        // work with the same launcher that showed it.
                        bottomSheetManager.showBottomSheet(
                            sheetBinding,
                            context,
                            BottomSheetContentBinder(
                                bottomSheetHelper,
                                sheetBinding,
                                context,
                                bottomSheetManager,
                                title,
                                imageUrl,
                                description
                            )
                        )
                    }

                    // Now that it has been shown to the user, set the flag to true
                    sharedPrefs.edit()
                        .putBoolean(
                            "has_shown_release_notification",
                            true
                        )
                        .putInt(
                            "version_release_notification",
                            thisVersion
                        )
                        .apply()
                }
            }
        }
    }

    companion object {
        const val NO_OFFSET = 0

        /**
         * @param frag HomeFeedFragment
         * @param content MutableList<HomeFeedItem>
         * Functionality after the current feed is loaded into the adapter
         */
        fun onFeedLoaded(frag: HomeFeedFragment, content: List<HomeScreenItem>){
            // The differ compares lists in the background; the callback runs only once the new
            // list is committed, so the wishlist refresh covers the new items.
            frag.adapter.differ.submitList(content){
                (frag.binding.recyclerView.adapter as HomeFeedAdapter?)?.refreshWishlistState()
            }
            // Ends the swipe refresh indicator whether the load came from a pull to refresh or
            // from the first load.
            frag.binding.swipeRefresh.isRefreshing = false
            //Unfreeze UI after refresh or product load
            frag.viewModel.productsLiveData.setValue(Event(false))
        }
    }
}
