// Stand-in for the fit-advice SDK's tracker (package zaldenex); the SDK is served by no registry and its service is not rebuilt.
package zaldenex

import uk.co.ralvavio.nbrownapp.helpers.DataWrapper
import uk.co.ralvavio.nbrownapp.helpers.ValueHolder

class ConversionTracker {
    /** Hands back the recommendations by product number; the stand-in has none to give. */
    fun fetchData(productNumbers: List<String>, onResult: kotlin.jvm.functions.Function1<ValueHolder, Unit>) =
        onResult.invoke(DataWrapper(HashMap<String, com.zaldenex.sdk.android.models.connection.TFAPIResponse>()))
}
