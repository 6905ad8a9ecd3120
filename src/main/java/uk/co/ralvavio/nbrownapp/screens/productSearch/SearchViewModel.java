package uk.co.ralvavio.nbrownapp.screens.productSearch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

import app.config.AnalyticsEventData;
import analytics.FirebaseTracker;
import tracking.FirebaseTrackerCompanion;

public final class SearchViewModel extends ViewModel {

    /**
     * Starts not loading, active, with no results and an empty query.
     */
    public final n0_2 isLoading = new n0_2(false);
    public final n0_2 isActive = new n0_2(true);
    public final n0_2 hasResults = new n0_2(false);
    public final n0_2 queryText = new n0_2("");

    /**
     * resultsCount and searchTerm are the 14th and 15th constructor arguments; their order
     * matters.
     */
    public static void trackSearchEvent(String searchTerm, String resultsCount) {
        // 268410878 é a máscara dos parâmetros que usam o valor padrão
        AnalyticsEventData searchEvent = new AnalyticsEventData(
                "search", null, null, null, null, null, null, null,
                null, null, null, null, null, resultsCount, searchTerm,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                268410878, null
        );
        FirebaseTracker.INSTANCE.getClass();
        FirebaseTrackerCompanion.getInstance().logEvent(searchEvent);
    }
}
