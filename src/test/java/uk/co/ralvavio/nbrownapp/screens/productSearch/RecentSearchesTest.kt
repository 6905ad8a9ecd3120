/*
 * Checks two things: how RecentSearchesRepository filters and caps the searches it saves, and that
 * RecentSearchesView stays hidden until the shared store holds something.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentSearchesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun savedSearchesDropEmptyNamesKeepTheFirstOfEachNameAndAtMostTen() {
        val repository = RecentSearchesRepository()
        // Sixteen entries in all: the four here plus twelve coats.
        val searches = arrayListOf(SearchSuggestion("dress"), SearchSuggestion(""), SearchSuggestion("jeans"), SearchSuggestion("dress", "Women"))
        (1..12).forEach { searches.add(SearchSuggestion("coat $it")) }

        repository.save(context, searches)

        val stored = repository.loadList(context)
        // The blank name and the second dress are dropped, leaving dress, jeans and coats 1 to 12
        // (fourteen), and the cap of ten keeps dress, jeans and coats 1 to 8.
        assertEquals(listOf("dress", "jeans") + (1..8).map { "coat $it" }, stored.map { it.name })
        // The first dress, which has no category, is kept rather than the later one in Women.
        assertEquals(null, stored[0].category)
    }

    @Test
    fun recentSearchesListShowsOnlyWhenSomethingIsStored() {
        val view = RecentSearchesView(ContextThemeWrapper(context, R.style.AppTheme))
        view.visibility = View.VISIBLE
        // Setting VISIBLE still reads GONE, so the view overrides its own visibility while nothing
        // is stored.
        assertEquals(View.GONE, view.visibility)

        // Saved through the shared store's repository, the one the view reads.
        RecentSearchesStore.getInstance().recentSearchesRepository.save(context, arrayListOf(SearchSuggestion("boots"), SearchSuggestion("bags")))
        view.visibility = View.VISIBLE

        assertEquals(View.VISIBLE, view.visibility)
        // a header row, then one row a search
        assertEquals(3, view.adapter!!.itemCount)
    }
}
