/*
 * Drives the activity's web view through each page load. onPageStarted arms a delayed timeout that
 * switches the activity to its error state unless onPageFinished clears the shared loading flag
 * first. onPageFinished also trims history, injects remote-config script and CSS, starts purchase
 * tracking from the page's data layer, reads revenue and rewires the page's print link to the
 * printHandler interface. SSL failures cancel the load and reuse onPageFinished before showing the
 * error state. shouldOverrideUrlLoading decides per URL whether the app handles a link itself or
 * lets the web view load it.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger2

import app.config.FeatureFlags
import app.ui.components.SnackbarHelper
import analytics.FirebaseTracker
import app.content.model.AnalyticsErrorLogger

import uk.co.ralvavio.nbrownapp.deprecated.DataLayerScript
import uk.co.ralvavio.nbrownapp.helpers.JsResultCallback
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.StringResourceIds
import com.google.android.material.snackbar.Snackbar

class UrlWebViewClient(private val activity: UrlWebViewActivity) : WebViewClient() {
    /**
     * Set on page start and cleared on finish; the delayed timeout reads it only when it fires, so
     * a page that finishes within the timeout never reaches the error state.
     */
    private var loading = true

    override fun onPageFinished(view: WebView?, url: String?) {
        // Clear the history when its first entry is a mobile app page or the page that just finished loading
        with(activity.binding.webView.copyBackForwardList()) {
            // The size check guards getItemAtIndex(0), which has no entry to return when the list
            // is empty.
            if (size > 0) {
                with(getItemAtIndex(0).originalUrl) {
                    if (contains("/shop/mobileApp/")) {
                        activity.binding.webView.clearHistory()
                    } else if (this == url) {
                        activity.binding.webView.clearHistory()
                    }
                }
            }
        }

        // Marks the load complete so the timeout posted in onPageStarted leaves the state
        // unchanged.
        loading = false
        super.onPageFinished(view, url)
        activity.updateCloseIcon()
        // Runs the remote-config script text first, then adds a style element holding the
        // remote-config CSS. The CSS sits inside a single-quoted JS string, so double quotes are
        // escaped and a newline followed by a quote becomes a literal \n; for example,
        // a{content:"x"} is inserted as a{content:\"x\"}.
        activity.binding.webView.evaluateJavascript("javascript:(function() {" +
                activity.presenter.firebaseRepository.remoteConfig.getString("android_webscript_injection") +
                "var style = document.createElement('style');" +
                "var script = document.createElement('script');" +
                "style.type = 'text/css';" +
                "var css = '${activity.presenter.firebaseRepository.remoteConfig.getString("WebStyleInjection").replace("\"", "\\\"").replace("\n'", "\\n'")}';" +
                "var cssNode = document.createTextNode(css);" +
                "style.appendChild(cssNode);" +
                "document.head.appendChild(style);" +
                "})()",
            JsResultCallback(activity, 1)
        )
        val dataLayerScript = DataLayerScript(RepositoryAccessor.repository)
        // The coroutine is launched in the global scope, so finishing the activity does not cancel
        // it.
        GlobalScope.launch(dataLayerScript.mainDispatcher) {
            Logger2.d("Web view data layer script is ${dataLayerScript.script}")
            // Reads the page's data layer; an order confirmation page is tracked as a purchase
            PurchaseConfirmationCoroutine(dataLayerScript, activity).run()
        }
        // Read the purchase revenue from the page's data layer
        val webView = activity.binding.webView
        val revenueHandler = PossibleRevenueHandler(activity)
        webView.settings.javaScriptEnabled = true
        maskSensitiveView(webView)
        // The expression yields the revenue of the first data layer entry that has an ecommerce
        // field. A missing data layer, entry or purchase throws inside the try, so the handler
        // receives null instead.
        webView.evaluateJavascript(
            "try {\u00a0dataLayer.find((obj)=>obj.ecommerce).ecommerce.purchase.actionField.revenue }\u00a0catch (err) { null }",
            JsResultCallback(revenueHandler, 0)
        )
        // Route the page's print link to the native print handler
        activity.binding.webView.evaluateJavascript(
            "(() => {\n    const printLink = document.querySelector(\"a[onclick='window.print()']\");\n    if (printLink) {\n        printLink.removeAttribute('href');\n        printLink.onclick = () => { printHandler.print(); }\n    }\n})();",
            null
        )
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading = true
        // The remote value is a double truncated to whole milliseconds for postDelayed; for
        // example, 15000.0 waits 15 seconds and 2500.9 waits 2500 ms.
        val loadTimeout = RepositoryAccessor.repository.getDouble("webview_load_timeout").toLong()
        Handler(Looper.getMainLooper()).postDelayed({
            // Only a load still unfinished when the delay ends switches the activity to the error
            // view.
            if (loading) {
                activity.state = UrlWebViewActivity.State.Error
                activity.updateContentView()
            }
        }, loadTimeout)
    }

    /**
     * Only records the failure; the activity state is not changed here.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Logger2.d("onReceivedError: $error")

        // Falls back to Unknown when the request or its URL is null, so the log line is always
        // written.
        val url: String = request?.url?.toString() ?: "Unknown"
        activity.firebaseCrashlytics.log(
            "Attempted to load $url, error = ${error?.description}",
        )
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // A null error still gives a message, because toString on null yields the text null.
        val exception = Exception("${error.toString()}")
        AnalyticsErrorLogger.logError(exception, "SSL_ISSUE")
        // Cancelling the handler stops the load. onPageFinished is then called directly so the
        // loading flag is cleared and the usual post-load work runs before the error view replaces
        // the content.
        handler?.cancel()
        onPageFinished(view, view?.url)
        activity.state = UrlWebViewActivity.State.Error
        activity.updateContentView()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val urlToGo = request.url.toString()
        var result: Boolean? = null

        val activateAccount = activity.intent.getBooleanExtra("activateAccount", false)
        val isCashToCredit = activity.intent.getBooleanExtra("isCashToCredit", false)

        when {
            // Home page
            urlToGo == activity.presenter.homePageUrl ||
                    urlToGo == "${activity.presenter.homePageUrl}/" ||
                    urlToGo.endsWith("/shop/home.action") ||
                    // Continue shopping
                    urlToGo.contains("continueshopping") -> {
                // Cash-to-credit flows only close this screen; other flows navigate home first.
                if (!isCashToCredit) {
                    NavigationController.navigateHome(
                        activity.presenter.navigator,
                        true
                    )
                }
                activity.finish()
                result = true
            }
            // Started from the activate account flow: close on reaching the account overview
            urlToGo.contains("myaccount/Overview.action") && activateAccount -> {
                // Only applies when the activity was opened with activateAccount; otherwise the
                // overview URL falls through to the checks below.
                activity.finish()
                result = true
            }
            else -> {
                // Missing redirect URLs become empty strings. The isNotEmpty checks below are
                // needed because every URL contains an empty string and would otherwise match.
                val redirectUrlsForLogin = LoginUtils.fetchRedirectUrls()
                val updateAccountDetailsUrl: String = redirectUrlsForLogin?.updateAccountUrl ?: ""
                val changePasswordUrl: String = redirectUrlsForLogin?.changePasswordUrl ?: ""
                val registerEnrollDeliverySubscriptionUrl: String = redirectUrlsForLogin?.deliverySubscriptionUrl ?: ""
                val registrationSuccessUrl: String = redirectUrlsForLogin?.registrationCompleteUrl ?: ""
                val registrationFailureUrl: String = redirectUrlsForLogin?.errorActionUrl ?: ""

                when {
                    // Both checks ignore case, so .PDF links are caught too.
                    urlToGo.endsWith(".pdf", true) || urlToGo.contains("pdf.action", true) -> {
                        // obtain the WRITE_EXTERNAL_STORAGE permission if not already obtained
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            SnackbarHelper(
                                activity.binding.webViewLayout,
                                activity.getString(
                                    StringResourceIds.file_download_message,
                                ),
                                Snackbar.LENGTH_SHORT
                            ).show()
                            // The request carries the web view's cookies for the URL, so the
                            // download uses the same session as the page.
                            DownloadManager.Request(Uri.parse(urlToGo)).apply {
                                addRequestHeader(
                                    "cookie",
                                    CookieManager.getInstance()?.getCookie(urlToGo),
                                )
                                allowScanningByMediaScanner()
                                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                // For example, .../get?id=inv.pdf ends in .pdf and has '=', so the
                                // name is inv.pdf; .../files/inv.pdf gives inv.pdf;
                                // .../shop/pdf.action?id=1 gives pdf.action?id=1, cut at its first
                                // dot to pdf.pdf.
                                val filename: String = try {
                                    if (urlToGo.endsWith(".pdf", true)) {
                                        if (urlToGo.contains('=')) {
                                            urlToGo.substring(urlToGo.lastIndexOf("=") + 1, urlToGo.length)
                                        } else {
                                            urlToGo.substring(urlToGo.lastIndexOf("/") + 1, urlToGo.length)
                                        }
                                    } else {
                                        // some pdf files have no extension appended, so a pdf extension is forced
                                        val filenameWithoutExtension = urlToGo.substring(urlToGo.lastIndexOf("/") + 1, urlToGo.length)
                                        // A last segment with no dot, such as .../pdf.action/123,
                                        // makes indexOf return -1, so substring throws and the
                                        // catch below supplies the name.
                                        filenameWithoutExtension.substring(0, filenameWithoutExtension.indexOf(".")) + ".pdf"
                                    }
                                } catch (ex: IndexOutOfBoundsException) {
                                    val exception = Exception("WebView createFileName for file: .pdf , url: $urlToGo, exception: $ex")
                                    AnalyticsErrorLogger.logNonFatal("webview_error", "Warning", exception)
                                    // The fallback name is the current date as yyyyMMdd plus .pdf,
                                    // written after the failing URL is logged.
                                    val sdf = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                                    val currentDate = sdf.format(Date())
                                    currentDate + ".pdf"
                                }
                                // The file is saved in the public Downloads folder and listed in
                                // the Downloads UI.
                                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                                setVisibleInDownloadsUi(true)
                                // If the download service is unavailable, nothing is queued.
                                val downloadManager =
                                    activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                                downloadManager?.enqueue(this)
                            }
                        } else {
                            // The permission request reuses the activity's login request code;
                            // this branch does not start the download itself.
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                activity.loginRequestCode,
                            )
                        }

                        // Set in both permission cases, so the web view never navigates to the PDF
                        // URL.
                        result = true
                    }
                    // Handed to any app that can view the URI; when none exists, the link is only
                    // logged and is still consumed.
                    urlToGo.contains("mobileAppExternal") || urlToGo.startsWith("mailto") || urlToGo.startsWith("fb") -> {
                        try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlToGo)))
                        } catch (e: ActivityNotFoundException) {
                            Logger2.d("No activity found to open $urlToGo")
                        }
                        result = true
                    }
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing a
                    // call.
                    urlToGo.startsWith("tel") -> {
                        Uri.parse(urlToGo).let { telUrl ->
                            activity.startActivity(
                                Intent(Intent.ACTION_DIAL, telUrl),
                            )
                        }
                        result = true
                    }

                    (updateAccountDetailsUrl.isNotEmpty() && urlToGo.contains(updateAccountDetailsUrl)) ||
                            (changePasswordUrl.isNotEmpty() && urlToGo.contains(changePasswordUrl)) -> {
                        // These account pages leave the web view and open in whichever app handles
                        // the URL.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToGo))
                        activity.startActivity(intent)
                        result = true
                    }

                    urlToGo.contains("/en-us/signinadditional") -> {
                        // Opens the main screen with the registered message; this activity is not
                        // finished here.
                        activity.startActivity(
                            MainActivity.createIntentWithDefaults(
                                activity,
                                activity.getString(StringResourceIds.registered_initial_message)
                            )
                        )
                        result = true
                    }
                    (registrationSuccessUrl.isNotEmpty() && urlToGo.contains(registrationSuccessUrl)) ||
                            (registrationFailureUrl.isNotEmpty() && urlToGo.endsWith(registrationFailureUrl)) -> {
                        // Success matches anywhere in the URL but failure only at its end. Either
                        // one logs the completed-registration event to both analytics services
                        // before closing the screen.
                        run {
                            AppsFlyerLib.getInstance().logEvent(
                                activity,
                                AFInAppEventType.COMPLETE_REGISTRATION,
                                null
                            )
                            activity.presenter.nbFirebaseAnalytics.logCategoryEvent(
                                "completed",
                                "registration",
                                null,
                            )
                        }
                        activity.finish()
                        result = true
                    }
                    registerEnrollDeliverySubscriptionUrl.isNotEmpty()
                    && urlToGo.contains(registerEnrollDeliverySubscriptionUrl)
                     -> {
                        // With native checkout on, the product page for the remote-config SKU
                        // opens natively and the web view stays where it is. With it off, false
                        // lets the web view load the subscription page.
                        result = if (FeatureFlags.isNativeCheckoutEnabled()) {
                            val registerEnrollDeliverySubscriptionProduct = activity.presenter.firebaseRepository.remoteConfig.getString(
                                "delivery_subscription_sku5"
                            )
                            activity.presenter.navigator.openPdp(
                                registerEnrollDeliverySubscriptionProduct)

                            true
                        } else {
                            false
                        }
                    }
                    urlToGo.startsWith("http://") -> {
                        val exception = Exception("url is in http. Better update the url - $urlToGo")
                        AnalyticsErrorLogger.logNonFatal("webview_error", "Warning", exception)
                        activity.binding.webView.loadUrl(urlToGo.replace("http://", "https://"))
                        result = true
                    }
                }
            }
        }

        return result ?: super.shouldOverrideUrlLoading(view, request)
    }

}
