/*
 * Checks the search tab from app start. Typing part of a word fills the suggestion list from the
 * stub back end, and tapping one suggestion runs a search for it. setQuery with submit set to
 * false only changes the text. The suggestions therefore come from the text change alone, not from
 * a submitted search.
 */
package uk.co.ralvavio.nbrownapp.start

import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows
import uk.co.ralvavio.nbrownapp.start.StartHarness.start
import uk.co.ralvavio.nbrownapp.start.StartHarness.tab
import uk.co.ralvavio.nbrownapp.start.StartHarness.tap
import uk.co.ralvavio.nbrownapp.start.StartHarness.texts

/** The search tab's predictive suggestions, from the launcher icon on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class SearchSuggestionsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun typingShowsTheSuggestionsAndATapOnOneSearchesIt() {
        start()
        tab(R.id.navigation_search)
        // false leaves the query unsubmitted, so only the text-change path runs.
        main.findViewById<SearchView>(R.id.search_bar)!!.setQuery("dre", false)
        // The back end suggests the products and the category whose names hold the typed text.
        assertTrue(shows("wrap jersey dress"))
        assertTrue(shows("dresses"))
        // With suggestions showing, the empty recent-searches message must be gone.
        assertFalse(texts().any { it.contains(main.getString(R.string.you_have_no_recent_searches)) })
        tap("wrap jersey dress")
        assertTrue(shows("Wrap Jersey Dress"))
        // Floral Midi Dress also holds the typed text, so its absence shows the results follow the
        // tapped suggestion and not the typed prefix.
        assertFalse(texts().any { it.contains("Floral Midi Dress") })
    }
}
