package uk.co.ralvavio.nbrownapp.network.services

import cd.b_2
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin lambda to OnSuccessListener, handing the task result straight through.
 */
class FunctionSuccessListener(private val function: (b_2) -> Unit): OnSuccessListener<b_2> {

    override fun onSuccess(p0: b_2) {
        function(p0)
    }
}
