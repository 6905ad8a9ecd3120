/*
 * Supplies view model creation extras from the given producer, or falls back to the activity's
 * default extras when no producer is given.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtras(private val extrasProducer: (() -> CreationExtras)?,
                            private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
