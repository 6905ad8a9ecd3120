/*
 * Prepares the activity's web view before its first load: enables JavaScript and DOM storage,
 * blocks mixed content, uses a hardware layer, installs UrlWebViewClient, normalizes the intent's
 * urlTarget into currentUrl and registers the print interface. The client and the printHandler
 * interface are set before loadUrl, so the first page already uses them.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.webkit.WebSettings


// Configures the web view and loads the target URL
fun setupWebView(activity: UrlWebViewActivity) {
    activity.binding.webView.apply {
        settings.javaScriptEnabled = true
        maskSensitiveView(this)
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            domStorageEnabled = true
        }
        setLayerType(androidx.core.view.ViewCompat.LAYER_TYPE_HARDWARE, null)
        settings.loadWithOverviewMode = true

        webViewClient = UrlWebViewClient(activity)

        val targetUrl = activity.intent.getStringExtra("urlTarget") ?: ""
        // Prefix the first allowed scheme when the URL has none
        val prefixedUrl = targetUrl
            .takeIf {
                // A non-empty target that lacks every allowed scheme gets the first one prefixed;
                // an empty target stays empty.
                it.isNotEmpty() && UrlWebViewActivity.allowedSchemes.none { scheme ->
                    it.startsWith(scheme)
                }
            }?.run {
                "${UrlWebViewActivity.allowedSchemes[0]}$this"
            } ?: targetUrl

        activity.currentUrl = prefixedUrl
            .takeIf {
                it.startsWith("http://") && it.indexOf("http://") >= 0
            }?.replaceRange(
                startIndex = prefixedUrl.indexOf("http://"),
                endIndex = prefixedUrl.indexOf("http://") + 7,
                replacement = "https://",
            )?.toString() ?: prefixedUrl

        addJavascriptInterface(PrintInterface(activity), "printHandler")
        loadUrl(activity.currentUrl)
    }
}
