/*
 * Saves recent searches as a Gson JSON array in preferences and reads them back, defaulting to
 * "[]" so an empty list loads when nothing is stored.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.content.Context
import com.google.gson.reflect.TypeToken
import kotlin.math.min
import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider

class RecentSearchesRepository {
    fun loadList(context: Context): ArrayList<SearchSuggestion> {
        val jsonFileString = PrefsHelper.getString(
            context,
            "RECENT_SEARCHES_FILE_NAME_B",
            "RECENT_PREDICTIVE_RESULTS_VERSION_2KEY",
            "[]"
        )
        // The TypeToken keeps the generic element type so Gson builds SearchSuggestion objects
        // rather than maps.
        return GsonProvider.getGson()
            .fromJson(jsonFileString, object : TypeToken<ArrayList<SearchSuggestion>>() {}.type)
    }

    fun save(
        context: Context,
        list: ArrayList<SearchSuggestion>
    ) {
        // Keeps non-empty names, first occurrence of each name, at most 10 entries
        val newList = ArrayList<SearchSuggestion>()
        newList.apply {
            // Entries whose name is an empty string are dropped before de-duplication.
            for (item in list) {
                if (item.name.length > 0) {
                    newList.add(item)
                }
            }
        }
        val arrayOb = HashSet<String>()
        val uniqueList = ArrayList<SearchSuggestion>()
        // HashSet.add returns false for a name already seen, so the earlier entry in the list wins
        // and later copies are skipped.
        newList.forEach {
            if (arrayOb.add(it.name)) {
                uniqueList.add(it)
            }
        }
        // Example: with 14 unique names, the first 10 are written; with 3, all 3 are written. The
        // subList view is serialised at once.
        val jsonFileString = GsonProvider.getGson().toJson(uniqueList.subList(0, min(uniqueList.size, 10)))
        PrefsHelper.putString(
            context,
            "RECENT_SEARCHES_FILE_NAME_B",
            "RECENT_PREDICTIVE_RESULTS_VERSION_2KEY",
            jsonFileString
        )
    }
}
