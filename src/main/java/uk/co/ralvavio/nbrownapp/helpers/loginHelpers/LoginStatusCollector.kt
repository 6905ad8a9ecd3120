package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

class LoginStatusCollector(private val helper: LoginHelper2) {
    /**
     * The context travels with the flag so logOut uses whatever context was emitted.
     */
    suspend fun collect(value: Pair<Boolean, Context>) {
        // Only log out if the flow emits true.
        // No action is needed when the flow emits false.
        if (value.first) {
            helper.logOut(value.second)
        }
    }
}
