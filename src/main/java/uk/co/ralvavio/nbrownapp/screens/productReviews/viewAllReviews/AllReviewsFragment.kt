/*
 * Shows one product's reviews. onViewCreated reads the nav args, builds the adapters, sets up
 * observers, then starts the review load, which ends in viewModel.reviewsState.
 * ReviewsResponseHandler turns each value of that state into the lists on screen. When a star
 * filter changes, toggleStarRating runs three steps: it updates the filter chips, emits the same
 * reviews again so they are filtered and sorted once more, and may reset a rating sort.
 * selectedStarRatings is the filter state that these steps and the handlers share.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomSheetReviewsBinding
import app.databinding.ReadAllReviewsBinding
import app.databinding.SortBottomSheetBinding
import checkout.ApiClientFactory
import com.google.gson.Gson
import reviews.ProductReviewsLoader
import ui.message.Event
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.repositories.BazaarRepositoryImpl
import uk.co.ralvavio.nbrownapp.network.services.ReviewService
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PdpReviewImageAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewListAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.SortOptionAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewDisplayState
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewUiHelper
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

/**
 * All reviews of one product (route allReviews, AllReviewsNavArgs as JSON): summary with rating
 * bars, customer photos, star filters, a sort sheet and the sorted, filtered review list.
 */
class AllReviewsFragment : BaseViewAllReviewsFragment() {

    lateinit var analyticsService: AnalyticsTracker
    lateinit var binding: ReadAllReviewsBinding
    val viewModel: ViewAllReviewsViewModel by viewModels()
    val reviewUiHelper = ReviewUiHelper()
    val bottomSheetController = BottomSheetLauncher()
    /**
     * Holds the active star filters. It starts with the star clicked on the previous screen, if
     * any, and toggleStarRating changes it.
     */
    val selectedStarRatings = mutableListOf<Int>()
    lateinit var reviewImageAdapter: PdpReviewImageAdapter
    lateinit var reviewDetailsAdapter: ReviewListAdapter
    lateinit var bottomSheetFullReviewAdapter: ReviewListAdapter
    lateinit var bottomSheetReviewSortBinding: SortBottomSheetBinding
    lateinit var bottomSheetFullReviewBinding: BottomSheetReviewsBinding
    /**
     * Both adapters are built when the fragment is constructed, with handlers that call back into
     * this fragment.
     */
    val bottomSheetReviewSortAdapter = SortOptionAdapter(SortOptionClickHandler(this))
    val starRatingFilterAdapter = StarRatingFilterAdapter(StarFilterRemoveHandler(this))
    /**
     * This is registered as a field so the launcher exists before the fragment is started, which
     * the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReviewResultScrollHandler(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReadAllReviewsBinding.inflate(inflater, container, false)
        // The two sheet layouts are inflated without a parent, because they are not part of this
        // fragment's view tree.
        bottomSheetReviewSortBinding =
            SortBottomSheetBinding(null, inflater.inflate(LayoutResources.bottomsheet_review_sort, null, false))
        bottomSheetFullReviewBinding =
            BottomSheetReviewsBinding(null, inflater.inflate(LayoutResources.bottomsheet_full_single_review, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The nav args arrive as a JSON string. When they are missing, args is null: the views and
        // observers are still set up, but no load starts.
        val args = arguments?.getString(NavDestination.ALL_REVIEWS_READ.argName)
            ?.let { Gson().fromJson(it, AllReviewsNavArgs::class.java) }
        // A star clicked on the previous screen starts out as an active filter.
        args?.starRatingClicked?.let { selectedStarRatings.add(it) }

        // The photo strip and both review lists share this opener. It passes resultLauncher so
        // that the gallery's result reaches ReviewResultScrollHandler.
        val openPhotos: (List<String>, Int) -> Unit = { urls, position ->
            mainActivity?.nbNavigator?.openImageGallery(urls, position, resultLauncher)
        }
        reviewImageAdapter = reviewUiHelper.createPhotoAdapter(binding.layoutReviewImageRecycler, openPhotos)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        reviewDetailsAdapter = reviewUiHelper.createReviewAdapter(
            binding.recyclerView, openPhotos, FullReviewSheetHandler(this), ReviewDisplayState.STATE_COLLAPSED_REVIEW
        )
        bottomSheetFullReviewAdapter = reviewUiHelper.createReviewAdapter(
            bottomSheetFullReviewBinding.recyclerView, openPhotos, {}, ReviewDisplayState.STATE_FULL_SINGLE_REVIEW
        )
        bottomSheetReviewSortBinding.itemList.adapter = bottomSheetReviewSortAdapter
        // The adapter's own sortOptions list is submitted, which is the same list that
        // updateSortSelection replaces.
        bottomSheetReviewSortAdapter.submitList(bottomSheetReviewSortAdapter.sortOptions)
        binding.starRatingFilters.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.starRatingFilters.adapter = starRatingFilterAdapter

        binding.sortButton.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.fab.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }

        viewModel.reviewsState.observe(viewLifecycleOwner, ObserverFunctionWrapper(ReviewsResponseHandler(this)))
        // Each sortState event is applied to the shared loading indicator once. Setting it to true
        // before the load shows the spinner.
        viewModel.sortState.observe(viewLifecycleOwner, ObserverFunctionWrapper<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let { mainViewModel.isLoading.value = it }
        })

        // Without a sku no reviews are requested and no screen name is set.
        val sku = args?.sku ?: return
        val token = getString(R.string.bazaar_voice_api_token)
        // With an empty token, reviewsState gets null so the handler still runs, and no request is
        // sent.
        if (token.isEmpty()) {
            viewModel.reviewsState.value = null
            return
        }
        viewModel.sortState.value = Event(true)
        val service = ApiClientFactory.createService(ReviewService::class.java, getString(R.string.bazaar_voice_base_url)) as ReviewService
        // ReviewLoadCallback puts the result into the view model, and the reviewsState observer
        // then reacts to it.
        ProductReviewsLoader(BazaarRepositoryImpl(service, token)).loadReviews(sku, ReviewLoadCallback(viewModel))
        analyticsService.setScreenName("All Reviews")
    }

    /** Adds the rating to the filters or removes it, then filters and sorts the list again. */
    fun toggleStarRating(rating: Int) {
        // remove returns false when the rating is absent, so a single call toggles it. For
        // example, with [5], toggling 4 gives [5, 4], and toggling 5 after that gives [4].
        if (!selectedStarRatings.remove(rating)) selectedStarRatings.add(rating)
        updateStarRatingFilter()
        refreshReviewList()
        updateSortSelection()
    }

    /** Shows the selected ratings as removable chips, highest first; hidden when none. */
    fun updateStarRatingFilter() {
        // For example, [3, 5] is shown as [5, 3]. sortedDescending builds a new list each time,
        // which ListAdapter needs in order to see a change.
        starRatingFilterAdapter.submitList(selectedStarRatings.sortedDescending())
        binding.starRatingFilters.visibility = if (selectedStarRatings.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Re-emits the loaded reviews so ReviewsResponseHandler filters and sorts them again. */
    fun refreshReviewList() {
        viewModel.filterState.value = Event(true)
        reviewDetailsAdapter.registerAdapterDataObserver(ReviewAdapterObserver(this))
        // Assigning the current value again still notifies observers, because LiveData does not
        // compare the values.
        viewModel.reviewsState.value = viewModel.reviewsState.value
    }

    /** With exactly one star filter, a selected rating sort falls back to the first option. */
    fun updateSortSelection() {
        val adapter = bottomSheetReviewSortAdapter
        val ratingKeys = setOf(adapter.ratingHighToLow.key, adapter.ratingLowToHigh.key)
        // For example, with the single filter [4] and "rating high to low" selected, the sort
        // falls back to the first option. With zero filters, or two or more, the sort selection is
        // kept.
        if (selectedStarRatings.size == 1 && adapter.sortOptions.any { it.selected && it.key in ratingKeys }) {
            // The options are copied so the items in the submitted list are left unchanged and the
            // diff can see the new selection.
            val options = adapter.sortOptions.map { it.copy() }
            options.forEach { it.selected = it == options.first() }
            adapter.sortOptions = options
            adapter.submitList(options)
        }
    }

    companion object {
        /** Request code the image gallery returns to scroll the photo strip. */
        const val initialValue = 101
    }
}
