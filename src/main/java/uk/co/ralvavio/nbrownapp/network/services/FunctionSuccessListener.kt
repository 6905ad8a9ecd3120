/*
 * Adapts a Kotlin lambda to the Play Services OnSuccessListener, so a token callback can be
 * written as a lambda.
 */
package uk.co.ralvavio.nbrownapp.network.services

import com.google.firebase.appcheck.AppCheckToken
import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(private val function: (AppCheckToken) -> Unit): OnSuccessListener<AppCheckToken> {

    override fun onSuccess(p0: AppCheckToken) {
        function(p0)
    }
}
