/*
 * Supplies ViewModel creation extras. It uses the given producer when one is passed and the
 * activity's default extras when it is null.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): () -> CreationExtras {
    override operator fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
