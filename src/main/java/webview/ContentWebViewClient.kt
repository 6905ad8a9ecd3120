package webview

import android.webkit.WebViewClient

/**
 * Web view client of the CMS content screen: the page is loaded from a string, so the platform's
 * default handling of its links and resources is all it needs.
 */
class ContentWebViewClient : WebViewClient()
