/*
 * Logs Firebase's view-search-results event with the search phrase and the result count; the typed
 * text is optional and is stored as null when it is left out.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class SearchResultsEvent(searchTerm: String, resultsReturned: Int, textEntered: String? = null) : AnalyticsEvent(
    FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
    bundleOf(
        "Search_Phrase" to searchTerm,
        "Search_Results_Returned" to resultsReturned,
        "Text_Entered" to textEntered,
    )
)
