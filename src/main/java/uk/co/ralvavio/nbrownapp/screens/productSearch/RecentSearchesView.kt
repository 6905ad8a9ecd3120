/*
 * A vertical RecyclerView that creates its own RecentSearchesAdapter, loads the saved searches
 * into it on construction and reloads them each time it is made visible. The setters forward click
 * callbacks to the adapter. Visibility is forced to GONE whenever preferences hold no saved
 * searches.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecentSearchesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))

        // The adapter has to be set before the typed getAdapter below can return it; that getter
        // gives null for any other adapter type.
        setAdapter(RecentSearchesAdapter(this))
        val adapter = getAdapter()!!
        adapter.recentSearches = adapter.store.recentSearchesRepository.loadList(adapter.recyclerView.context)
    }

    override fun getAdapter(): RecentSearchesAdapter? {
        return super.getAdapter() as? RecentSearchesAdapter
    }

    fun setOnItemClicked(onSuggestionClicked: (SearchSuggestion) -> Unit) {
        getAdapter()?.onItemClicked = onSuggestionClicked
    }

    fun setOnClearPressed(onClearPressed: () -> Unit) {
        getAdapter()?.onClearPressed = onClearPressed
    }

    fun setOnArrowPressed(onArrowPressed: (String) -> Unit) {
        getAdapter()?.also { adapter ->
            adapter.onArrowPressed = onArrowPressed
            // Rebinds rows, but each holder keeps the arrow callback it was created with.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Declared below the init block, so this property is initialised after init runs; init
     * therefore reaches the store through adapter.store.
     */
    val store = RecentSearchesStore.getInstance()

    override fun setVisibility(visibility: Int) {
        // Preferences are read on every call to decide the visibility.
        val searches = store.recentSearchesRepository.loadList(context)

        // Only shown when there are saved searches; the list is reloaded each time it appears
        val superVisibility = if (searches.size > 0 && visibility == VISIBLE) {
            getAdapter()?.also { adapter ->
                adapter.recentSearches = adapter.store.recentSearchesRepository.loadList(adapter.recyclerView.context)
            }
            getAdapter()?.notifyDataSetChanged()
            VISIBLE
        } else {
            GONE
        }
        super.setVisibility(superVisibility)
    }
}
