/*
 * Receives a WebView JavaScript result and dispatches on kind. Kind 0 treats target as a (String)
 * -> Unit and passes it the value. Any other kind treats target as a UrlWebViewActivity, calls
 * setLoadingVisible(false) on it and ignores the value.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.webkit.ValueCallback
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

internal class JsResultCallback(private val target: Any?, private val kind: Int) :
    ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                (target as (String) -> Unit).invoke(value as String)
            }

            else -> {
                (target as UrlWebViewActivity).setLoadingVisible(false)
            }
        }
    }
}
