package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

import kotlinx.coroutines.flow.collectLatest

import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder

class CollectLoginStatus(private val helper: LoginHelper2) {
    /**
     * Collects the flow from RemoteConfigHolder and passes emitted values to LoginStatusCollector.
     *
     * It listens to Pair<Boolean, Context> where only emissions with true cause the collector
     * to call logOut(context). Emissions with false are ignored.
     */
    suspend fun collect() {
        val remoteConfigHolder = RemoteConfigHolder.getInstance()

        @Suppress("UNCHECKED_CAST")
        val flowSource: kotlinx.coroutines.flow.Flow<Pair<Boolean, Context>> =
            remoteConfigHolder.stateFlow as kotlinx.coroutines.flow.Flow<Pair<Boolean, Context>>

        // collectLatest cancels a still-running collect when a newer pair arrives, so a suspended
        // logOut can be abandoned. This call returns only when the flow completes.
        flowSource.collectLatest(LoginStatusCollector(helper)::collect)
    }
}
