/*
 * Holds the category being shown in LiveData, which InnerLevelCategoriesFragment sets and observes
 * to keep its toolbar title current.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import analytics.FirebaseTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CategoryViewModel(
    firebaseAnalytics: FirebaseTracker = FirebaseTracker.getInstance()
) : ViewModel() {

    val categoryLiveData: MutableLiveData<CategoryObject> = MutableLiveData()

    companion object
}
