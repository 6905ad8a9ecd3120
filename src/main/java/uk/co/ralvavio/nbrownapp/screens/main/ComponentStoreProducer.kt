/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels are scoped to that activity.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentStoreProducer(private val activity: ComponentActivity): () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
