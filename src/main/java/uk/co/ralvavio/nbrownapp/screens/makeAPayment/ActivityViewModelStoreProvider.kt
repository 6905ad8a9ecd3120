/*
 * Returns the activity's view model store on each call, so view models obtained through it share
 * the activity's scope.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
