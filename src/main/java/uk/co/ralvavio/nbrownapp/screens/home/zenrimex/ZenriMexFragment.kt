/*
 * Shows a vertical list built from CMS content: a header look, an optional video banner and one
 * row per look, fetched through the shared CmsContentRepositoryProvider. onViewCreated sets up the
 * mapper, adapter and layout and starts observing the repository's results. onResume then calls
 * requestProducts, which needs that mapper already set. Two flags keep fetches from overlapping,
 * and the result handler uses the parent HomeFragment's pending scroll position and tells its view
 * model whether the tab has content. Pause and resume release and reload the visible video
 * banners.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBaseBinding
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import models.BeInspiredItem
import models.BeInspiredLook
import models.BeInspiredLookItem
import models.BeInspiredVideoItem
import result.DataResult
import app.ui.components.VideoBannerViewHolder
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.ZenriMex
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.screens.home.HomeFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class ZenriMexFragment : ZenriMexFragmentBase() {

    companion object {
        /**
         * Looks are numbered from DEFAULT_INDEX + 1, so the first look is 1.
         */
        private const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    val viewModel: ZenriMexViewModel by viewModels()

    private lateinit var productTileModelMapper: ProductItemMapper
    private lateinit var binding: RecyclerBaseBinding
    private lateinit var adapter: ZenriMexAdapter

    /**
     * True from requestProducts until the observer handles a result, whether it succeeded or not,
     * so any call in between does nothing.
     */
    private var isRequestPending: Boolean = false
    /**
     * Set by requestProducts and cleared at the start of onResume, so at most one fetch starts per
     * resume.
     */
    private var hasRequestedProducts: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_be_inspired,
            container,
            false,
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        toggleVisibleTileAnimations(current = false)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before requestProducts makes every return to the screen fetch again,
        // unless a fetch is still pending.
        hasRequestedProducts = false

        toggleVisibleTileAnimations(current = true)
        (activity as? MainActivity)?.setToolbarTitle(
            "",
            true,
        )

        requestProducts()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::binding.isInitialized) {
            // The scroll state is saved under listState and restored in onViewCreated once the
            // layout manager is set.
            binding.recyclerView.layoutManager?.let {
                outState.putParcelable(
                    "listState",
                    it.onSaveInstanceState(),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productTileModelMapper =
            ProductItemMapper(PriceTextFormatter(context = requireContext()))

        adapter = ZenriMexAdapter(ZenriMexFragmentFactory(this))
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
        )

        savedInstanceState?.let {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(
                it.getParcelable("listState"),
            )
        }

        // Every result posted to the repository LiveData reaches this observer while the view is
        // alive. It stops early if the activity is finishing or destroyed.
        CmsContentRepositoryProvider.getInstance()
            .productResults.observe(viewLifecycleOwner) { posted ->
                val it = posted as DataResult<ZenriMex>
                activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@observe
                    }

                    it.data?.let { zenriMexObject ->
                        analyticsService.sendEvent(
                            null, "Be Inspired",
                            zenriMexObject.title.lowercase(Locale.ROOT), null,
                        )

                        // Adapter order is fixed: the header look at 0, the video banner at 1 only
                        // when a video flagged for Android exists, then the looks.
                        val list = mutableListOf<BeInspiredItem>()
                        list.add(
                            BeInspiredLook(
                                zenriMexObject.title,
                                zenriMexObject.subtitle,
                            ),
                        )

                        zenriMexObject.video?.takeIf { it.android }?.let { video ->
                            list.add(BeInspiredVideoItem(zenriMexObject))
                        }

                        list.addAll(
                            zenriMexObject.looks.map { look ->
                                BeInspiredLookItem(
                                    look.title,
                                    look.subtitle,
                                    look,
                                )
                            },
                        )
                        adapter.submitList(list)

                        val scrollView = binding.recyclerView
                        val homeFrag = parentFragment as HomeFragment
                        val scrollPos = homeFrag.pendingPosition

                        if (scrollPos != -1) {
                            homeFrag.pendingPosition = -1
                        }

                        // The parent's pending look index is shifted past the rows above the
                        // looks. With a video, 3 scrolls to 5, and without one, to 4. Resetting
                        // the parent value to -1 above makes it apply once.
                        if (scrollPos != -1) {
                            if (zenriMexObject.video != null && zenriMexObject.video.android) {
                                scrollView.scrollToPosition(scrollPos + 2)
                            } else {
                                scrollView.scrollToPosition(scrollPos + 1)
                            }
                        }

                        // Looks are numbered 1, 2, 3 and so on in list order, after the list has
                        // been submitted.
                        var targetIndex = DEFAULT_INDEX + 1
                        it.data!!
                            .looks
                            .forEach { look ->
                                look.position = targetIndex++
                            }

                        val homeFragTab = parentFragment as HomeFragment
                        homeFragTab.viewModel.isTabSelected.postValue(true)

                        isRequestPending = false
                    } ?: run {
                        // With no data, errorCode -1 is logged as a reload with no looks and any
                        // other code as a load failure.
                        if (it.errorCode == -1) {
                            Logger.log("Tried to reload be inspired page, but no looks present")
                        } else {
                            Logger.logError("Be Inspired products failed to load from search provider")
                        }

                        // Only when nothing is shown yet is the tab marked empty and the first
                        // tab's badge removed, so an earlier list stays on screen after a failed
                        // reload.
                        if (binding.recyclerView.adapter == null || binding.recyclerView.adapter?.itemCount == 0) {
                            val homeFragTab = parentFragment as HomeFragment
                            homeFragTab.viewModel.isTabSelected.postValue(false)

                            val tab = homeFragTab.binding.tabLayout.getTabAt(0)
                            tab?.removeBadge()
                        }

                        isRequestPending = false
                    }
                }
            }

        analyticsService.setScreenName("ZenriMexFragment")
    }

    fun requestProducts() {
        // Skips when a fetch is in flight or one has already started since the last resume.
        if (isRequestPending || hasRequestedProducts) {
            return
        }

        isRequestPending = true
        hasRequestedProducts = true

        CmsContentRepositoryProvider.getInstance().fetchZenriMexProducts(
            productTileModelMapper,
            PageType.PDP,
        )
    }

    fun toggleVisibleTileAnimations(current: Boolean) {
        if (!::binding.isInitialized) {
            return
        }

        // With no visible items both positions are -1, so the lookup returns null and nothing
        // happens. Otherwise each visible video banner loads its video when current is true or is
        // released when it is false.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()

        for (i in firstItem..lastItem) {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i)

            if (viewHolder is VideoBannerViewHolder) {
                if (current) {
                    viewHolder.loadVideo()
                } else {
                    viewHolder.release()
                }
            }
        }
    }
}
