/*
 * Suspends the caller until a WebView has run the data-layer script and the result has been parsed
 * into a DataLayerObject or null.
 */
package uk.co.ralvavio.nbrownapp.deprecated

import android.webkit.WebView
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.content.model.DataLayerObject

suspend fun injectDataLayer(webView: WebView, dataLayer: DataLayerScript): DataLayerObject? =
        suspendCoroutine {
            continuation->
            CoroutineScope(dataLayer.mainDispatcher).launch {
                webView.evaluateJavascript(dataLayer.script.orEmpty(), JsEvaluationCallback(continuation,dataLayer))
            }
        }
