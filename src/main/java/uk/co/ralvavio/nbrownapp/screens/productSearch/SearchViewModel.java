/*
 * Holds the search screen's UI flags and query text as LiveData with fixed starting values. A
 * static helper reports a search to analytics.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.config.AnalyticsEventData;
import analytics.FirebaseTracker;

public final class SearchViewModel extends ViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isActive = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> hasResults = new MutableLiveData<>(false);
    public final MutableLiveData<String> queryText = new MutableLiveData<>("");

    public static void trackSearchEvent(String searchTerm, String resultsCount) {
        // Of the 28 positional arguments, only the event name, resultsCount (14th) and searchTerm
        // (15th) are set; the rest are null.
        AnalyticsEventData searchEvent = new AnalyticsEventData(
                "search", null, null, null, null, null, null, null,
                null, null, null, null, null, resultsCount, searchTerm,
                null, null, null, null, null, null, null, null, null, null, null, null, null
        );
        FirebaseTracker tracker = FirebaseTracker.getInstance();
        // Nothing is sent when no tracker instance exists.
        if (tracker != null) tracker.trackEvent(searchEvent);
    }
}
