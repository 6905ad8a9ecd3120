/*
 * Runs the product search screen. onQueryChanged either shows stored recent searches or, after a
 * debounce, asks PredictiveSearchRepository, whose PredictiveSearchCallback feeds
 * showPredictiveResults. performSearch records queries of three or more characters as recent
 * searches and opens the product list. It is reached from predictive suggestions and, through the
 * search view, from spoken queries. SearchViewModel's queryText, isActive, isLoading and
 * hasResults are shared by these paths and decide what the layout shows. binding and searchView
 * are set in onCreateView and onViewCreated, so every handler here assumes those have run.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltefen.mobile.Glassbox
import app.databinding.ProductSearchBinding
import app.databinding.SearchScreenBinding
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.PredictiveSearchRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

class ProductSearchFragment : BaseProductSearchFragment() {
    private val searchRepository = PredictiveSearchRepository()
    private val viewModel: SearchViewModel by viewModels()
    /**
     * This is the pause after the last keystroke before suggestions are requested.
     */
    private val DEBOUNCE_DELAY_MS = 500L

    lateinit var binding: ProductSearchBinding
    lateinit var searchView: SearchView
    /**
     * onViewCreated also uses this intent to test whether any installed activity can handle speech
     * recognition.
     */
    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    }
    private var lastPage = DEFAULT_STATE
    var speechInProgress = false
    /**
     * The last successful predictive word and results, written by PredictiveSearchCallback.
     */
    var lastSearchResults: List<SearchSuggestion>? = null
    var lastSearchedWord: String? = null
    @Inject
    lateinit var analyticsService: AnalyticsTracker


    /**
     * This is registered while the fragment is constructed, because result launchers must be
     * registered before the fragment reaches STARTED. On RESULT_OK the first recognised phrase is
     * put in the search box with submit set to true; any other result clears speechInProgress.
     */
    val speechLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001)
        when {
            it.resultCode == Activity.RESULT_OK -> {
                val match = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // DEFAULT_STATE is 0 here, so this picks the recogniser's first phrase.
                val searchedWord = match?.get(DEFAULT_STATE)
                searchView.setQuery(searchedWord, true)
            }
            else -> speechInProgress = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SearchScreenBinding(null, inflater.inflate(LayoutResources.fragment_product_search, container, false))
        // This ties the binding's LiveData observation to the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The keyboard is hidden before super.onStart, and only when the host is a MainActivity.
     */
    override fun onStart() {
        (activity as? MainActivity)?.let { activity ->
            HtmlUtils.hideKeyboard(activity)
        }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.clearNavigationIcon()
        (activity as? MainActivity)?.setToolbarTitle("", true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as? MainActivity

        binding.setViewModel(viewModel)
        // When no installed activity resolves the speech intent, clearIcon is hidden.
        if (speechIntent.resolveActivity(requireActivity().packageManager) == null) {
            binding.clearIcon.visibility = View.GONE
        }
        binding.clearIcon.setOnClickListener(SearchClickListener(this, 1))
        searchView = binding.searchView
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setIconifiedByDefault(false)
        // Removing the width cap lets the search view fill the toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.queryHint = getString(StringResources.search)

        searchView.setOnQueryTextListener(SearchFragmentHandler(this))
        // This looks up AppCompat's built-in magnifier by id and hides it; the safe calls cover a
        // layout without that view.
        val icon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
        icon?.visibility = View.GONE
        icon?.setImageDrawable(null)

        // This sets isActive only in two cases. An empty query with isActive false becomes true. A
        // non-empty query such as "shoes" with isActive true becomes false. Every other
        // combination, including an empty query with isActive still null, is left unchanged.
        if (!viewModel.queryText.value.isNullOrEmpty() || viewModel.isActive.value != false) {
            if (!viewModel.queryText.value.isNullOrEmpty() && viewModel.isActive.value == true)
                viewModel.isActive.value = false
        } else {
            viewModel.isActive.value = true
        }

        // ADJUST_RESIZE shrinks the window for the keyboard so the lists above it stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.recentSearches.setOnArrowPressed(SearchViewTextLambda(this))
        binding.recentSearches.setOnClearPressed(FragmentRefreshLambda(this))
        binding.recentSearches.setOnItemClicked(SuggestionSelectedLambda(this))

        binding.searchView.let {
            if(RepositoryAccessor.getRepository().getFeatureFlag("glassbox_enabled")) {
                Glassbox.disableViewSensitivity(it)
            }
        }
        // With no text, this shows the recent searches, or the "no recent searches" message when
        // none are stored.
        if (viewModel.queryText.value.isNullOrEmpty()) {
            updateEmptyState(true)
        }

        binding.backIcon.visibility = View.GONE
        // The back icon is hidden at this point, so this listener only fires if something else
        // makes it visible.
        binding.backIcon.setOnClickListener(SearchClickListener(this, 0))
        analyticsService.setScreenName("Search Page")
    }

    /**
     * query is the term that is searched, while searchText is whatever the box held, passed on to
     * the product list. Queries of one or two characters still open the product list but are not
     * saved. A repeated query is stored again at the front, with no removal of the earlier copy.
     */
    fun performSearch(query: String, searchText: String?) {
        val fragmentContext = requireActivity()

        HtmlUtils.hideKeyboard(fragmentContext)

        if (query.length >= 3) {
            val recentSearchesStore = RecentSearchesStore.getInstance()
            val context = requireContext()
            val suggestion = SearchSuggestion(query)
            val storage = recentSearchesStore.recentSearchesRepository
            // The category is cleared so the stored entry holds only the plain query.
            suggestion.clearCategory()
            // newest search goes first
            val recentSearches = storage.loadList(context)
            recentSearches.add(0, suggestion)
            storage.save(context, recentSearches)
        }
        var searchNavArgs = PlpNavArgs(CatalogueSearchQuery(query), pageTitle = query, initFromSearchScreen = true, searchTextEntered = searchText)
        (activity as? MainActivity)?.nbNavigator?.openPlp(searchNavArgs)

    }
    /**
     * This sets isLoading to true and fills emptyText with the "no recent searches" text.
     */
    private fun showNoRecentSearches() {
        viewModel.isLoading.value = true
        val title = getString(StringResources.you_have_no_recent_searches)
        binding.emptyText.text = title
    }

    /**
     * The layout manager and adapter are created once and then reused. The first lambda copies a
     * suggestion into the box without submitting, and the second runs performSearch with the
     * suggestion and the box's current text. Blank names are filtered out, so results ["", ""]
     * show nothing and set hasResults to false.
     */
    fun showPredictiveResults(wordSearched: String, predictiveSearchResults: List<SearchSuggestion>){
        if(binding.recentList.layoutManager == null)
            binding.recentList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        if(binding.recentList.adapter == null){
            binding.recentList.adapter = PredictiveSearchAdapter({
                    query ->
                searchView.setQuery(query, false)
            }){
                    suggestion ->
                performSearch(suggestion.name, binding.searchView.query.toString())
            }
        }
        val predictiveSearchAdapter = (binding.recentList.adapter as PredictiveSearchAdapter).apply {
            suggestions = predictiveSearchResults.filter { it.name.isNotEmpty()  }
            query = wordSearched
        }
        // The whole list is redrawn, because both the suggestions and the highlighted query change
        // together.
        predictiveSearchAdapter.notifyDataSetChanged()
        viewModel.hasResults.value = predictiveSearchResults.any { it.name.isNotEmpty() }
    }

    /**
     * With true, isActive follows whether any recent searches are stored, and an empty store also
     * shows the empty message. With false, both isLoading and isActive are cleared so the
     * predictive list shows instead.
     */
    fun updateEmptyState(displayRecentSearches: Boolean) {
        if (displayRecentSearches) {
            val fragmentContext = binding.recentSearches.context

            if (binding.recentSearches.store.recentSearchesRepository.loadList(fragmentContext).size > 0) {
                viewModel.isActive.value = true
            } else {
                viewModel.isActive.value = false
                showNoRecentSearches()
            }
        } else {
            viewModel.isLoading.value = false
            viewModel.isActive.value = false
        }
    }

    /**
     * This holds the pending debounced fetch so the next keystroke can cancel it.
     */
    private var predictiveJob: Job? = null

    /** Typed text: an empty box shows the recent searches; otherwise suggestions are fetched after a 500 ms pause. */
    fun onQueryChanged(text: String) {
        viewModel.queryText.value = text
        // The job is cancelled before the empty check so that clearing the box also drops a
        // pending fetch. For example, typing "dre" and then "dres" within 500 ms cancels the first
        // delay, and only "dres" is requested.
        predictiveJob?.cancel()
        if (text.isEmpty()) {
            updateEmptyState(true)
            return
        }
        // Launching in the view lifecycle scope cancels a waiting fetch when the view is
        // destroyed.
        predictiveJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(DEBOUNCE_DELAY_MS)
            searchRepository.searchPredictive(text, PredictiveSearchCallback(this@ProductSearchFragment, text))
        }
    }

    /**
     * Saving an empty list and then refreshing sends updateEmptyState down its empty-store branch.
     */
    fun clearRecentSearches() {
        RecentSearchesStore.getInstance().recentSearchesRepository.save(requireContext(), ArrayList())
        updateEmptyState(true)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
