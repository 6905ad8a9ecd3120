// Stand-in for the fit-advice SDK's tracker (package zaldenex); the SDK is served by no registry and its service is not rebuilt.
// Asked about styles, it answers as the service does for a shopper with no fit profile yet: for each style, no recommended
// size ("") and the style's fit page, where the shopper builds a profile from the product's sizes and colours (the app adds
// them when it opens the page). The service advises a retailer that has fit advice switched on (remote config
// feature_zaldenex_enabled, the app's own switch for it); otherwise it answers none. Its pages are on this machine: the
// stand-in back end's address (system property stub.backend.port, default 8480, as StubBackend) under /fit-advice.
package zaldenex

import android.net.Uri
import com.zaldenex.sdk.android.models.connection.TFAPIResponse
import uk.co.ralvavio.nbrownapp.helpers.DataWrapper
import uk.co.ralvavio.nbrownapp.helpers.ValueHolder
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class ConversionTracker {
    /** Hands back the recommendations by product number (the style). */
    fun fetchData(productNumbers: List<String>, onResult: kotlin.jvm.functions.Function1<ValueHolder, Unit>) {
        val answers = HashMap<String, TFAPIResponse>()
        if (RepositoryAccessor.repository.remoteConfig.getBoolean("feature_zaldenex_enabled")) {
            val pages = "http://127.0.0.1:" + System.getProperty("stub.backend.port", "8480") + "/fit-advice/"
            productNumbers.forEach { answers[it] = TFAPIResponse("", pages + Uri.encode(it)) }
        }
        onResult.invoke(DataWrapper(answers))
    }
}
