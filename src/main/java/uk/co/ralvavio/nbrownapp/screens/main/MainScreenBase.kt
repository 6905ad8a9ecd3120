/*
 * Base for main screens. Each one shares the activity-scoped MainViewModel and registers itself as
 * the activity's mainScreenHelper on creation; refresh only clears the loading flag.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import uk.co.ralvavio.nbrownapp.screens.base.BaseFragment

abstract class MainScreenBase : BaseFragment(), MainScreenCallbacks {

    val mainViewModel: MainViewModel by activityViewModels()

    val mainActivity: MainActivity?
        get() = if (activity != null) activity as MainActivity else null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity?.mainScreenHelper = this
    }

    final override fun refresh() {
        mainViewModel.isLoading.value = false
    }
}
