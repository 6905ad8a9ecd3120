/*
 * Shows one content page, picked from cached content by the id in the fragment's URI-encoded JSON
 * argument. Each page component becomes a row for a shared home-feed adapter, and an optional
 * sticky call-to-action bar is shown below the list. onCreateView creates the binding that every
 * later callback reads. onViewCreated connects the view model's click, error and loading streams
 * to handler objects, decodes the argument, builds the adapter and rows, and reports the screen
 * view. The handler objects each hold this fragment, and onResume and onPause start and stop the
 * video banners that are on screen.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.ui.components.VideoBannerViewHolder
import app.databinding.ActionListBinding
import ui.message.Event
import javax.inject.Inject
import logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.BloomreachSearchRepository
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedAdapter
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedViewType

class FreeFormatFragment(
    val wishListItemHelper: WishListRepository = WishListRepository.getInstance()
) : FreeFormatBaseFragment() {
    /**
     * Assigned in onCreateView; onResume, onPause and onViewCreated read it, so they depend on the
     * view already existing.
     */
    private lateinit var binding: ActionListBinding
    /**
     * Stays null until onViewCreated builds it.
     */
    var adapter: HomeFeedAdapter? = null
    /**
     * Scoped to this fragment, so the same instance survives view re-creation while the fragment
     * lives.
     */
    val viewModel: FreeFormatViewModel by viewModels()

    /**
     * Kept as this default instance when the argument is missing or its JSON fails to parse, and
     * its id is then used for the page lookup.
     */
    private var navArgs : FreeFormatNavArgs = FreeFormatNavArgs()
    /**
     * Built in onViewCreated with a formatter bound to the fragment's context.
     */
    lateinit var contextHelper: ProductItemMapper
    private lateinit var searchServiceRepository: BloomreachSearchRepository

    /**
     * Field injection must complete before onViewCreated, which sends an event through it.
     */
    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container; the returned root is attached to it by the fragment
        // system.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_free_format_page, container, false)
        // Ties binding observers to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Releases on-screen video banners while the page is not in the foreground.
        toggleItemAnimations(false)
    }

    override fun onResume() {
        super.onResume()
        val activity = mainActivity
        activity?.setBackArrowNavigation()
        if (mainActivity != null) {
            // The title is set in onViewCreated and falls back to an empty string when it has no
            // value.
            mainActivity?.setToolbarTitle(viewModel.title.value ?: "", false)
        }
        (mainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding.recyclerView.adapter as HomeFeedAdapter?)?.refreshWishlistState()
        // Reloads the on-screen video banners that onPause released.
        toggleItemAnimations(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies pending binding changes now rather than on the next frame.
        binding.executePendingBindings()

        // Each stream is wrapped in FreeFormatLiveDataObserverAdapter with a handler holding this
        // fragment. Observing with viewLifecycleOwner removes the observers when the view is
        // destroyed, so a re-created view does not register duplicates.
        viewModel.apply {
            productLoader.itemClicks.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(ValuePairHandler(this@FreeFormatFragment))
            )

            productLoader.webLinkClicks.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(SignInResultHandler(this@FreeFormatFragment))
            )

            productLoader.bloomreachClicks.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(SearchResultHandler(this@FreeFormatFragment))
            )

            productLoader.errorEvents.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(ProductForwardHandler(this@FreeFormatFragment))
            )

            productsLiveData.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(BooleanForwardHandler(this@FreeFormatFragment))
            )

            feedLiveData.observe(viewLifecycleOwner, FreeFormatLiveDataObserverAdapter(ResultListHandler(this@FreeFormatFragment)))
        }

        // The argument is URI-encoded JSON. It is decoded and parsed with Gson, and any exception
        // from parsing yields null, so navArgs is not replaced.
        arguments?.getString(NavDestination.FREE_FORMAT.argName)
            ?.let { jsonString ->
                try {
                    return@let Gson().fromJson(Uri.decode(jsonString), FreeFormatNavArgs::class.java)
                } catch (e: Exception) {
                    return@let null
                }
            }
            ?.let { navArgs = it }

        // requireContext throws if the fragment is not attached; both helpers get their own
        // formatter.
        contextHelper = ProductItemMapper(PriceTextFormatter(requireContext()))
        searchServiceRepository = BloomreachSearchRepository(PriceTextFormatter(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Must come after searchServiceRepository is assigned. Six handler objects, each holding
        // this fragment, receive the adapter's callbacks.
        adapter = HomeFeedAdapter(
            ItemEventHandler(this@FreeFormatFragment),
            ItemEventWithDataHandler(this@FreeFormatFragment),
            FreeFormatProductTapHandler(this@FreeFormatFragment),
            FreeFormatWishListAction(this@FreeFormatFragment),
            FreeFormatTileRefresher(this@FreeFormatFragment),
            FreeFormatPlpNavigator(this@FreeFormatFragment),
            searchServiceRepository,
            screenName = "Free Format Page"
        )
        binding.recyclerView.adapter = adapter

        // Build the feed items from the cached page with the requested id
        val id = navArgs.id
        // The loading flag is set to true before the rows are built and to false after. setValue
        // must run on the main thread, and an observer that is not yet active gets only the latest
        // value.
        viewModel.productsLiveData.value = Event(true)
        // With duplicate ids the first matching page wins. A null page list or no match gives a
        // null page and an empty feed.
        val page = viewModel.activityRepository.contentData.freeFormatPages?.firstOrNull { it.id == id }
        val components = page?.components
        val items = if (page != null && components != null) {
            // mapNotNull keeps the component order and drops every branch that returns null.
            components.mapNotNull { component ->
                when {
                    // Text is required; a paragraph becomes a description row carrying its font,
                    // alignment and bold settings.
                    component.text != null && component.type == "paragraph" -> HomeScreenItem(
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_DESC,
                        title = component.text,
                        font = component.font,
                        alignment = component.alignment,
                        isBold = component.isBold,
                        campaignName = component.campaignName
                    )

                    component.text != null && component.type == "title" -> HomeScreenItem(
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_TITLE,
                        title = component.text,
                        font = component.font,
                        alignment = component.alignment,
                        isBold = component.isBold,
                        campaignName = component.campaignName
                    )

                    // A null isHeroImage matches neither image branch, so that image is logged
                    // and dropped.
                    !component.fileName.isNullOrEmpty() && component.type == "image" &&
                        component.isHeroImage == true -> HomeScreenItem(
                        imageFile = component.fileName,
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_HEADER_IMAGE,
                        altText = component.altText,
                        campaignName = component.campaignName
                    )

                    !component.fileName.isNullOrEmpty() && component.type == "image" &&
                        component.isHeroImage == false -> HomeScreenItem(
                        imageFile = component.fileName,
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_IMAGE,
                        altText = component.altText,
                        campaignName = component.campaignName
                    )

                    // Marked as a deeplink so the tap is routed through onBannerDeeplink.
                    component.text != null && component.type == HomeFeedViewType.VIEW_TYPE_CTA_BTN.type &&
                        !component.deeplink.isNullOrEmpty() -> HomeScreenItem(
                        deeplink = component.deeplink,
                        action = component.deeplink,
                        actionType = "deeplink",
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_CTA_BTN,
                        title = component.text,
                        campaignName = component.campaignName
                    )

                    // The left button text is the title and the right one the subtitle. The body text
                    // is optional and shown as the text.
                    component.subtitle != null && component.title != null &&
                        component.type == HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS.type &&
                        !component.deeplink.isNullOrEmpty() && !component.secondaryDeeplink.isNullOrEmpty() -> HomeScreenItem(
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS,
                        subtitle = component.subtitle,
                        title = component.title,
                        text = component.text,
                        campaignName = component.campaignName,
                        deeplink = component.deeplink,
                        secondaryDeeplink = component.secondaryDeeplink
                    )

                    // Carousels with fewer than three skus are dropped without logging, because
                    // this branch matched and the else branch is never reached. For example, two
                    // skus gives null and no row.
                    component.type == "skuCarousel" && !component.skus.isNullOrEmpty() ->
                        if ((component.skus?.size ?: 0) >= 3) {
                            HomeScreenItem(
                                itemTypeNew = HomeFeedViewType.VIEW_TYPE_SKU_CAROUSEL,
                                skus = component.skus,
                                campaignName = component.campaignName
                            )
                        } else {
                            null
                        }

                    // Requires a video object; the alt text travels with it.
                    component.type == "video" && component.video != null -> HomeScreenItem(
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_VIDEO_BANNER,
                        altText = component.altText,
                        video = component.video,
                        campaignName = component.campaignName
                    )

                    // Also sets the string itemType alongside the view type.
                    component.type == "bloomreachCarousel" && component.relativeUrl != null -> HomeScreenItem(
                        itemType = "bloomreachCarousel",
                        itemTypeNew = HomeFeedViewType.VIEW_TYPE_BLOOMREACH_CAROUSEL,
                        relativeUrl = component.relativeUrl,
                        subtitle = component.subtitle,
                        title = component.title,
                        altText = component.altText,
                        campaignName = component.campaignName
                    )

                    else -> {
                        // indexOf reports the first element equal to this component, so repeated
                        // equal components all report the same position.
                        Logger2.log(
                            "unexpected or invalid free format page item id: ${page.id} position: ${components.indexOf(component)}"
                        )
                        null
                    }
                }
            }
        } else {
            emptyList()
        }
        // Receives an empty list when the page or its components are missing.
        viewModel.updateHomeItems(items)
        // A missing page leaves the title empty, and onResume and the analytics calls below read
        // this value.
        viewModel.title.value = page?.title ?: ""
        viewModel.productsLiveData.value = Event(false)

        // Show the page's sticky call to action, if it has one
        val stickyCtaHelper = DeeplinkHolder(binding, FreeFormatDeeplinkHandler(this@FreeFormatFragment))
        // Without a sticky component, the bar keeps the visibility set in the layout.
        page?.stickyComponent?.let { component ->
            when (component.type) {
                HomeFeedViewType.VIEW_TYPE_CTA_BTN.type -> {
                    // Only one of the two bar layouts is visible at a time; the two-button branch
                    // below does the reverse.
                    binding.itemBinding.root.visibility = View.GONE
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.callToActionBinding.root.visibility = View.VISIBLE
                    binding.callToActionBinding.callToActionButton.text = component.text
                    // Index 0 marks the single button, while the two-button bar passes 1 for the
                    // left tap and 2 for the right.
                    binding.callToActionBinding.callToActionButton.setOnClickListener(DeeplinkClickListener(component, stickyCtaHelper, 0))
                }

                HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS.type -> {
                    binding.callToActionBinding.root.visibility = View.GONE
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.itemBinding.root.visibility = View.VISIBLE
                    binding.itemBinding.leftBlurbText.text = component.text
                    binding.itemBinding.leftCtaText.text = component.title
                    binding.itemBinding.leftCtaText.setOnClickListener(DeeplinkClickListener(component, stickyCtaHelper, 1))
                    binding.itemBinding.rightCtaButton.text = component.subtitle
                    binding.itemBinding.rightCtaButton.setOnClickListener(DeeplinkClickListener(component, stickyCtaHelper, 2))
                }

                else -> binding.rootLayout.visibility = View.GONE
            }
        }

        // The title was set above and is never null here, so an empty title gives an empty screen
        // name rather than the fallback.
        AnalyticsProvider.getInstance().trackScreenView(
            screenClass = "Free Format Page",
            screenName = viewModel.title.value ?: "Free Format"
        )

        analyticsService.sendEvent(
            null, "Free Format Page", viewModel.title.value ?: "", "Marketing Page"
        )
    }

    // Reports and resets deeplinks that the host activity could not open
    fun onBannerDeeplink(link: String, source: String?) {
        // A null result means there was no host activity, and nothing is reported. Only an
        // explicit failure is logged and reset.
        val result = mainActivity?.nbNavigator?.createDialog(source, link)
        if (result != null && !result.wasSuccess) {
            Logger2.logException(Exception(result.message), "home_banner_deeplink_failed")
            // Shown only for an explicit failure reported by the navigator.
            viewModel.productLoader.emitErrorBanner()
        }
    }

    private fun toggleItemAnimations(appear: Boolean) {
        // Tell the visible holders whether the page is shown or hidden
        val recyclerView = binding.recyclerView
        // Returns when no LinearLayoutManager is set.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        // With no rows, both positions are RecyclerView.NO_POSITION (-1), so the loop runs once
        // for -1 and finds no holder.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // The range is inclusive: visible rows 2 to 4 visit three positions.
        for (itemPosition in firstVisibleItem..lastVisibleItem) {
            val itemView = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            // Only video banners on screen are notified; rows bound later get no call.
            if (itemView is VideoBannerViewHolder){
                if (appear){
                    itemView.loadVideo()
                }
                else itemView.release()
            }
        }
    }

    companion object

}
