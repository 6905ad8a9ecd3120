package webview

import android.webkit.WebChromeClient

/**
 * Chrome client of the CMS content screen: gives the page the platform's default dialogs and
 * progress handling.
 */
class ContentWebChromeClient : WebChromeClient()
