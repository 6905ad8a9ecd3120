/*
 * Supplies the activity's default view-model factory, reading it each time the lambda is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
