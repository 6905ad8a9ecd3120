package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import prilarex.PrilaRex
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.dev.DataSourceMode
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutClickAndCollectRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

internal class SearchCollectionPointsLambda
/**
 * @param lat lat
 * @param lng lng
 * @param viewModel view model
 * @param resultFor resultFor
 * @param emptyResultMsg emptyResultMsg
 */
(private val lat: Double, private val lng: Double, private val viewModel: CheckoutViewModel, private val resultFor: String, private val emptyResultMsg: String) {

    operator fun invoke() {
        val repository = CheckoutClickAndCollectRepository.getInstance()
        val callback = CollectionPointsByLocationCallback(viewModel,
                lat,
                lng,
                resultFor,
                emptyResultMsg)
        // In mock mode the bundled file answers and the repository is never called; the success
        // callback still runs in a coroutine on the main dispatcher.
        if (TestToolsSettings.dataSourceMode == DataSourceMode.Mock) {
            // mock data source: answer with the bundled json file
            val json = BaseCheckoutRepository.readAssetFile("mock/checkout_cc_my_location.json")
            // TypeToken keeps the List<PrilaRex> element type, which Gson would otherwise lose
            // to erasure.
            val list: List<PrilaRex> = Gson().fromJson(json, object : TypeToken<List<PrilaRex>>() {}.type)
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(list)
            }
        } else {
            repository.execute({ repository.findParcelShops(lat, lng, 10) }, callback)
        }
    }
}
