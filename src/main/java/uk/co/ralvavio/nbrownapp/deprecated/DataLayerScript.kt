/*
 * Reads the data-layer injection script from remote config once, when constructed, and supplies
 * the main dispatcher that injectDataLayer runs it on.
 */
package uk.co.ralvavio.nbrownapp.deprecated

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

class DataLayerScript(
        firebase: RemoteConfigRepository) {
    val script = firebase.getConfigString("dataLayerInjection_withCustomerTargets")
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
