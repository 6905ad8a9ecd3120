/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a function object.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryProducer(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
