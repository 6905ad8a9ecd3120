/*
 * Returns the activity's view model store on each call, without caching it.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFromActivity(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
