/*
 * Supplies view model creation extras, using the producer's result when the producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer and a producer returning null both lead to the fallback.
        val extras = extrasProducer?.invoke()
        when {
            extras != null -> return extras
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
