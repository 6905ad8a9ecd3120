/*
 * Looks up PrilaRex results for a post code and feeds them to PostCodeSearchCallback. In mock
 * data-source mode it answers locally from the main dispatcher. Otherwise it sends a
 * PrilaRexLookupLambda through the click-and-collect repository with the same callback.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.dev.DataSourceMode
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutClickAndCollectRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.PrilaRexByPostCodeListType
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.PrilaRexLookupLambda

/**
 * Parcel shop search for a post code; in mock mode the result comes from a bundled asset.
 */
internal suspend fun prilaRexSearch(postcode: String, viewModel: CheckoutViewModel, emptyResultMsg: String) {
    // All spaces are removed before matching and sending, while the callback is still built with
    // the post code as typed.
    val cleanPostcode = postcode.replace(" ", "")
    val clickAndCollectRepository = CheckoutClickAndCollectRepository.getInstance()
    val resultCallback = PostCodeSearchCallback(viewModel, postcode, emptyResultMsg)
    if (TestToolsSettings.dataSourceMode == DataSourceMode.Mock) {
        // Mock mode returns the bundled asset only when the cleaned post code contains "M60"
        // anywhere. Any other input gets an empty list, which reaches the callback as a success,
        // not an error.
        if (cleanPostcode.contains("M60")) {
            val response = BaseCheckoutRepository.readAssetFile("mock/checkout_cc_postcode.json")
            // The asset JSON is parsed with the list type from PrilaRexByPostCodeListType, and a
            // parse failure throws here before any callback runs.
            val cc: List<*> = Gson().fromJson(
                response,
                PrilaRexByPostCodeListType().type
            )

            // Mock results come from new main-dispatcher coroutines, so the callback runs on the
            // main thread after this function returns.
            CoroutineScope(Dispatchers.Main).launch {
                resultCallback.onSuccess(cc)
            }

        } else {
            CoroutineScope(Dispatchers.Main).launch {
                resultCallback.onSuccess(emptyList<Any>())
            }

        }
    } else {
        // The network path sends the cleaned post code and uses the same callback as the mock
        // path.
        val lambda = PrilaRexLookupLambda(clickAndCollectRepository, 10, cleanPostcode)
        clickAndCollectRepository.makeRequest(lambda, resultCallback)
    }
}
