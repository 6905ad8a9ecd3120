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
import app.content.model.AnalyticsErrorLogger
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
import visibility.PageVisibilityAware

/**
 * Shows one cached CMS free format page, chosen by the id in its navigation arguments, as a feed
 * of home feed items plus an optional sticky call to action.
 */
class FreeFormatFragment(
    val wishListItemHelper: WishListRepository = WishListRepository.getInstance()
) : FreeFormatBaseFragment() {
    private lateinit var binding: ActionListBinding
    var adapter: HomeFeedAdapter? = null
    val viewModel: FreeFormatViewModel by viewModels()

    private var navArgs : FreeFormatNavArgs = FreeFormatNavArgs()
    private lateinit var contextHelper: ProductItemMapper
    private lateinit var searchServiceRepository: BloomreachSearchRepository

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_free_format_page, container, false)
        binding.lifecycleOwner = this@FreeFormatFragment

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Visible holders are told the page is hidden here and visible again in onResume, so they
        // can pause and resume their own animations or playback.
        toggleItemAnimations(false)
    }

    /**
     * The title read here was set in onViewCreated, which runs before the first resume. Wishlist
     * state is refreshed so hearts changed on other screens show correctly on return.
     */
    override fun onResume() {
        super.onResume()
        val activity = hostActivity
        activity?.setBackArrowNavigation()
        if (hostActivity != null) {
            hostActivity?.setToolbarTitle(viewModel.title.value ?: "", false)
        }
        (hostActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding.recyclerView.adapter as HomeFeedAdapter?)?.refreshWishlistState()
        toggleItemAnimations(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.executePendingBindings()

        viewModel.apply {
            uiEvents.deeplinkEvents.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(ValuePairHandler(this@FreeFormatFragment))
            )

            uiEvents.signInEvents.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(SignInResultHandler(this@FreeFormatFragment))
            )

            uiEvents.searchEvents.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(SearchResultHandler(this@FreeFormatFragment))
            )

            uiEvents.productEvents.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(ProductForwardHandler(this@FreeFormatFragment))
            )

            loading.observe(
                viewLifecycleOwner,
                FreeFormatLiveDataObserverAdapter(BooleanForwardHandler(this@FreeFormatFragment))
            )

            items.observe(viewLifecycleOwner, FreeFormatLiveDataObserverAdapter(ResultListHandler(this@FreeFormatFragment)))
        }

        // The argument is URI-encoded JSON. If it is missing or fails to decode or parse, navArgs
        // keeps its default and the page lookup below simply finds no match.
        arguments?.getString(NavDestination.FREE_FORMAT.argName)
            ?.let { jsonString ->
                try {
                    return@let Gson().fromJson(Uri.decode(jsonString), FreeFormatNavArgs::class.java)
                } catch (e: Exception) {
                    return@let null
                }
            }
            ?.let { navArgs = it }

        contextHelper = ProductItemMapper(PriceTextFormatter(requireContext()))
        searchServiceRepository = BloomreachSearchRepository(PriceTextFormatter(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        adapter = HomeFeedAdapter(
            FreeFormatItemEventHandler(this@FreeFormatFragment),
            FreeFormatItemEventWithDataHandler(this@FreeFormatFragment),
            FreeFormatProductTapHandler(this@FreeFormatFragment),
            FreeFormatWishListAction(this@FreeFormatFragment),
            FreeFormatTileRefresher(this@FreeFormatFragment),
            FreeFormatPlpNavigator(this@FreeFormatFragment),
            searchServiceRepository,
            bannerScreenRef = "Free Format Page"
        )
        binding.recyclerView.adapter = adapter

        // Build the feed items from the cached page with the requested id
        val id = navArgs.id
        // Loading is raised and cleared on the same call, around a synchronous build from the
        // cache; nothing is fetched here.
        viewModel.loading.value = Event(true)
        viewModel.isLoaded = false
        // If the pages are not cached yet or no page has this id, the feed is empty and the title
        // is blank.
        val page = viewModel.cmsRepository.freeFormatPages.value?.firstOrNull { it.id == id }
        val components = page?.components
        val items = if (page != null && components != null) {
            // The first matching branch wins, and unmatched components are dropped, so the feed
            // keeps the CMS order minus invalid entries.
            components.mapNotNull { component ->
                when {
                    component.text != null && component.type == "paragraph" -> HomeScreenItem(
                        viewType = HomeFeedViewType.VIEW_TYPE_DESC,
                        title = component.text,
                        textColour = component.textColour,
                        alignment = component.alignment,
                        isBold = component.isBold,
                        componentId = component.componentId
                    )

                    component.text != null && component.type == "title" -> HomeScreenItem(
                        viewType = HomeFeedViewType.VIEW_TYPE_TITLE,
                        title = component.text,
                        textColour = component.textColour,
                        alignment = component.alignment,
                        isBold = component.isBold,
                        componentId = component.componentId
                    )

                    // A null isHeaderImage matches neither image branch, so that image is logged
                    // and dropped.
                    !component.imageUrl.isNullOrEmpty() && component.type == "image" &&
                        component.isHeaderImage == true -> HomeScreenItem(
                        imageUrl = component.imageUrl,
                        viewType = HomeFeedViewType.VIEW_TYPE_HEADER_IMAGE,
                        contentDescription = component.contentDescription,
                        componentId = component.componentId
                    )

                    !component.imageUrl.isNullOrEmpty() && component.type == "image" &&
                        component.isHeaderImage == false -> HomeScreenItem(
                        imageUrl = component.imageUrl,
                        viewType = HomeFeedViewType.VIEW_TYPE_IMAGE,
                        contentDescription = component.contentDescription,
                        componentId = component.componentId
                    )

                    // Marked as a deeplink so the tap is routed through handleDeeplink.
                    component.text != null && component.type == HomeFeedViewType.VIEW_TYPE_CTA_BTN.cmsType &&
                        !component.link.isNullOrEmpty() -> HomeScreenItem(
                        link = component.link,
                        linkType = "deeplink",
                        viewType = HomeFeedViewType.VIEW_TYPE_CTA_BTN,
                        title = component.text,
                        componentId = component.componentId
                    )

                    // The left button text becomes the title and the right one the secondary text.
                    // The body text is optional and shown as the subtitle.
                    component.rightCtaText != null && component.leftCtaText != null &&
                        component.type == HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS.cmsType &&
                        !component.link.isNullOrEmpty() && !component.secondaryLink.isNullOrEmpty() -> HomeScreenItem(
                        viewType = HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS,
                        secondaryText = component.rightCtaText,
                        title = component.leftCtaText,
                        subtitle = component.text,
                        componentId = component.componentId,
                        primaryLink = component.link,
                        secondaryLink = component.secondaryLink
                    )

                    // A carousel needs at least three skus; with one or two it returns null here,
                    // so it is dropped without reaching the log below.
                    component.type == "skuCarousel" && !component.skus.isNullOrEmpty() ->
                        if ((component.skus?.size ?: 0) >= 3) {
                            HomeScreenItem(
                                viewType = HomeFeedViewType.VIEW_TYPE_SKU_CAROUSEL,
                                skus = component.skus,
                                componentId = component.componentId
                            )
                        } else {
                            null
                        }

                    component.type == "video" && component.video != null -> HomeScreenItem(
                        viewType = HomeFeedViewType.VIEW_TYPE_VIDEO_BANNER,
                        contentDescription = component.contentDescription,
                        video = component.video,
                        componentId = component.componentId
                    )

                    component.type == "bloomreachCarousel" && component.widgetId != null -> HomeScreenItem(
                        itemType = "bloomreachCarousel",
                        viewType = HomeFeedViewType.VIEW_TYPE_BLOOMREACH_CAROUSEL,
                        widgetId = component.widgetId,
                        secondaryText = component.rightCtaText,
                        title = component.leftCtaText,
                        contentDescription = component.contentDescription,
                        componentId = component.componentId
                    )

                    else -> {
                        // The position comes from indexOf, so of two equal components the first
                        // one's index is reported.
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
        // The items are published before the title and before loading is cleared, so observers
        // never see an empty feed after loading ends.
        viewModel.updateItems(items)
        viewModel.title.value = page?.title ?: ""
        viewModel.loading.value = Event(false)

        // Show the page's sticky call to action, if it has one
        val stickyCtaHelper = FreeFormatStickyCtaHelper(binding, FreeFormatDeeplinkHandler(this@FreeFormatFragment))
        page?.stickyComponent?.let { component ->
            when (component.type) {
                // Only one sticky variant is visible at a time; the other is hidden before the
                // container is shown.
                HomeFeedViewType.VIEW_TYPE_CTA_BTN.cmsType -> {
                    binding.stickyTwoCtas.root.visibility = View.GONE
                    binding.stickyCtaContainer.visibility = View.VISIBLE
                    binding.stickyCta.root.visibility = View.VISIBLE
                    binding.stickyCta.callToActionButton.text = component.text
                    binding.stickyCta.callToActionButton.setOnClickListener {
                        stickyCtaHelper.onDeeplink(component.link)
                    }
                }

                HomeFeedViewType.VIEW_TYPE_CTA_TWO_BTNS.cmsType -> {
                    binding.stickyCta.root.visibility = View.GONE
                    binding.stickyCtaContainer.visibility = View.VISIBLE
                    binding.stickyTwoCtas.root.visibility = View.VISIBLE
                    binding.stickyTwoCtas.title.text = component.text
                    binding.stickyTwoCtas.leftCta.text = component.leftCtaText
                    binding.stickyTwoCtas.leftCta.setOnClickListener {
                        stickyCtaHelper.onDeeplink(component.link)
                    }
                    binding.stickyTwoCtas.rightCta.text = component.rightCtaText
                    binding.stickyTwoCtas.rightCta.setOnClickListener {
                        // The right button opens the secondary link and the left one the primary
                        // link, matching the inline two-button item.
                        stickyCtaHelper.onDeeplink(component.secondaryLink)
                    }
                }

                else -> binding.root.visibility = View.GONE
            }
        }

        AnalyticsProvider.getInstance().trackScreenView(
            screenName = "Free Format Page",
            pageTitle = viewModel.title.value ?: "Free Format"
        )

        analyticsService.sendEvent(
            null, "Free Format Page", viewModel.title.value ?: "", "Marketing Page"
        )
    }

    // Reports and resets deeplinks that the host activity could not open
    fun handleDeeplink(link: String, source: String) {
        // A null result means there was no host activity or handler, and nothing is reported. Only
        // an explicit failure is logged and reset.
        val result = hostActivity?.deeplinkHandler?.handleDeeplink(link, source)
        if (result != null && !result.success) {
            AnalyticsErrorLogger.logException(Exception(result.errorMessage), "home_banner_deeplink_failed")
            viewModel.uiEvents.onDeeplinkFailed()
        }
    }

    private fun toggleItemAnimations(appear: Boolean) {
        // Tell the visible holders whether the page is shown or hidden
        val recyclerView = binding.recyclerView
        // Returns early if the layout manager has not been set yet.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        // With no visible rows both positions are NO_POSITION (-1). The loop then runs once for
        // -1, finds no holder and does nothing.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        for (itemPosition in firstVisibleItem..lastVisibleItem) {
            val itemView = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            // Only holders on screen that implement PageVisibilityAware are notified; rows bound
            // later get no call.
            if (itemView is PageVisibilityAware){
                if (appear){
                    itemView.onPageVisible()
                }
                else itemView.onPageHidden()
            }
        }
    }

    companion object

}
