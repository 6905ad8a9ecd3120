/*
 * Takes the JavaScript result from the WebView, decodes it, parses it into a DataLayerObject, and
 * resumes the suspended injectDataLayer call with that object.
 */
package uk.co.ralvavio.nbrownapp.deprecated

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONTokener
import app.content.model.DataLayerObject
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider

class JsEvaluationCallback(
    val continuation: Continuation<DataLayerObject?>,
    val dataLayer: DataLayerScript
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        val result = value!!
        val dataLayerObject = try {
            // The script's result arrives JSON-encoded (a quoted, escaped string); decode it first
            val unescaped = JSONTokener(result).nextValue().toString()
            GsonProvider.getGson().fromJson(unescaped, DataLayerObject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // A decode or parse failure resumes the caller with null instead of throwing.
            null
        }
        // The continuation may already have been resumed
        try {
            // A continuation that was already resumed throws IllegalStateException here; the
            // exception is printed and swallowed.
            continuation.resume(dataLayerObject)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
