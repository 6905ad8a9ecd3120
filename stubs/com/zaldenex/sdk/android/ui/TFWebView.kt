// Stand-in for the fit-advice SDK's web view (com.zaldenex.sdk.android.ui.TFWebView); the SDK is served by no registry.
// It loads the fit page with the colour and sizes as query parameters and passes the page's add-to-bag and close messages
// (sent to its "Android" script bridge) to the listener on the main thread.
package com.zaldenex.sdk.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
class TFWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    interface OnTFWebActionListener {
        fun addToBag(color: String, size: String, style: String)

        fun close()
    }

    private var listener: OnTFWebActionListener? = null
    private var url: String? = null

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "Android")
    }

    fun setActionListener(listener: OnTFWebActionListener?) {
        this.listener = listener
    }

    fun setURL(url: String?) {
        this.url = url
    }

    /** [availableSizes] is colon-joined. Empty values are left out of the query. */
    fun load(color: String?, availableSizes: String?) {
        val base = url ?: return
        val builder = Uri.parse(base).buildUpon()
        if (!color.isNullOrEmpty()) builder.appendQueryParameter("colorId", color)
        if (!availableSizes.isNullOrEmpty()) builder.appendQueryParameter("availableSizes", availableSizes)
        loadUrl(builder.build().toString())
    }

    private inner class Bridge {
        @JavascriptInterface
        fun addToBag(addToBagDataJSON: String) {
            val data = try {
                JSONObject(addToBagDataJSON)
            } catch (e: JSONException) {
                return
            }
            post { listener?.addToBag(data.optString("color"), data.optString("size"), data.optString("style")) }
        }

        @JavascriptInterface
        fun closeWebView() {
            post { listener?.close() }
        }
    }
}
