/*
 * Lets page JavaScript call print(), which sends the web view's current page to the system print
 * service in a job named after its URL, or print-job when there is no URL.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.print.PrintManager
import android.webkit.JavascriptInterface

class PrintInterface(private val activity: UrlWebViewActivity) {
    @JavascriptInterface
    fun print() {
        // JavaScript interface calls arrive off the main thread, so the web view is only touched
        // after posting to the main looper.
        Handler(Looper.getMainLooper()).post {
            activity.binding.webView.createPrintDocumentAdapter(activity.binding.webView.url ?: "print-job").let { adapter ->
                (activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.print(
                    activity.binding.webView.url ?: "print-job",
                    adapter,
                    null
                )
            }
        }
    }
}
