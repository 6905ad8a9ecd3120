/*
 * Supplies a view model factory on demand by returning the given activity's default factory each
 * time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(private val activity: ComponentActivity):()-> ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
